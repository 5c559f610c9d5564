/*
 * Wraps an AlertDialog holding a comment text box with close and send buttons, and forwards the
 * button clicks to one listener. initView must run first: it inflates the layout, fills the view
 * fields and builds the dialog. Until then setHint and getComment have no views, and show and
 * dismiss do nothing. The listener field is read at click time, so setListener may be called
 * before or after initView, but it must be set before any button is pressed.
 */
package app.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.prirenia.niupianwang.R;

import app.common.ScreenUtils;

import java.lang.ref.WeakReference;

public class CommentInputDialog {

    public Context context;
    public TextView closeButton;
    public EditText commentInput;
    public Button sendButton;
    public AlertDialog dialog;
    public CommentInputListener listener;
    public WeakReference<CommentInputListener> listenerRef;



    public CommentInputDialog(Context context)
    {
        this.context=context;
    }

    public void setListener(CommentInputListener listener)
    {
        this.listener=listener;
    }

    public void setHint(String text)
    {
        commentInput.setHint(text);
    }

    public void initView()
    {
        View layout = LayoutInflater.from(context).inflate(R.layout.input_text_layout, null);
        closeButton=layout.findViewById(R.id.tv_close);
        commentInput=layout.findViewById(R.id.et_comment);
        sendButton=layout.findViewById(R.id.btn_send);

        dialog= new AlertDialog.Builder(context).create();
        dialog.setView(layout);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither button dismisses the dialog; the listener decides whether to call
                // dismiss.
                getListener(CommentInputDialog.this).onClose();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener can read the typed text through getComment.
                getListener(CommentInputDialog.this).onSend();
            }
        });
    }

    public String getComment()
    {
        return commentInput.getText().toString();
    }

    public void show()
    {
        // There is no dialog before initView, and a dialog that is already showing is not shown
        // again.
        if(dialog!=null && !dialog.isShowing())
        {
            dialog.show();
            // The window is sized after show() to a fixed 270 by 206 dp, converted to pixels for
            // this context.
            dialog.getWindow().setLayout(ScreenUtils.dpToPx(context,270),ScreenUtils.dpToPx(context,206));
            // An empty ColorDrawable is transparent, so only the inflated layout's own background
            // is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        }
    }

    public void dismiss()
    {
        if(dialog!=null && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }

    /**
     * Returns whatever listener is set at the moment of the call.
     */
    public static CommentInputListener getListener(CommentInputDialog inputDialog)
    {
        return inputDialog.listener;
    }

    public interface CommentInputListener
    {
        void onSend();
        void onClose();
    }
}
