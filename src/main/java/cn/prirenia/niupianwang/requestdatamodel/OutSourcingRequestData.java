/*
 * Collects thirteen values. Each setter stores its field and passes the value to putString under a
 * key spelled like the field, so renaming a field leaves the key unchanged. Amounts such as money
 * and stop_money are plain strings, sent without parsing or range checks.
 */
package cn.prirenia.niupianwang.requestdatamodel;

public class OutSourcingRequestData extends BaseRequestData {
    public String brand;
    public String con;
    public String desc;
    public String money;
    /**
     * p_id and pid are two independent keys, and setting one leaves the other unset.
     */
    public String p_id;
    public String partime_id;
    /**
     * phase_id and partime_id are separate keys too, each set only by its own setter.
     */
    public String phase_id;
    public String phone;
    public String pid;
    public String  ps;
    /**
     * stop, stop_money and stop_reason are three independent values. Nothing here requires one
     * when another is set.
     */
    public String stop;
    public String  stop_money;
    public String stop_reason;

    public void setBrand(String brand) {
        this.brand = brand;
        this.putString("brand",brand);
    }

    public void setCon(String con) {
        this.con = con;
        this.putString("con",con);
    }

    public void setDesc(String desc) {
        this.desc = desc;
        this.putString("desc",desc);
    }

    public void setMoney(String money) {
        this.money = money;
        this.putString("money",money);
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
        this.putString("p_id",p_id);
    }

    public void setPartime_id(String partime_id) {
        this.partime_id = partime_id;
        this.putString("partime_id",partime_id);
    }

    public void setPhase_id(String phase_id) {
        this.phase_id = phase_id;
        this.putString("phase_id",phase_id);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        this.putString("phone",phone);
    }

    public void setPid(String pid) {
        this.pid = pid;
        this.putString("pid",pid);
    }

    public void setPs(String ps) {
        this.ps = ps;
        this.putString("ps",ps);
    }

    public void setStop(String stop) {
        this.stop = stop;
        this.putString("stop",stop);
    }

    /**
     * Passed as given, so a value like "12.50" or an empty string is recorded unchanged.
     */
    public void setStop_money(String stop_money) {
        this.stop_money = stop_money;
        this.putString("stop_money",stop_money);
    }

    public void setStop_reason(String stop_reason) {
        this.stop_reason = stop_reason;
        this.putString("stop_reason",stop_reason);
    }
}
