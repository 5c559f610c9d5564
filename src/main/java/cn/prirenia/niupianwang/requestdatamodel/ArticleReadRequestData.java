/*
 * Each setter stores its value in a field and also records it under a matching key.
 */
package cn.prirenia.niupianwang.requestdatamodel;

public class ArticleReadRequestData extends BaseRequestData {

    public String content;
    public String pid;
    public String video_id ;

    public void setContent(String content) {
        this.content = content;
        this.putString("content",content);
    }

    public void setPid(String pid) {
        this.pid = pid;
        this.putString("pid",pid);
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
        // This setter writes into the inherited params map directly, while the other two go
        // through putString.
        this.params.put("video_id",video_id);
    }
}
