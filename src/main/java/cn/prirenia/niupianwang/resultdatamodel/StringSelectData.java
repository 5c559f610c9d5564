/*
 * Holds one pick-list entry as text plus a selected flag whose field initialiser sets it true.
 */
package cn.prirenia.niupianwang.resultdatamodel;

/**
 * One entry of a pick list. selected false marks the chosen entry, so a new entry starts at true
 * (not chosen). The setters return this so entries can be built in one expression.
 */
public class StringSelectData {

    public String text;
    /**
     * The initialiser runs on every construction, so an entry built without setSelected reads
     * true.
     */
    public boolean selected = true;

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public StringSelectData setText(String text) {
        this.text = text;
        return this;
    }

    public StringSelectData setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }
}
