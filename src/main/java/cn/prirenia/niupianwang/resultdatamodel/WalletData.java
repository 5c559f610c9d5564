/*
 * Maps a reply whose balance sits at getData().getList().getMoney(), with no code field to check.
 */
package cn.prirenia.niupianwang.resultdatamodel;

/**
 * Wallet balance.
 */
public class WalletData {

    public DataBean data;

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
             * money is a String, so any sum needs parsing first.
             */
            public String money;

            public String getMoney() {
                return money;
            }
        }
    }
}
