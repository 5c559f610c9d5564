/*
 * Carries no data; its type alone is the whole message.
 */
package cn.prirenia.niupianwang.resultdatamodel;

public class HasNewsEvent {
}
