/*
 * Plain holder for one phase entry, with public fields and matching getters and setters, and no
 * value is parsed or checked.
 */
package cn.prirenia.niupianwang.resultdatamodel;

/**
 * One row of the add-phase form. AddPhaseData.addPhaseBean copies it into the request.
 */
public class AddPhaseOneData {

    public String name;
    /**
     * Kept as text, since nothing here parses or checks it as an amount.
     */
    public String money;
    public String time;
    public String desc;
    /**
     * Starts as null and changes only through setId or direct assignment.
     */
    public String id;

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }
}
