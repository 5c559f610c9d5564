/*
 * Carries one int msg; a reply without it leaves msg at 0.
 */
package cn.prirenia.niupianwang.resultdatamodel;

/**
 * Reply that carries its status in msg.
 */
public class SimpleData {

    public int msg;

    public int getMsg() {
        return msg;
    }
}
