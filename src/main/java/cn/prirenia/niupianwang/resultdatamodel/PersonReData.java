/*
 * Flat reply with a numeric code and three strings; absent strings stay null and an absent code
 * stays 0.
 */
package cn.prirenia.niupianwang.resultdatamodel;

/**
 * ID card read from a photo: name, number and the stored picture path.
 */
public class PersonReData {

    public int code;
    public String name;
    public String num;
    public String path;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getPath() {
        return path;
    }
}
