/*
 * Looks up eleven views of the search screen in a given view tree and stores each into the
 * matching public field of a SearchActivity, then sets those fields back to null on unbind. A
 * binding is meant to be created on the UI thread once the layout exists, and unbound at most
 * once.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind, which uses null here to detect a second
   * call.
   */
  public SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text only labels the field in that error message.
    target.switcher = Utils.findRequiredViewAsType(source, R.id.viewswitcher, "field 'switcher'", ViewSwitcher.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.recyclerRecord = Utils.findRequiredViewAsType(source, R.id.recycler_record, "field 'recyclerRecord'", RecyclerView.class);
    target.recyclerHotSearch = Utils.findRequiredViewAsType(source, R.id.recycler_hot_search, "field 'recyclerHotSearch'", RecyclerView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear_record, "field 'tvClear'", TextView.class);
    target.recycler_result = Utils.findRequiredViewAsType(source, R.id.recycler_search_result, "field 'recycler_result'", RecyclerView.class);
    target.relaError = Utils.findRequiredViewAsType(source, R.id.rela_load_error, "field 'relaError'", RelativeLayout.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Reading the field into a local and nulling it before touching the views makes a repeated
    // unbind fail fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switcher = null;
    target.etSearch = null;
    target.tabLayout = null;
    target.tvCancel = null;
    target.recyclerRecord = null;
    target.recyclerHotSearch = null;
    target.tvClear = null;
    target.recycler_result = null;
    target.relaError = null;
    target.smart = null;
    target.imgClear = null;
  }
}
