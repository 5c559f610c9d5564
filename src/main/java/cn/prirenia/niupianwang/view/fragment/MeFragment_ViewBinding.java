/*
 * Wires MeFragment's views to its fields and sends their clicks to one handler, then undoes that
 * wiring. The constructor looks up each id in the source hierarchy and casts the view into the
 * matching target field. For clickable views it also keeps the raw View in a field of this binder
 * and attaches a listener that calls target.onViewClicked with the clicked view. Two views, imgVip
 * and redView, are only assigned and get no listener. unbind clears the target's fields, detaches
 * every listener and drops the kept views; calling it a second time throws.
 */
package cn.prirenia.niupianwang.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing Unbinder lets the fragment hold this object and release every binding through one
 * unbind call; this binder owns the listener registration for eighteen views.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null here as the sign that the
   * bindings were already cleared.
   */
  public MeFragment target;

  /**
   * These fields keep only the views that received click listeners, so unbind can remove each
   * listener without looking the view up again; the fragment's own fields are cleared separately.
   */
  public View imgSettingsView;
  public View imgUserView;
  public View tvUsernameView;
  public View tvCategoryView;
  public View imgNextView;
  public View tvWalletView;
  public View tvScoreView;
  public View tvRightsView;
  public View consMiddleView;
  public View tvMessageView;
  public View tvConcernView;
  public View tvCourseView;
  public View tvOrderView;
  public View tvPlatformView;
  public View tvDataView;
  public View tvWalletAltView;
  public View tvScoreAltView;
  public View tvRightsAltView;

  /**
   * Every listed id must exist in source: findRequiredView throws if one is missing, and the
   * quoted description strings only feed that error message.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // A single local is reused, and each block reassigns it before looking up, casting, keeping
    // and attaching, so the blocks do not depend on each other's order.
    View view;
    // Lookup and cast are separate steps because the same View object is also kept for listener
    // removal; castView checks it against ImageView and reports the field name on a mismatch.
    view = Utils.findRequiredView(source, R.id.img_settings, "field 'imgSettings' and method 'onViewClicked'");
    target.imgSettings = Utils.castView(view, R.id.img_settings, "field 'imgSettings'", ImageView.class);
    imgSettingsView = view;
    // The debouncing listener drops a second click posted before the first one is handled, so a
    // rapid double tap reaches onViewClicked once; the clicked view is passed on, so the handler
    // can tell the eighteen sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user, "field 'imgUser' and method 'onViewClicked'");
    target.imgUser = Utils.castView(view, R.id.img_user, "field 'imgUser'", ImageView.class);
    imgUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    tvUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_category, "field 'tvCategory' and method 'onViewClicked'");
    target.tvCategory = Utils.castView(view, R.id.tv_user_category, "field 'tvCategory'", TextView.class);
    tvCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'onViewClicked'");
    target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'onViewClicked'");
    target.tvWallet = Utils.castView(view, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    tvWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore' and method 'onViewClicked'");
    target.tvScore = Utils.castView(view, R.id.tv_score, "field 'tvScore'", TextView.class);
    tvScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rights, "field 'tvRights' and method 'onViewClicked'");
    target.tvRights = Utils.castView(view, R.id.tv_rights, "field 'tvRights'", TextView.class);
    tvRightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cons_middle view is written to the imgGoNow field, while the kept raw view is named
    // consMiddleView after the id.
    view = Utils.findRequiredView(source, R.id.cons_middle, "field 'imgGoNow' and method 'onViewClicked'");
    target.imgGoNow = Utils.castView(view, R.id.cons_middle, "field 'imgGoNow'", ImageView.class);
    consMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_concern, "field 'tvConcern' and method 'onViewClicked'");
    target.tvConcern = Utils.castView(view, R.id.tv_concern, "field 'tvConcern'", TextView.class);
    tvConcernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onViewClicked'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", TextView.class);
    tvCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_platform, "field 'tvPlatform' and method 'onViewClicked'");
    target.tvPlatform = Utils.castView(view, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    tvPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'onViewClicked'");
    target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", TextView.class);
    tvDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imgVip is found and cast in one call because it gets no listener, so nothing needs keeping
    // for unbind.
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", CircleImageView.class);
    // The ids ending in an underscore are separate views from tv_wallet, tv_score and tv_rights,
    // each with its own listener and its own kept field ending in AltView.
    view = Utils.findRequiredView(source, R.id.tv_wallet_, "field 'tvWallet_' and method 'onViewClicked'");
    target.tvWallet_ = Utils.castView(view, R.id.tv_wallet_, "field 'tvWallet_'", TextView.class);
    tvWalletAltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score_, "field 'tvScore_' and method 'onViewClicked'");
    target.tvScore_ = Utils.castView(view, R.id.tv_score_, "field 'tvScore_'", TextView.class);
    tvScoreAltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rights_, "field 'tvRights_' and method 'onViewClicked'");
    target.tvRights_ = Utils.castView(view, R.id.tv_rights_, "field 'tvRights_'", TextView.class);
    tvRightsAltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // redView, like imgVip, is only assigned here and given no click listener.
    target.redView = Utils.findRequiredViewAsType(source, R.id.red_view, "field 'redView'", TextView.class);
  }

  /**
   * CallSuper obliges any subclass that overrides unbind to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled first, so a repeated call hits the check and
    // throws instead of clearing twice, while the local still reaches the fragment for the rest of
    // the method.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty fields the constructor wrote, including imgVip and redView, so the
    // fragment holds no view references once it is unbound.
    target.imgSettings = null;
    target.imgUser = null;
    target.tvUsername = null;
    target.tvCategory = null;
    target.imgNext = null;
    target.tvWallet = null;
    target.tvScore = null;
    target.tvRights = null;
    target.imgGoNow = null;
    target.tvMessage = null;
    target.tvConcern = null;
    target.tvCourse = null;
    target.tvOrder = null;
    target.tvPlatform = null;
    target.tvData = null;
    target.imgVip = null;
    target.tvWallet_ = null;
    target.tvScore_ = null;
    target.tvRights_ = null;
    target.redView = null;

    // Each listener is removed before its kept View is dropped because every anonymous listener
    // captures target; a view that outlives this binder would otherwise keep the fragment
    // reachable.
    imgSettingsView.setOnClickListener(null);
    imgSettingsView = null;
    imgUserView.setOnClickListener(null);
    imgUserView = null;
    tvUsernameView.setOnClickListener(null);
    tvUsernameView = null;
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
    tvWalletView.setOnClickListener(null);
    tvWalletView = null;
    tvScoreView.setOnClickListener(null);
    tvScoreView = null;
    tvRightsView.setOnClickListener(null);
    tvRightsView = null;
    consMiddleView.setOnClickListener(null);
    consMiddleView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvConcernView.setOnClickListener(null);
    tvConcernView = null;
    tvCourseView.setOnClickListener(null);
    tvCourseView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvPlatformView.setOnClickListener(null);
    tvPlatformView = null;
    tvDataView.setOnClickListener(null);
    tvDataView = null;
    tvWalletAltView.setOnClickListener(null);
    tvWalletAltView = null;
    tvScoreAltView.setOnClickListener(null);
    tvScoreAltView = null;
    tvRightsAltView.setOnClickListener(null);
    tvRightsAltView = null;
  }
}
