/*
 * An EditText that notifies a PasteCallBack when the paste context-menu item is chosen, then lets
 * the normal menu handling run.
 */
package cn.prirenia.niupianwang.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class PasteEdittext extends EditText {

    public PasteCallBack pasteCallBack;

    public PasteEdittext(Context context) {
        super(context);
    }

    public PasteEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasteEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface PasteCallBack {
        void onPaste();
    }

    public void setPasteCallBack(PasteCallBack callBack) {
        pasteCallBack = callBack;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The callback fires before super performs the paste, so the listener still sees the text
        // as it was. A callback must be set before the user can paste.
        if (id == android.R.id.paste) {
            pasteCallBack.onPaste();
        }
        return super.onTextContextMenuItem(id);
    }
}
