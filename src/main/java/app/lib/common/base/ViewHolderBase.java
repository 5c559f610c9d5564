/*
 * Binds the subclass's ButterKnife-annotated fields to views inside itemView as soon as the holder
 * is constructed.
 */
package app.lib.common.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A row holder whose @BindView fields are filled from the row as it is built, through the
 * subclass's own ViewBinding.
 */
public class ViewHolderBase extends RecyclerView.ViewHolder {

    public ViewHolderBase(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
