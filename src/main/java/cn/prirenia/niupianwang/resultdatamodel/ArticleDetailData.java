/*
 * Mirrors the JSON reply for one article page: code and error text wrap data, whose list object
 * groups three parts, namely the article itself, a list of hot articles and a my_info profile.
 * Each part is its own static nested class, so any level can be built without an outer instance,
 * and every accessor simply reads or writes a public field. Nothing validates, converts or copies
 * values. A caller walks getData, then getList, then one of the three getters, and any level left
 * unset is null.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.util.List;

public class ArticleDetailData {

    /**
     * code : 200
     * data : {"has":1,"list":{"article":{"id":"57","title":"美元将弱加元找到转机","content":"<p class=\"\">记者29日从广州市房地产中介协会获悉，这几天广州房产交易量继续处于低点，29日，中信一银行原值商铺拍卖会流拍，过去一年，流拍和无人围观成了商铺拍卖会“新常态”，而近来房企拿地的热情则一再刷新新高。目前整个楼市的现状是住宅销售淡季来临，房企融资形势却十分严峻，挑战和机遇并存之际，也是房企考验耐力和打造产品竞争力的时候。<\/p><p class=\"\">分析指出，房地产开发商融资越来越难并非这次楼市严控所致，在银监会的比价收紧信贷是去年房地产投资增速下滑最为主要的原因，房企的表现转速放缓。一些中小房企已经出现资金链问题。“新的一年，这些资金越来越难融，购地的意愿也下降了。”<\/p><p class=\"\">楼市仍以休养生息为主<\/p><p class=\"\">从整体市场表现来看，成交量表现稳定，上周，广州一手住宅共成交1345套，较前一周成交量上涨3.8%，环比下跌60.2%。本月以来，广州一手新房网签出现大幅度下滑。4月1日至10日，广州新建商品房签约1415套，7个在售盘合计供应量662套，本月第二周广州新房日签约量为55套。<\/p><p><br><\/p>","createtime":"2017-04-05 16:54","clicks":"248","uid":"1","catename":"住宅"},"hot_article":[{"id":"53","title":"商铺即便流拍房企也爱买过去一年这些热门区域不可错过","clicks":"72","catename":"广州办公"},{"id":"54","title":"Alioth提前公布大疆Mavic无人机操作系统开发内容","clicks":"170","catename":"商铺"}],"my_info":{"id":"3","user_nicename":"测试","uid":"3","kqy_rank_id":"1","companyname":"测试","professionname":"测试","company_auth":"","is_company":"0","is_website":1,"cityname":"天河区","companyname1":"测试","provinces":"广东省","province":"广州市"}}}
     * error : 获取成功
     */

    public int code;
    /**
     * Null until set, so a chain such as getData().getList().getArticle() throws
     * NullPointerException when any level was never filled.
     */
    public DataBean data;
    public String error;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Returns the stored text for every code, failures included; it does not map codes to fixed
     * messages the way BaseMessageModel does.
     */
    public String getError() {
        return error;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Static nested type carrying has and the list grouping; has is an int and reads 0 when unset.
     */
    public static class DataBean {
        /**
         * has : 1
         * list : {"article":{"id":"57","title":"美元将弱加元找到转机","content":"<p class=\"\">记者29日从广州市房地产中介协会获悉，这几天广州房产交易量继续处于低点，29日，中信一银行原值商铺拍卖会流拍，过去一年，流拍和无人围观成了商铺拍卖会“新常态”，而近来房企拿地的热情则一再刷新新高。目前整个楼市的现状是住宅销售淡季来临，房企融资形势却十分严峻，挑战和机遇并存之际，也是房企考验耐力和打造产品竞争力的时候。<\/p><p class=\"\">分析指出，房地产开发商融资越来越难并非这次楼市严控所致，在银监会的比价收紧信贷是去年房地产投资增速下滑最为主要的原因，房企的表现转速放缓。一些中小房企已经出现资金链问题。“新的一年，这些资金越来越难融，购地的意愿也下降了。”<\/p><p class=\"\">楼市仍以休养生息为主<\/p><p class=\"\">从整体市场表现来看，成交量表现稳定，上周，广州一手住宅共成交1345套，较前一周成交量上涨3.8%，环比下跌60.2%。本月以来，广州一手新房网签出现大幅度下滑。4月1日至10日，广州新建商品房签约1415套，7个在售盘合计供应量662套，本月第二周广州新房日签约量为55套。<\/p><p><br><\/p>","createtime":"2017-04-05 16:54","clicks":"248","uid":"1","catename":"住宅"},"hot_article":[{"id":"53","title":"商铺即便流拍房企也爱买过去一年这些热门区域不可错过","clicks":"72","catename":"广州办公"},{"id":"54","title":"Alioth提前公布大疆Mavic无人机操作系统开发内容","clicks":"170","catename":"商铺"}],"my_info":{"id":"3","user_nicename":"测试","uid":"3","kqy_rank_id":"1","companyname":"测试","professionname":"测试","company_auth":"","is_company":"0","is_website":1,"cityname":"天河区","companyname1":"测试","provinces":"广东省","province":"广州市"}}
         */

        public int has;
        /**
         * Holds one grouping object, not a list, despite the name.
         */
        public ListBean list;

        public int getHas() {
            return has;
        }

        public ListBean getList() {
            return list;
        }

        public void setHas(int has) {
            this.has = has;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        /**
         * Groups the page's parts: article and my_info are single objects, while hot_article is a
         * java.util.List of short entries.
         */
        public static class ListBean {
            /**
             * article : {"id":"57","title":"美元将弱加元找到转机","content":"<p class=\"\">记者29日从广州市房地产中介协会获悉，这几天广州房产交易量继续处于低点，29日，中信一银行原值商铺拍卖会流拍，过去一年，流拍和无人围观成了商铺拍卖会“新常态”，而近来房企拿地的热情则一再刷新新高。目前整个楼市的现状是住宅销售淡季来临，房企融资形势却十分严峻，挑战和机遇并存之际，也是房企考验耐力和打造产品竞争力的时候。<\/p><p class=\"\">分析指出，房地产开发商融资越来越难并非这次楼市严控所致，在银监会的比价收紧信贷是去年房地产投资增速下滑最为主要的原因，房企的表现转速放缓。一些中小房企已经出现资金链问题。“新的一年，这些资金越来越难融，购地的意愿也下降了。”<\/p><p class=\"\">楼市仍以休养生息为主<\/p><p class=\"\">从整体市场表现来看，成交量表现稳定，上周，广州一手住宅共成交1345套，较前一周成交量上涨3.8%，环比下跌60.2%。本月以来，广州一手新房网签出现大幅度下滑。4月1日至10日，广州新建商品房签约1415套，7个在售盘合计供应量662套，本月第二周广州新房日签约量为55套。<\/p><p><br><\/p>","createtime":"2017-04-05 16:54","clicks":"248","uid":"1","catename":"住宅"}
             * hot_article : [{"id":"53","title":"商铺即便流拍房企也爱买过去一年这些热门区域不可错过","clicks":"72","catename":"广州办公"},{"id":"54","title":"Alioth提前公布大疆Mavic无人机操作系统开发内容","clicks":"170","catename":"商铺"}]
             * my_info : {"id":"3","user_nicename":"测试","uid":"3","kqy_rank_id":"1","companyname":"测试","professionname":"测试","company_auth":"","is_company":"0","is_website":1,"cityname":"天河区","companyname1":"测试","provinces":"广东省","province":"广州市"}
             */

            public ArticleBean article;
            public MyInfoBean my_info;
            /**
             * May be null when never set and may be empty, so check both before indexing; for
             * example, get(0) on an empty list throws IndexOutOfBoundsException.
             */
            public List<HotArticleBean> hot_article;

            /**
             * Returns the stored ArticleBean reference; edits made through it change this bean's
             * article as well.
             */
            public ArticleBean getArticle() {
                return article;
            }

            public MyInfoBean getMy_info() {
                return my_info;
            }

            /**
             * Returns the stored List itself, not a copy, so a caller that adds or removes entries
             * changes what every other holder of this bean sees.
             */
            public List<HotArticleBean> getHot_article() {
                return hot_article;
            }

            public void setArticle(ArticleBean article) {
                this.article = article;
            }

            /**
             * Replaces the profile reference; passing null clears it, and the getter then returns
             * null.
             */
            public void setMy_info(MyInfoBean my_info) {
                this.my_info = my_info;
            }

            /**
             * Keeps the given List reference, so later changes the caller makes to that list show
             * up here too.
             */
            public void setHot_article(List<HotArticleBean> hot_article) {
                this.hot_article = hot_article;
            }

            /**
             * One full article. Every field is a String, numeric ones included, so clicks and the
             * ids must be parsed before arithmetic; Integer.parseInt throws NumberFormatException
             * on null or non-digit text.
             */
            public static class ArticleBean {
                /**
                 * id : 57
                 * title : 美元将弱加元找到转机
                 * content : <p class="">记者29日从广州市房地产中介协会获悉，这几天广州房产交易量继续处于低点，29日，中信一银行原值商铺拍卖会流拍，过去一年，流拍和无人围观成了商铺拍卖会“新常态”，而近来房企拿地的热情则一再刷新新高。目前整个楼市的现状是住宅销售淡季来临，房企融资形势却十分严峻，挑战和机遇并存之际，也是房企考验耐力和打造产品竞争力的时候。</p><p class="">分析指出，房地产开发商融资越来越难并非这次楼市严控所致，在银监会的比价收紧信贷是去年房地产投资增速下滑最为主要的原因，房企的表现转速放缓。一些中小房企已经出现资金链问题。“新的一年，这些资金越来越难融，购地的意愿也下降了。”</p><p class="">楼市仍以休养生息为主</p><p class="">从整体市场表现来看，成交量表现稳定，上周，广州一手住宅共成交1345套，较前一周成交量上涨3.8%，环比下跌60.2%。本月以来，广州一手新房网签出现大幅度下滑。4月1日至10日，广州新建商品房签约1415套，7个在售盘合计供应量662套，本月第二周广州新房日签约量为55套。</p><p><br></p>
                 * createtime : 2017-04-05 16:54
                 * clicks : 248
                 * uid : 1
                 * catename : 住宅
                 */

                public String id;
                public String title;
                /**
                 * Not present in the sample reply, so it stays null unless the reply or a setter
                 * supplies it.
                 */
                public String imgpath;
                /**
                 * Holds HTML markup (paragraphs in p tags in the sample), so it needs HTML
                 * rendering rather than plain-text display. The JSON escape \/ in the raw sample
                 * decodes to /, which is why the nested sample shows plain closing tags.
                 */
                public String content;
                /**
                 * Kept as unparsed text; sorting or formatting by time needs parsing first.
                 */
                public String createtime;
                /**
                 * A String, so "248".compareTo("72") is negative because comparison goes by
                 * character; order by clicks only after parsing to numbers.
                 */
                public String clicks;
                /**
                 * Compared as text; matching it against MyInfoBean.uid needs equals, not ==, since
                 * both are Strings.
                 */
                public String uid;
                public String catename;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getImgpath() {
                    return imgpath;
                }

                public String getContent() {
                    return content;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public String getClicks() {
                    return clicks;
                }

                public String getUid() {
                    return uid;
                }

                public String getCatename() {
                    return catename;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setImgpath(String imgpath) {
                    this.imgpath = imgpath;
                }

                /**
                 * Stores the markup exactly as given, with no escaping or tag removal.
                 */
                public void setContent(String content) {
                    this.content = content;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }

                public void setClicks(String clicks) {
                    this.clicks = clicks;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public void setCatename(String catename) {
                    this.catename = catename;
                }
            }

            /**
             * A flat set of profile fields. Flag-like values use mixed types: is_company is a
             * String and is_website an int, so the checks differ, for example
             * "0".equals(is_company) versus is_website == 1.
             */
            public static class MyInfoBean {
                /**
                 * id : 3
                 * user_nicename : 测试
                 * uid : 3
                 * kqy_rank_id : 1
                 * companyname : 测试
                 * professionname : 测试
                 * is_company : 0
                 * is_website : 1
                 * cityname : 天河区
                 * companyname1 : 测试
                 * provinces : 广东省
                 * province : 广州市
                 */

                public String id;
                public String user_nicename;
                /**
                 * avatar and user_login are absent from the sample, so both stay null unless
                 * supplied.
                 */
                public String avatar;
                /**
                 * id and uid are separate Strings; in the sample they hold the same value, but
                 * nothing here keeps them equal.
                 */
                public String uid;
                public String kqy_rank_id;
                public String companyname;
                public String professionname;
                /**
                 * A String, so a test like is_company == "0" compares references; use equals
                 * instead.
                 */
                public String is_company;
                /**
                 * An int, so an unset value reads 0 and cannot be told apart from a reply that
                 * sends 0.
                 */
                public int is_website;
                public String cityname;
                /**
                 * A second company name field next to companyname; each has its own setter, and
                 * nothing keeps the two in step.
                 */
                public String companyname1;
                /**
                 * provinces and province are separate Strings read as stored; no code here relates
                 * them to cityname.
                 */
                public String provinces;
                public String province;
                public String user_login;

                public String getId() {
                    return id;
                }

                public String getUser_nicename() {
                    return user_nicename;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getUid() {
                    return uid;
                }

                public String getKqy_rank_id() {
                    return kqy_rank_id;
                }

                public String getCompanyname() {
                    return companyname;
                }

                public String getProfessionname() {
                    return professionname;
                }

                public String getIs_company() {
                    return is_company;
                }

                /**
                 * Returns the raw int; no conversion to a boolean happens here.
                 */
                public int getIs_website() {
                    return is_website;
                }

                public String getCityname() {
                    return cityname;
                }

                public String getCompanyname1() {
                    return companyname1;
                }

                public String getProvinces() {
                    return provinces;
                }

                public String getProvince() {
                    return province;
                }

                public String getUser_login() {
                    return user_login;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setUser_nicename(String user_nicename) {
                    this.user_nicename = user_nicename;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public void setKqy_rank_id(String kqy_rank_id) {
                    this.kqy_rank_id = kqy_rank_id;
                }

                public void setCompanyname(String companyname) {
                    this.companyname = companyname;
                }

                public void setProfessionname(String professionname) {
                    this.professionname = professionname;
                }

                public void setIs_company(String is_company) {
                    this.is_company = is_company;
                }

                public void setIs_website(int is_website) {
                    this.is_website = is_website;
                }

                public void setCityname(String cityname) {
                    this.cityname = cityname;
                }

                public void setCompanyname1(String companyname1) {
                    this.companyname1 = companyname1;
                }

                public void setProvinces(String provinces) {
                    this.provinces = provinces;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public void setUser_login(String user_login) {
                    this.user_login = user_login;
                }
            }

            /**
             * A short entry for the hot list, with a subset of ArticleBean's fields (no content,
             * createtime or uid); clicks is again a String.
             */
            public static class HotArticleBean {
                /**
                 * id : 53
                 * title : 商铺即便流拍房企也爱买过去一年这些热门区域不可错过
                 * clicks : 72
                 * catename : 广州办公
                 */

                public String id;
                public String title;
                /**
                 * Absent from the sample entries, so it is null unless the reply sends it, and
                 * callers must handle null before loading an image.
                 */
                public String imgpath;
                /**
                 * Text such as "72"; parse before ranking, since string order puts "170" before
                 * "72".
                 */
                public String clicks;
                public String catename;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getImgpath() {
                    return imgpath;
                }

                public String getClicks() {
                    return clicks;
                }

                public String getCatename() {
                    return catename;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setImgpath(String imgpath) {
                    this.imgpath = imgpath;
                }

                public void setClicks(String clicks) {
                    this.clicks = clicks;
                }

                public void setCatename(String catename) {
                    this.catename = catename;
                }
            }
        }
    }
}
