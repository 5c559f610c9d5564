package cn.prirenia.niupianwang.resultdatamodel;

/**
 * desc : 获取我的资料事件
 */
public class GetMyInfoEvent {
}
