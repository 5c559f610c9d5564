/*
 * Connects a MessageListAdapter.ViewH to its conversation row layout. The constructor finds each
 * required view by id, casts it to the field's type and stores it in the holder, and unbind nulls
 * every field again. The binding owns the holder reference between those two calls. unbind clears
 * that reference first, so calling unbind twice throws. ButterKnife.bind in the holder's
 * constructor is what creates this object.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageListAdapter$ViewH_ViewBinding implements Unbinder {
  public MessageListAdapter.ViewH holder;

  @UiThread
  public MessageListAdapter$ViewH_ViewBinding(MessageListAdapter.ViewH holder, View source) {
    this.holder = holder;

    // Each lookup throws an exception naming the field when the id is missing or its view has
    // another class. A layout change that renames or retypes one of these views has to be matched
    // here and in the holder's @BindView annotation.
    holder.imgTongzhi = Utils.findRequiredViewAsType(source, R.id.img_tongzhi, "field 'imgTongzhi'", CircleImageView.class);
    holder.redView = Utils.findRequiredViewAsType(source, R.id.red_view, "field 'redView'", TextView.class);
    holder.redViewNum = Utils.findRequiredViewAsType(source, R.id.red_view_num, "field 'redViewNum'", TextView.class);
    holder.tvTitleTongzhi = Utils.findRequiredViewAsType(source, R.id.tv_title_tongzhi, "field 'tvTitleTongzhi'", TextView.class);
    holder.tvContenTongzhi = Utils.findRequiredViewAsType(source, R.id.tv_conten_tongzhi, "field 'tvContenTongzhi'", TextView.class);
    holder.tvTimeTongzhi = Utils.findRequiredViewAsType(source, R.id.tv_time_tongzhi, "field 'tvTimeTongzhi'", TextView.class);
    holder.imgJinyinTongzhi = Utils.findRequiredViewAsType(source, R.id.img_jinyin_tongzhi, "field 'imgJinyinTongzhi'", ImageView.class);
    // The field name differs from its id, cons_tongzhi; the quoted string names the field, not the
    // id.
    holder.constraintLayout = Utils.findRequiredViewAsType(source, R.id.cons_tongzhi, "field 'constraintLayout'", ConstraintLayout.class);
    holder.llHide = Utils.findRequiredViewAsType(source, R.id.ll_hide, "field 'llHide'", LinearLayout.class);
    holder.imgJinyin = Utils.findRequiredViewAsType(source, R.id.img_jinyin, "field 'imgJinyin'", ImageView.class);
    holder.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.ViewH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.imgTongzhi = null;
    holder.redView = null;
    holder.redViewNum = null;
    holder.tvTitleTongzhi = null;
    holder.tvContenTongzhi = null;
    holder.tvTimeTongzhi = null;
    holder.imgJinyinTongzhi = null;
    holder.constraintLayout = null;
    holder.llHide = null;
    holder.imgJinyin = null;
    holder.imgDelete = null;
  }
}
