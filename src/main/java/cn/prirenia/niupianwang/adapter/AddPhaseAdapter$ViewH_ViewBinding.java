/*
 * ButterKnife binding for AddPhaseAdapter.ViewH. The constructor looks up five views by id in the
 * row layout and assigns them to the holder's fields, and unbind clears them again.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class AddPhaseAdapter$ViewH_ViewBinding implements Unbinder {
  public AddPhaseAdapter.ViewH target;

  @UiThread
  public AddPhaseAdapter$ViewH_ViewBinding(AddPhaseAdapter.ViewH target, View source) {
    this.target = target;

    target.etPhaseName = Utils.findRequiredViewAsType(source, R.id.et_phase_name, "field 'etPhaseName'", EditText.class);
    target.etPhaseFee = Utils.findRequiredViewAsType(source, R.id.et_phase_fee, "field 'etPhaseFee'", EditText.class);
    target.etPhaseDate = Utils.findRequiredViewAsType(source, R.id.et_phase_date, "field 'etPhaseDate'", TextView.class);
    target.etPhaseDesc = Utils.findRequiredViewAsType(source, R.id.et_phase_desc, "field 'etPhaseDesc'", EditText.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPhaseAdapter.ViewH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhaseName = null;
    target.etPhaseFee = null;
    target.etPhaseDate = null;
    target.etPhaseDesc = null;
    target.btnDelete = null;
  }
}
