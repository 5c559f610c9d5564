/*
 * Adds nothing to BaseRequestData and uses only inherited members.
 */
package cn.prirenia.niupianwang.requestdatamodel;

public class MyOrderRequestData extends BaseRequestData {
}
