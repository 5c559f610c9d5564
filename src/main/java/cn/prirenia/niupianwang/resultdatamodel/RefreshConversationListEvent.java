package cn.prirenia.niupianwang.resultdatamodel;

/**
 * desc : 刷新会话列表事件
 */
public class RefreshConversationListEvent {
}
