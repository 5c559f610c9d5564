/*
 * Builds a request whose setters store each value in a public field and also record it under the
 * same key in the inherited parameters. The two copies agree only when values go through these
 * setters, not when a field is assigned directly.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import cn.prirenia.niupianwang.requestdatamodel.BaseRequestData;

public class ComentAndReplyRequestData extends BaseRequestData {
    public String content;
    public String parent_id;
    public String sum;
    public String content_id;

    public void setContent_id(String content_id) {
        this.content_id = content_id;
        putString("content_id", content_id);
    }

    public void setContent(String content) {
        this.content = content;
        putString("content", content);
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
        putString("parent_id", parent_id);
    }

    public void setSum(String sum) {
        this.sum = sum;
        params.put("sum", sum);
    }
}
