/*
 * Holds a list of phase entries plus three identifier strings, all serialisable as one object.
 * addPhaseBean copies the five fields of an AddPhaseOneData into a new entry and appends it.
 * addOneData appends an entry whose fields are all null. Both append to the list as it stands, so
 * setPhase must have supplied a non-null list first, or a NullPointerException is thrown.
 */
package cn.prirenia.niupianwang.requestdatamodel;

import cn.prirenia.niupianwang.resultdatamodel.AddPhaseOneData;

import java.io.Serializable;
import java.util.List;

public class AddPhaseData implements Serializable {
    public String enter_id;
    public String kan_token;
    public String p_id;
    /**
     * Starts null, and nothing in this class creates the list.
     */
    public List<PhaseBean> phase;
    /**
     * This is an inner, non-static class. Each entry therefore keeps a reference to its enclosing
     * AddPhaseData, can only be made through an instance, and serialises that outer object with
     * it.
     */
    public class PhaseBean implements Serializable {
        public String desc;
        public String id;
        public String money;
        public String name;
        public String time;

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Copies the string references, so later changes to the source bean's fields do not reach the
     * new entry.
     */
    public void addPhaseBean(AddPhaseOneData bean) {
        PhaseBean listBean = new PhaseBean();
        listBean.setName(bean.getName());
        listBean.setMoney(bean.getMoney());
        listBean.setTime(bean.getTime());
        listBean.setDesc(bean.getDesc());
        listBean.setId(bean.getId());

        phase.add(listBean);
    }

    /**
     * Appends an entry with all five fields null, for example turning a list of 2 into 3, for the
     * caller to fill through its setters.
     */
    public void addOneData() {
        PhaseBean listBean = new PhaseBean();
        phase.add(listBean);
    }

    public String getEnter_id() {
        return enter_id;
    }

    public String getKan_token() {
        return kan_token;
    }

    public String getP_id() {
        return p_id;
    }

    public List<PhaseBean> getPhase() {
        return phase;
    }

    public void setEnter_id(String enter_id) {
        this.enter_id = enter_id;
    }

    public void setKan_token(String kan_token) {
        this.kan_token = kan_token;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    /**
     * Keeps the caller's list itself, so later appends here also show in the caller's list.
     */
    public void setPhase(List<PhaseBean> phase) {
        this.phase = phase;
    }
}
