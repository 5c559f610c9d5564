/*
 * Collects seventeen values. Each setter stores its field and passes the same value to putString
 * under a key spelled like the field. Only the setters touch the request, so assigning a public
 * field directly changes the field but not what putString has recorded.
 */
package cn.prirenia.niupianwang.requestdatamodel;

public class UserinfoRequestData extends BaseRequestData {

    public String address;
    public String area ;
    /**
     * Kept as a plain string, and its form is left entirely to the caller.
     */
    public String avatar ;
    /**
     * year, month and day are three separate string keys. Nothing here combines or checks them as
     * a date, so a month of "13" is recorded as given.
     */
    public String birth_type ;
    public String brief ;
    public String city ;
    public String code ;
    public String day ;
    public String mailbox ;
    public String mobile ;
    /**
     * The key is the literal "modual" in the setter, independent of this field's name.
     */
    public String modual ;
    public String month ;
    public String province ;
    public String school ;
    public String sex ;
    public String user ;
    public String year ;
    public void setAddress(String address) {
        this.address = address;
        this.putString("address",address);
    }

    public void setArea(String area) {
        this.area = area;
        this.putString("area",area);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        this.putString("avatar",avatar);
    }

    public void setBirth_type(String birth_type) {
        this.birth_type = birth_type;
        this.putString("birth_type",birth_type);
    }

    public void setBrief(String brief) {
        this.brief = brief;
        this.putString("brief",brief);
    }

    public void setCity(String city) {
        this.city = city;
        this.putString("city",city);
    }

    public void setCode(String code) {
        this.code = code;
        this.putString("code",code);
    }

    public void setDay(String day) {
        this.day = day;
        this.putString("day",day);
    }

    public void setMailbox(String mailbox) {
        this.mailbox = mailbox;
        this.putString("mailbox",mailbox);
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        this.putString("mobile",mobile);
    }

    public void setModual(String modual) {
        this.modual = modual;
        this.putString("modual",modual);
    }

    public void setMonth(String month) {
        this.month = month;
        this.putString("month",month);

    }

    public void setProvince(String province) {
        this.province = province;
        this.putString("province",province);
    }

    public void setSchool(String school) {
        this.school = school;
        this.putString("school",school);
    }

    public void setSex(String sex) {
        this.sex = sex;
        this.putString("sex",sex);
    }

    public void setUser(String user) {
        this.user = user;
        this.putString("user",user);
    }

    public void setYear(String year) {
        this.year = year;
        this.putString("year",year);
    }
}
