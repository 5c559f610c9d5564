/*
 * Holds one decoded response listing user profiles: an int code, an error string and a DataBean
 * with an int has and a list of ListBean entries. Each entry carries profile text, a nested
 * ProfessionBean and a list of VideoBean entries. A caller therefore reaches a video title through
 * getData().getList().get(i).getVideo().get(j).getTitle(), and any link in that chain may be null.
 * No method adds logic: getters return the stored value or reference, and setters store what they
 * are given without checks or copies.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.util.List;

/**
 * Its superclass is only Object, unlike DiscoveryLIstData, even though its outer shape of code,
 * data and error is the same.
 */
public class FindPersonData {

    /**
     * Defaults to 0 when never set, so an unset code looks the same as a real 0.
     */
    public int code;
    public DataBean data;
    public String error;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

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
     * Has the same shape as DiscoveryLIstData's DataBean but its own nested ListBean type, so
     * entries from the two responses cannot share one typed List.
     */
    public static class DataBean {

        public int has;
        public List<ListBean> list;

        public int getHas() {
            return has;
        }

        /**
         * Returns the stored list itself, so changes made through the result change this bean's
         * list.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setHas(int has) {
            this.has = has;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One profile. Most fields are Strings, including count, create_time, id and v_num, so
         * comparing or sorting them as numbers or times needs parsing by the caller. cityunion and
         * isconcern are the only int fields, and they default to 0 when unset.
         */
        public static class ListBean {

            public String ast3id;
            public String avatar;
            public String cityname;
            public int cityunion;
            public String companyname;
            /**
             * A separate field from companyname. Nothing here relates, merges or falls back
             * between the two.
             */
            public String companyname1;
            public String content;
            public String count;
            public String create_time;
            public String id;
            /**
             * An int rather than a boolean, so it defaults to 0 and values other than 0 and 1 are
             * stored as given.
             */
            public int isconcern;
            public String kqy_rank_id;
            /**
             * Null until set, so getProfession().getProfessionname() throws NullPointerException
             * for a profile without one.
             */
            public ProfessionBean profession;
            /**
             * province and provinces are two independent fields, and neither getter falls back to
             * the other when its own field is null.
             */
            public String province;
            public String provinces;
            public String user_login;
            public String user_nicename;
            public String username;
            public String v_num;
            public String website;
            /**
             * This profile's VideoBean entries. The field is null until set, and getVideo()
             * returns this same list rather than a copy.
             */
            public List<VideoBean> video;

            public String getAst3id() {
                return ast3id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCityname() {
                return cityname;
            }

            public int getCityunion() {
                return cityunion;
            }

            public String getCompanyname() {
                return companyname;
            }

            public String getCompanyname1() {
                return companyname1;
            }

            public String getContent() {
                return content;
            }

            public String getCount() {
                return count;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getId() {
                return id;
            }

            public int getIsconcern() {
                return isconcern;
            }

            public String getKqy_rank_id() {
                return kqy_rank_id;
            }

            public ProfessionBean getProfession() {
                return profession;
            }

            public String getProvince() {
                return province;
            }

            public String getProvinces() {
                return provinces;
            }

            public String getUser_login() {
                return user_login;
            }

            public String getUser_nicename() {
                return user_nicename;
            }

            public String getUsername() {
                return username;
            }

            public String getV_num() {
                return v_num;
            }

            public String getWebsite() {
                return website;
            }

            public List<VideoBean> getVideo() {
                return video;
            }

            public void setAst3id(String ast3id) {
                this.ast3id = ast3id;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCityname(String cityname) {
                this.cityname = cityname;
            }

            public void setCityunion(int cityunion) {
                this.cityunion = cityunion;
            }

            public void setCompanyname(String companyname) {
                this.companyname = companyname;
            }

            public void setCompanyname1(String companyname1) {
                this.companyname1 = companyname1;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsconcern(int isconcern) {
                this.isconcern = isconcern;
            }

            public void setKqy_rank_id(String kqy_rank_id) {
                this.kqy_rank_id = kqy_rank_id;
            }

            public void setProfession(ProfessionBean profession) {
                this.profession = profession;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvinces(String provinces) {
                this.provinces = provinces;
            }

            public void setUser_login(String user_login) {
                this.user_login = user_login;
            }

            public void setUser_nicename(String user_nicename) {
                this.user_nicename = user_nicename;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setV_num(String v_num) {
                this.v_num = v_num;
            }

            public void setWebsite(String website) {
                this.website = website;
            }

            public void setVideo(List<VideoBean> video) {
                this.video = video;
            }

            /**
             * Wraps a single string, so a profession is reached as a nested object, and a null
             * check is needed before reading its name.
             */
            public static class ProfessionBean {
                /**
                 * professionname : 编导
                 */

                public String professionname;

                public String getProfessionname() {
                    return professionname;
                }

                public void setProfessionname(String professionname) {
                    this.professionname = professionname;
                }
            }

            /**
             * One video attached to a profile. cate and catename, and industry and industryname,
             * are independent strings, and nothing here checks that each pair matches.
             */
            public static class VideoBean {

                public String cate;
                public String catename;
                /**
                 * Held as text; no getter converts it to a number.
                 */
                public String hits;
                public String id;
                public String industry;
                public String industryname;
                public String introduction;
                public String newcontent;
                public String pictures;
                public String title;

                public String getCate() {
                    return cate;
                }

                public String getCatename() {
                    return catename;
                }

                public String getHits() {
                    return hits;
                }

                public String getId() {
                    return id;
                }

                public String getIndustry() {
                    return industry;
                }

                public String getIndustryname() {
                    return industryname;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public String getNewcontent() {
                    return newcontent;
                }

                public String getPictures() {
                    return pictures;
                }

                public String getTitle() {
                    return title;
                }

                public void setCate(String cate) {
                    this.cate = cate;
                }

                public void setCatename(String catename) {
                    this.catename = catename;
                }

                public void setHits(String hits) {
                    this.hits = hits;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIndustry(String industry) {
                    this.industry = industry;
                }

                public void setIndustryname(String industryname) {
                    this.industryname = industryname;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }

                public void setNewcontent(String newcontent) {
                    this.newcontent = newcontent;
                }

                public void setPictures(String pictures) {
                    this.pictures = pictures;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
