/*
 * Looks up FeaturesIntroduceActivity's pager, indicator and button under a root view and stores
 * them in its fields. It throws if any id is absent or its view has the wrong class. No click
 * handlers are bound here, so unbind only needs to clear the target and the three fields.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.view.customview.CustomIndicatorView;

public class FeaturesIntroduceActivity_ViewBinding implements Unbinder {
    public FeaturesIntroduceActivity target;

    @UiThread
    public FeaturesIntroduceActivity_ViewBinding(FeaturesIntroduceActivity target) {
        // The search starts from the window's decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeaturesIntroduceActivity_ViewBinding(FeaturesIntroduceActivity target, View source) {
        this.target = target;

        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", ViewPager.class);
        target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicatorView'", CustomIndicatorView.class);
        target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeaturesIntroduceActivity target = this.target;
        // A second call to unbind finds target null and throws, because the first call cleared it.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.bannerView = null;
            target.indicatorView = null;
            target.btn = null;
        }
    }
}
