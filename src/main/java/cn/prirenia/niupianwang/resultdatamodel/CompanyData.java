/*
 * Flat result of a licence read: an int code, plus a path and the company, number and name as
 * strings.
 */
package cn.prirenia.niupianwang.resultdatamodel;

/**
 * Business licence read from a photo.
 */
public class CompanyData {

    public int code;
    public String path;
    public String company;
    public String num;
    public String name;

    public int getCode() {
        return code;
    }

    public String getPath() {
        return path;
    }

    public String getCompany() {
        return company;
    }

    public String getNum() {
        return num;
    }

    public String getName() {
        return name;
    }
}
