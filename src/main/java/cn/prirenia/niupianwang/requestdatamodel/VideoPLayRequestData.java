/*
 * Collects content, content_id and parent_id. Each setter keeps its value in a field and hands it
 * to putString under the identical key.
 */
package cn.prirenia.niupianwang.requestdatamodel;

public class VideoPLayRequestData extends BaseRequestData {

    public String content;
    public String content_id;
    public String parent_id;

    public void setContent(String content) {
        this.content = content;
        this.putString("content", content);
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
        this.putString("content_id", content_id);
    }

    /**
     * The key is recorded only if this setter is called. Leaving it uncalled keeps the field null.
     */
    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
        this.putString("parent_id", parent_id);
    }
}
