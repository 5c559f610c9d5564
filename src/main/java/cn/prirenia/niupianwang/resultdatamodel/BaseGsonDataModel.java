/*
 * An empty class declaring no fields, methods or constructors of its own.
 */
package cn.prirenia.niupianwang.resultdatamodel;

public class BaseGsonDataModel {
}
