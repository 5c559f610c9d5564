package cn.prirenia.niupianwang.resultdatamodel;

/**
 * desc : 刷新"我的"页面事件, posted after a login
 */
public class RefreshMeFragmentEvent {
}
