package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class MyMessageActivity_ViewBinding implements Unbinder {
  public MyMessageActivity target;

  public View imgBackView;
  public View relaOpenView;
  public View consTongzhiView;
  public View consCommentView;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // The decor view is the lookup root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or has the wrong type, this throws with the field name in its message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Held apart from the target's field so unbind can still clear the listener.
    imgBackView = view;
    // The debouncing listener turns a quick double tap into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_open, "field 'relaOpen' and method 'onViewClicked'");
    target.relaOpen = Utils.castView(view, R.id.rela_open, "field 'relaOpen'", RelativeLayout.class);
    relaOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTongzhi = Utils.findRequiredViewAsType(source, R.id.img_tongzhi, "field 'imgTongzhi'", ImageView.class);
    target.tvTitleTongzhi = Utils.findRequiredViewAsType(source, R.id.tv_title_tongzhi, "field 'tvTitleTongzhi'", TextView.class);
    target.tvContenTongzhi = Utils.findRequiredViewAsType(source, R.id.tv_conten_tongzhi, "field 'tvContenTongzhi'", TextView.class);
    target.tvTimeTongzhi = Utils.findRequiredViewAsType(source, R.id.tv_time_tongzhi, "field 'tvTimeTongzhi'", TextView.class);
    target.imgJinyinTongzhi = Utils.findRequiredViewAsType(source, R.id.img_jinyin_tongzhi, "field 'imgJinyinTongzhi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cons_tongzhi, "field 'consTongzhi' and method 'onViewClicked'");
    target.consTongzhi = Utils.castView(view, R.id.cons_tongzhi, "field 'consTongzhi'", ConstraintLayout.class);
    consTongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    target.tvTitleComment = Utils.findRequiredViewAsType(source, R.id.tv_title_comment, "field 'tvTitleComment'", TextView.class);
    target.tvContenComment = Utils.findRequiredViewAsType(source, R.id.tv_conten_comment, "field 'tvContenComment'", TextView.class);
    target.tvTimeComment = Utils.findRequiredViewAsType(source, R.id.tv_time_comment, "field 'tvTimeComment'", TextView.class);
    target.imgJinyinComment = Utils.findRequiredViewAsType(source, R.id.img_jinyin_comment, "field 'imgJinyinComment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cons_comment, "field 'consComment' and method 'onViewClicked'");
    target.consComment = Utils.castView(view, R.id.cons_comment, "field 'consComment'", ConstraintLayout.class);
    consCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without click handlers.
    target.recyclerMessage = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recyclerMessage'", RecyclerView.class);
    target.redView = Utils.findRequiredViewAsType(source, R.id.red_view, "field 'redView'", TextView.class);
    target.redViewNum = Utils.findRequiredViewAsType(source, R.id.red_view_num, "field 'redViewNum'", TextView.class);
    target.redViewComment = Utils.findRequiredViewAsType(source, R.id.red_view_comment, "field 'redViewComment'", TextView.class);
    target.redViewNumComment = Utils.findRequiredViewAsType(source, R.id.red_view_num_comment, "field 'redViewNumComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageActivity target = this.target;
    // Calling unbind twice throws. The target reference is dropped at once so later calls fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgMore = null;
    target.relaOpen = null;
    target.imgTongzhi = null;
    target.tvTitleTongzhi = null;
    target.tvContenTongzhi = null;
    target.tvTimeTongzhi = null;
    target.imgJinyinTongzhi = null;
    target.consTongzhi = null;
    target.imgComment = null;
    target.tvTitleComment = null;
    target.tvContenComment = null;
    target.tvTimeComment = null;
    target.imgJinyinComment = null;
    target.consComment = null;
    target.recyclerMessage = null;
    target.redView = null;
    target.redViewNum = null;
    target.redViewComment = null;
    target.redViewNumComment = null;

    // Clearing the listeners releases the closures that hold the activity. This works after the
    // fields are nulled because the view references are kept separately.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    relaOpenView.setOnClickListener(null);
    relaOpenView = null;
    consTongzhiView.setOnClickListener(null);
    consTongzhiView = null;
    consCommentView.setOnClickListener(null);
    consCommentView = null;
  }
}
