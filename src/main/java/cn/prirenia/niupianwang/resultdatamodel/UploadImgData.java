/*
 * Maps an upload reply where the stored path sits at getData().getList().getPath(), with code
 * beside data at the top.
 */
package cn.prirenia.niupianwang.resultdatamodel;

/**
 * Path of an uploaded image.
 */
public class UploadImgData {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Returned exactly as sent; nothing here checks or completes it.
             */
            public String path;

            public String getPath() {
                return path;
            }
        }
    }
}
