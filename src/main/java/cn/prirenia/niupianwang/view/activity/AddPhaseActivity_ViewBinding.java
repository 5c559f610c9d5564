/*
 * Connects AddPhaseActivity to its layout. The constructor looks up each view in the source view,
 * casts it and stores it in the activity's field. For the back icon, the submit text and the add
 * button it also installs a click listener that forwards to onViewClicked. Those three views are
 * kept here so unbind can detach their listeners. unbind clears every field and listener and works
 * only once.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class AddPhaseActivity_ViewBinding implements Unbinder {
  public AddPhaseActivity target;

  public View imgBackView;

  public View tvMoreView;

  public View btnAddPhaseView;

  @UiThread
  public AddPhaseActivity_ViewBinding(AddPhaseActivity target) {
    // With the window's decor view as the source, views anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPhaseActivity_ViewBinding(final AddPhaseActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws an exception naming this field and method, so layout mismatches fail at
    // bind time.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerNewPhase = Utils.findRequiredViewAsType(source, R.id.recycler_new_phase, "field 'recyclerNewPhase'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_phase, "field 'btnAddPhase' and method 'onViewClicked'");
    target.btnAddPhase = Utils.castView(view, R.id.btn_add_phase, "field 'btnAddPhase'", Button.class);
    btnAddPhaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPhaseActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgMore = null;
    target.tvMore = null;
    target.recyclerNewPhase = null;
    target.btnAddPhase = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    btnAddPhaseView.setOnClickListener(null);
    btnAddPhaseView = null;
  }
}
