/*
 * Connects HelpActivity's layout views to its fields and sends clicks on eight of them to
 * onViewClicked, following the pattern ButterKnife generates. The constructor looks up each view
 * by id inside a source view, casts it where a field needs it, and installs a debouncing click
 * listener. The view references kept here exist only so that unbind can remove those listeners.
 * unbind reverses everything once; a second call throws.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class HelpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is also how a repeated unbind is detected.
   */
  public HelpActivity target;

  /**
   * This field and the other View fields keep each clickable view so unbind can remove its
   * listener, whether or not HelpActivity has a field for it.
   */
  public View imgBackView;

  public View tvProtocolView;

  public View tvPrivateView;

  public View tvIntegralView;

  public View tvHowToEarnView;

  public View tvCooperationView;

  public View tvServiceView;

  public View tvUpdateView;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, with a message that names the
    // field and method. So a layout that drops one of these ids fails here at bind time.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // A DebouncingOnClickListener ignores further clicks until the current click's reset has run,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call, and no reference to them is
    // kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "field 'tvPrivate' and method 'onViewClicked'");
    target.tvPrivate = Utils.castView(view, R.id.tv_private, "field 'tvPrivate'", TextView.class);
    tvPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral' and method 'onViewClicked'");
    target.tvIntegral = Utils.castView(view, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    tvIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_how_to_earn, "field 'tvHowToEarn' and method 'onViewClicked'");
    target.tvHowToEarn = Utils.castView(view, R.id.tv_how_to_earn, "field 'tvHowToEarn'", TextView.class);
    tvHowToEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cooperation, "field 'tvCooperation' and method 'onViewClicked'");
    target.tvCooperation = Utils.castView(view, R.id.tv_cooperation, "field 'tvCooperation'", TextView.class);
    tvCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // HelpActivity has no field for tv_update, so this view is only looked up and wired to the
    // handler, not cast or assigned.
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onViewClicked'");
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing the field first makes any later unbind call hit the
    // exception.
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding its views after unbinding.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgMore = null;
    target.tvVersion = null;
    target.tvProtocol = null;
    target.tvPrivate = null;
    target.tvIntegral = null;
    target.tvHowToEarn = null;
    target.tvCooperation = null;
    target.tvService = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // stored view is forgotten.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvPrivateView.setOnClickListener(null);
    tvPrivateView = null;
    tvIntegralView.setOnClickListener(null);
    tvIntegralView = null;
    tvHowToEarnView.setOnClickListener(null);
    tvHowToEarnView = null;
    tvCooperationView.setOnClickListener(null);
    tvCooperationView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
  }
}
