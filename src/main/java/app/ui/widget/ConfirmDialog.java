/*
 * Builds a two-button confirmation AlertDialog with a title, content text and a divider, and
 * passes confirm and cancel clicks to one listener. initView must run before any setter: it
 * inflates the layout, fills the view fields and creates the dialog, and before that show and
 * dismiss do nothing. The setters only change the inflated views, so they can be called before or
 * after show. Neither button closes the dialog by itself; the listener calls dismiss.
 */
package app.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.common.ScreenUtils;
import cn.prirenia.niupianwang.R;

import java.lang.ref.WeakReference;

public class ConfirmDialog {

    public Context context;
    /**
     * Null until initView fills them from the inflated layout.
     */
    public TextView confirmButton,cancelButton,titleView, contentView;
    public View divider;
    public AlertDialog dialog;
    public ConfirmDialogListener listener;
    /**
     * Not read by any method here; the listener field is what clicks use.
     */
    public WeakReference<ConfirmDialogListener> listenerRef;



    public ConfirmDialog(Context context)
    {
        this.context=context;

    }

    public void setTitleVisible(boolean visible)
    {
        // Hides only: passing true does not make a hidden title visible again.
        if(!visible)
        {
            titleView.setVisibility(View.GONE);
        }
    }

    public void setContent(String text)
    {
        contentView.setText(text);
    }

    public void setTitle(String text)
    {
        titleView.setText(text);
    }

    public void setListener(ConfirmDialogListener listener)
    {
        this.listener=listener;
    }

    public void setConfirmTextColor(int color)
    {
        // color is a color resource id resolved through the context's resources, not a packed ARGB
        // value.
        confirmButton.setTextColor(context.getResources().getColor(color));
    }

    public void setContentColor(int color)
    {
        // Takes a resource id, as setConfirmTextColor does.
        contentView.setTextColor(context.getResources().getColor(color));
    }

    public void initView()
    {
        // Inflated with no parent, so the dialog's own window holds the layout.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);
        titleView=layout.findViewById(R.id.tv_title);
        contentView=layout.findViewById(R.id.tv_content);
        cancelButton=layout.findViewById(R.id.btn_cancel);
        confirmButton=layout.findViewById(R.id.btn_confirm);
        divider=layout.findViewById(R.id.line);

        dialog= new AlertDialog.Builder(context).create();
        dialog.setView(layout);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the listener on each click, so a listener set after initView is still
                // used.
                getListener(ConfirmDialog.this).onCancel();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener(ConfirmDialog.this).onConfirm();
            }
        });
    }

    public void setConfirmText(String text)
    {
        confirmButton.setText(text);
    }

    public void show()
    {
        // Guards against a missing dialog before initView and against showing twice.
        if(dialog!=null && !dialog.isShowing())
        {
            dialog.show();
            // Sized after show() to a fixed 270 by 206 dp; the empty ColorDrawable below makes the
            // window background transparent.
            dialog.getWindow().setLayout(ScreenUtils.dpToPx(context,270),ScreenUtils.dpToPx(context,206));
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

    public void setCancelTextColor(int color)
    {
        cancelButton.setTextColor(context.getResources().getColor(color));
    }

    public void setCancelText(String text)
    {
        cancelButton.setText(text);
    }

    // true hides the cancel button and the divider, false shows them
    public void setCancelVisible(boolean visible)
    {
        if(visible)
        {
            cancelButton.setVisibility(View.GONE);
            // The divider goes INVISIBLE and keeps its space in the layout, while the cancel
            // button goes GONE and frees its space.
            divider.setVisibility(View.INVISIBLE);
        }
        else
        {
            cancelButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the listener at call time; clicks before setListener find no listener.
     */
    public static ConfirmDialogListener getListener(ConfirmDialog confirmDialog)
    {
        return confirmDialog.listener;
    }

   public interface  ConfirmDialogListener{
        void onConfirm();
        void  onCancel();
   }
}
