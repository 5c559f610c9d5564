/*
 * Subclasses supply createContentView and override the setup hooks as needed, and they call the
 * show and hide methods as their requests start and end. Every overlay method finds
 * rela_load_error again through rootView and returns quietly when rootView is null. context is the
 * host while attached and becomes null after onDetach, while appContext survives detach.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import cn.prirenia.niupianwang.R;

/**
 * The base of the main screen's tab fragments. The view is made, bound and set up once per
 * fragment instance, in this order: createContentView, ButterKnife, initViews,
 * onViewCreated(View), initListeners. A view asked for again is the same root view, so nothing
 * is set up twice. The loading, error and empty states are shown in the rela_load_error overlay
 * of the root view, when the layout has one.
 */
public abstract class BaseTabFragment extends Fragment {

    /**
     * The host activity while attached; appContext is the application, for the moments without one.
     */
    public Context context;
    public Context appContext;
    /**
     * Never cleared in this class, so the same tree is returned every time the fragment's view is
     * created again.
     */
    public View rootView;
    public View defaultView;
    /**
     * Reassigned by every overlay method from rootView, so it holds only the result of the latest
     * lookup.
     */
    public RelativeLayout loadErrorLayout;

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void initViews() {
    }

    public void onViewCreated(View rootView) {
    }

    public void initListeners() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Kept after onDetach, which clears only context.
        appContext = context.getApplicationContext();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            // A cached view still inside its old container must be removed first, or adding it to
            // the new container would throw because the child already has a parent.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        rootView = createContentView(inflater, container, savedInstanceState);
        // Binding comes before initViews so the hooks see bound fields.
        ButterKnife.bind(this, rootView);
        initViews();
        onViewCreated(rootView);
        initListeners();
        return rootView;
    }

    public void showLoading() {
        // Image 0 selects the progress bar instead of an image.
        showOverlay(0, "Loading...");
    }

    public void showError() {
        // A request cancelled after the fragment left its screen still ends here: read the text through
        // the view, not the detached fragment.
        if (rootView != null) {
            showOverlay(R.mipmap.img_zanwushuju, rootView.getContext().getString(R.string.net_error));
        }
    }

    public void showEmpty() {
        showOverlay(R.mipmap.img_zanwushuju, "暂无数据，下拉刷新试试");
    }

    public void hideLoading() {
        // Same lookup as showOverlay: with no rootView, or no overlay in the layout, this does
        // nothing.
        loadErrorLayout = rootView == null ? null : rootView.findViewById(R.id.rela_load_error);
        if (loadErrorLayout != null) {
            loadErrorLayout.setVisibility(View.GONE);
        }
    }

    public void showContent() {
        hideLoading();
    }

    /**
     * Shows the overlay with a title, and the image when one is given, else the progress bar.
     */
    public void showOverlay(int imageRes, String title) {
        loadErrorLayout = rootView == null ? null : rootView.findViewById(R.id.rela_load_error);
        if (loadErrorLayout == null) {
            return;
        }
        loadErrorLayout.setVisibility(View.VISIBLE);
        ImageView img = loadErrorLayout.findViewById(R.id.img);
        // INVISIBLE rather than GONE keeps the image's space reserved.
        img.setVisibility(imageRes == 0 ? View.INVISIBLE : View.VISIBLE);
        if (imageRes != 0) {
            img.setImageResource(imageRes);
        }
        // The progress bar is visible exactly when the image is not. For example, showLoading
        // passes 0, so the bar shows and the image hides, while showEmpty passes img_zanwushuju,
        // so the reverse holds.
        loadErrorLayout.findViewById(R.id.progress_bar).setVisibility(imageRes == 0 ? View.VISIBLE : View.INVISIBLE);
        ((TextView) loadErrorLayout.findViewById(R.id.tv_title_load)).setText(title);
    }
}
