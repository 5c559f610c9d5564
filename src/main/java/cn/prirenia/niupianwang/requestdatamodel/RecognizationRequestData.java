/*
 * Collects twenty values. Every setter stores its field and records the same value with putString
 * under a key written as a literal equal to the field name. Nothing is required or checked, so a
 * value that is never set is never passed to putString, and its field stays null.
 */
package cn.prirenia.niupianwang.requestdatamodel;

public class RecognizationRequestData extends BaseRequestData {
    public String address;
    public String area;
    public String auth_type;
    public String city;
    public String code;
    public String credit;
    public String datum_img;
    /**
     * full_name and name are distinct keys, each filled only by its own setter.
     */
    public String full_name;
    public String identity;
    /**
     * The image values are plain strings and pass through unchanged, in whatever form the caller
     * supplies.
     */
    public String identity_img;
    public String imgs;
    public String license_img;
    /**
     * The key is the literal in setModual, so renaming this field would not change what is
     * recorded.
     */
    public String modual;
    public String name;
    public String phone;
    public String profession;
    /**
     * province, city and area are independent keys. Setting one neither fills nor clears the
     * others.
     */
    public String province;
    public String scale;
    /**
     * Recorded as given, with no format check on the value.
     */
    public String weburl;
    public String year;

    public void setAddress(String address) {
        this.address = address;
        this.putString("address",address);
    }

    public void setArea(String area) {
        this.area = area;
        this.putString("area",area);
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
        this.putString("auth_type",auth_type);
    }

    public void setCity(String city) {
        this.city = city;
        this.putString("city",city);
    }

    public void setCode(String code) {
        this.code = code;
        this.putString("code",code);
    }

    public void setCredit(String credit) {
        this.credit = credit;
        this.putString("credit",credit);
    }

    public void setDatum_img(String datum_img) {
        this.datum_img = datum_img;
        this.putString("datum_img",datum_img);
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
        this.putString("full_name",full_name);
    }

    public void setIdentity(String identity) {
        this.identity = identity;
        this.putString("identity",identity);
    }

    public void setIdentity_img(String identity_img) {
        this.identity_img = identity_img;
        this.putString("identity_img",identity_img);
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
        this.putString("imgs",imgs);
    }

    public void setLicense_img(String license_img) {
        this.license_img = license_img;
        this.putString("license_img",license_img);
    }

    public void setModual(String modual) {
        this.modual = modual;
        this.putString("modual",modual);
    }

    public void setName(String name) {
        this.name = name;
        this.putString("name",name);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        this.putString("phone",phone);
    }

    public void setProfession(String profession) {
        this.profession = profession;
        this.putString("profession",profession);
    }

    public void setProvince(String province) {
        this.province = province;
        this.putString("province",province);
    }

    public void setScale(String scale) {
        this.scale = scale;
        this.putString("scale",scale);
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
        this.putString("weburl",weburl);
    }

    public void setYear(String year) {
        this.year = year;
        this.putString("year",year);
    }
}
