/*
 * Declares an empty class with no fields, accessors or nested types.
 */
package cn.prirenia.niupianwang.resultdatamodel;

public class CreatorProductListData {}
