/*
 * Maps wallet entries as data, then a List of ListBean; only the entry class is Serializable, so a
 * single entry can go into an Intent but the outer classes cannot.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.io.Serializable;
import java.util.List;

/**
 * Wallet entries; an entry travels to WalletDetailActivity in an Intent.
 */
public class WalletListData {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * All fields are Strings, which are serializable too, so an entry fits in an Intent extra;
         * a field of a non-serializable type would make that fail.
         */
        public static class ListBean implements Serializable {

            public String name;
            public String money;
            public String money_explain;
            /**
             * addtime and money are text as sent; nothing here formats them.
             */
            public String addtime;
            public String user_nicename;
            public String s_name;
            public String pay_type;
            public String flowid;

            public String getName() {
                return name;
            }

            public String getMoney() {
                return money;
            }

            public String getMoney_explain() {
                return money_explain;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getUser_nicename() {
                return user_nicename;
            }

            public String getS_name() {
                return s_name;
            }

            public String getPay_type() {
                return pay_type;
            }

            public String getFlowid() {
                return flowid;
            }
        }
    }
}
