/*
 * Helpers for the project tests, built on Screens' open, next and tap. waitFor polls with one
 * fixed message, and detail opens an outsourcing project and waits for its name. started checks
 * the type of the screen that was started next. answer replies to a dialog found by its text, and
 * action finds an action button in a phase row.
 */
package cn.prirenia.niupianwang.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.Screens;
import cn.prirenia.niupianwang.Wait;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/** The screens of the project jobs: a project's detail, the screens it starts, its dialogs and phase rows. */
public class ProjectScreens extends Screens {

    static void waitFor(BooleanSupplier done) {
        Wait.until("the screen to show the reply", done);
    }

    /** An outsourcing project's detail as the logged-in user (if any) sees it, once loaded. */
    OutSourcingDetailActivity detail(String id) {
        // The brand extra is always "1" here, and the screen counts as loaded once tvName has
        // text.
        OutSourcingDetailActivity d = open(OutSourcingDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("brand", "1"));
        waitFor(() -> d.tvName.getText().length() > 0);
        return d;
    }

    /** The intent of the screen the activity started next, which must be of the given type. */
    Intent started(Activity from, Class<?> type) {
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the dialog saying content, then taps its confirm (true) or cancel button. */
    void answer(String content, boolean confirm) {
        waitFor(() -> {
            // Until a dialog exists, or while the latest one has no tv_content, the condition
            // stays false and the wait goes on.
            TextView text = ShadowDialog.getLatestDialog() == null ? null
                    : ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
            return text != null && content.equals(text.getText().toString());
        });
        // Only the latest dialog is answered, so an older one that is still open is left alone.
        tap(ShadowDialog.getLatestDialog().findViewById(confirm ? R.id.btn_confirm : R.id.btn_cancel));
    }

    /** The action button labelled text in a phase row, or null when the row does not offer it. */
    static View action(View row, String text) {
        ViewGroup ops = row.findViewById(R.id.ll_operation);
        for (int i = 0; i < ops.getChildCount(); i++) {
            // Every child of ll_operation is cast to TextView, so the row is expected to hold only
            // text buttons, and the first one whose text matches is returned.
            if (text.equals(((TextView) ops.getChildAt(i)).getText().toString())) return ops.getChildAt(i);
        }
        return null;
    }
}
