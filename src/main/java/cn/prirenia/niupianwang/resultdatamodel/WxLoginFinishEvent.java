package cn.prirenia.niupianwang.resultdatamodel;

/**
 * 微信登录结束
 */
public class WxLoginFinishEvent {
    /**
     * 无参构造函数
     */
    public WxLoginFinishEvent() {
    }
}
