/*
 * Carries one image String set by the constructor; the field stays publicly writable.
 */
package cn.prirenia.niupianwang.resultdatamodel;

public class CaputureImgEvent {

    public String imgString;

    public CaputureImgEvent(String imgString){
        this.imgString = imgString;
    }

    public String getImgString() {
        return imgString;
    }
}
