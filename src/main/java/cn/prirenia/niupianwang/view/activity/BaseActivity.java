/*
 * Base class for the app's screens. onCreate inflates the layout from getLayoutId, binds views
 * with ButterKnife and registers a shared IM listener. It then runs initView, initData and
 * initListener in that order, each inside its own catch. onDestroy unbinds the views and cancels
 * tagged network requests. Subclasses also get a progress dialog built on first use, keyboard
 * hiding on taps outside a focused EditText, and helpers that switch a rela_load_error overlay
 * between loading, empty, search-empty and error states.
 */
package cn.prirenia.niupianwang.view.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.prirenia.niupianwang.CustomApplication;
import cn.prirenia.niupianwang.R;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.wanjian.cockroach.Cockroach;
import com.zhy.http.okhttp.OkHttpUtils;

import app.common.AppUtils;

/**
 * Activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created on first use by showProgressDialog or showLoadingDialog and reused afterwards, so
     * the message and cancelable setting are reset on every show.
     */
    public ProgressDialog progressDialog;

    //加载异常页面--总的布局
    public RelativeLayout loadErrorLayout;
    /**
     * Assigned in onCreate; every overlay helper reads it, so calling them before onCreate throws
     * a NullPointerException.
     */
    public View contentView;

    public Unbinder unbinder;

    /**
     * Static, so one instance serves every activity; it reaches the preferences through the
     * application object because it holds no activity of its own. On a forced logout it shows a
     * toast and sets auto_login to false.
     */
    public static IMEventListener imEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            ToastUtil.toastLongMessage("您的帐号已在其它终端登录");
            setAutoLogin(CustomApplication.getInstance(), false);
        }
    };

    /**
     * 设置是否自动登录
     */
    public static void setAutoLogin(Context context, boolean autoLogin) {
        SharedPreferences sp = context.getSharedPreferences("userInfo",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.putBoolean("auto_login", autoLogin);
        // commit writes synchronously, so the flag is stored before the method returns; its
        // boolean result is ignored.
        editor.commit();
    }

    /**
     * getLayoutId is read first to inflate the layout; the three init hooks run after binding, in
     * the order they are declared here.
     */
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    public void dismissProgressDialog() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    public void showProgressDialog(String message, boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            progressDialog.setProgressStyle(R.style.loading_dialog);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
        // show runs the dialog's own setup, which installs its default layout, so the custom
        // loading_dialog layout is set afterwards to replace it.
        progressDialog.setContentView(R.layout.loading_dialog);
    }


    /**
     * 点击其它区域隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText
            View v = getCurrentFocus();
            if ((v != null) && (v instanceof EditText)) {
                int[] leftTop = {0, 0};
                //获取输入框当前的location位置
                v.getLocationInWindow(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                // Example: an EditText at left 100 and top 300 that is 400 wide and 80 high gives
                // right 500 and bottom 380. A tap at raw (50, 320) lies left of it and hides the
                // keyboard, while a tap at (200, 350) keeps the keyboard.
                int right = v.getWidth() + left;
                int bottom = v.getHeight() + top;
                // 点击的是输入框以外的区域时隐藏软键盘
                if (ev.getRawX() < left || ev.getRawX() > right || ev.getRawY() < top || ev.getRawY() > bottom) {
                    AppUtils.hideSoftInput(this);
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the tap.
        return super.dispatchTouchEvent(ev);
    }

    public void showLoadingDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            progressDialog.setProgressStyle(R.style.loading_dialog);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        progressDialog.show();
        progressDialog.setContentView(R.layout.loading_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The loading, empty and error helpers below search the shown content.
        contentView = findViewById(android.R.id.content);
        unbinder = ButterKnife.bind(this);

        TUIKit.addIMEventListener(imEventListener);
        try {
            // If initView fails, the screen shows a toast, reports the message to MobclickAgent
            // and finishes. An initData failure only shows a toast and reports, and an
            // initListener failure is only reported, so in those two cases the screen stays open.
            initView();
        } catch (Exception e) {
            AppUtils.showShortToast(getApplicationContext(), "您要去的页面不太配合，请重试");
            MobclickAgent.reportError(getApplicationContext(), "activity-initView:" + e.getMessage());
            finish();
        }

        try {
            initData();
        } catch (Exception e) {
            AppUtils.showShortToast(getApplicationContext(), "很抱歉数据获取失败，请退出重试");
            MobclickAgent.reportError(getApplicationContext(), "activity-initData:" + e.getMessage());
        }
        try {
            initListener();
        } catch (Exception e) {
            MobclickAgent.reportError(getApplicationContext(), "activity-initlistener:" + e.getMessage());
        }

        // Gives Cockroach a handler that reports the thread name and message of each exception it
        // receives; errors raised while reporting are swallowed, so the handler itself never
        // throws.
        Cockroach.install(new Cockroach.ExceptionHandler() {
            @Override
            public void handlerException(Thread thread, Throwable throwable) {
                try {
                    MobclickAgent.reportError(getApplicationContext(), thread.getName() + "/" + throwable.getMessage());
                } catch (Exception ee) {

                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // Unbinding before super clears the bound view fields. The three cancelTag calls act on
        // the shared OkHttpUtils instance, so every request tagged get, post or upload is
        // cancelled, not only this screen's.
        unbinder.unbind();
        OkHttpUtils.getInstance().cancelTag("get");
        OkHttpUtils.getInstance().cancelTag("post");
        OkHttpUtils.getInstance().cancelTag("upload");
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        //判断是否曾经勾选了自动登录
        boolean isAuto = getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                .getBoolean("auto_login", false);
        // When the flag is missing or false it is written back as false, so the key is stored
        // after the first start; a true value is left unchanged.
        if (!isAuto) {
            setAutoLogin(BaseActivity.this, false);
        }
    }

    /**
     * 显示加载失败
     */
    public void showLoadError() {
        // The show methods act only while the overlay is GONE, and the hide methods only while it
        // is VISIBLE, so repeated calls change nothing. A layout without rela_load_error makes
        // them no-ops; the error also replaces the loading spinner that showLoading put up. A
        // layout that has it must also contain img and progress_bar.
        loadErrorLayout = contentView.findViewById(R.id.rela_load_error);
        if (loadErrorLayout != null && (loadErrorLayout.getVisibility() == View.GONE
                || contentView.findViewById(R.id.progress_bar).getVisibility() == View.VISIBLE)) {
            // Only the title changes to the failure text; the image keeps whatever resource was
            // last set, and tv_content_load is not touched.
            loadErrorLayout.setVisibility(View.VISIBLE);
            ImageView img = contentView.findViewById(R.id.img);
            img.setVisibility(View.VISIBLE);
            ContentLoadingProgressBar progressBar = contentView.findViewById(R.id.progress_bar);
            progressBar.setVisibility(View.INVISIBLE);
            ((TextView) contentView.findViewById(R.id.tv_title_load)).setText("加载失败");
        }
    }

    /**
     * Hides the image and the content text and shows the spinner. Because it acts only on a GONE
     * overlay, switching from an empty or error state to loading needs hideEmpty or hideLoadError
     * first.
     */
    public void showLoading() {
        loadErrorLayout = contentView.findViewById(R.id.rela_load_error);
        if (loadErrorLayout != null && loadErrorLayout.getVisibility() == View.GONE) {
            loadErrorLayout.setVisibility(View.VISIBLE);
            TextView tv_title = contentView.findViewById(R.id.tv_title_load);
            TextView tv_content = contentView.findViewById(R.id.tv_content_load);
            tv_content.setVisibility(View.INVISIBLE);
            tv_title.setText("Loading...");
            ImageView img = contentView.findViewById(R.id.img);
            img.setVisibility(View.INVISIBLE);
            ContentLoadingProgressBar progressBar = contentView.findViewById(R.id.progress_bar);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the no-data image and text with the spinner hidden; showSearchEmpty below differs only
     * in its image and title.
     */
    public void showEmpty() {
        loadErrorLayout = contentView.findViewById(R.id.rela_load_error);
        if (loadErrorLayout != null && loadErrorLayout.getVisibility() == View.GONE) {
            loadErrorLayout.setVisibility(View.VISIBLE);
            ImageView img = contentView.findViewById(R.id.img);
            TextView tv_title = contentView.findViewById(R.id.tv_title_load);
            img.setVisibility(View.VISIBLE);
            TextView tv_content = contentView.findViewById(R.id.tv_content_load);
            tv_content.setVisibility(View.INVISIBLE);
            img.setImageResource(R.mipmap.img_zanwushuju);
            tv_title.setText("暂无数据，下拉刷新试试");
            ContentLoadingProgressBar progressBar = contentView.findViewById(R.id.progress_bar);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public void showSearchEmpty() {
        loadErrorLayout = contentView.findViewById(R.id.rela_load_error);
        if (loadErrorLayout != null && loadErrorLayout.getVisibility() == View.GONE) {
            loadErrorLayout.setVisibility(View.VISIBLE);
            ImageView img = contentView.findViewById(R.id.img);
            TextView tv_title = contentView.findViewById(R.id.tv_title_load);
            img.setVisibility(View.VISIBLE);
            TextView tv_content = contentView.findViewById(R.id.tv_content_load);
            tv_content.setVisibility(View.INVISIBLE);
            img.setImageResource(R.mipmap.img_sousouwujieguo);
            tv_title.setText("没有搜索到相关结果，换个关键词试试");
            ContentLoadingProgressBar progressBar = contentView.findViewById(R.id.progress_bar);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Besides hiding the overlay, it resets the title to the no-data text and hides
     * tv_content_load. hideLoadError only hides the overlay and leaves the texts and image as they
     * were.
     */
    public void hideEmpty() {
        loadErrorLayout = contentView.findViewById(R.id.rela_load_error);
        if (loadErrorLayout != null && loadErrorLayout.getVisibility() == View.VISIBLE) {
            TextView tv_title = contentView.findViewById(R.id.tv_title_load);
            TextView tv_content = contentView.findViewById(R.id.tv_content_load);
            tv_content.setVisibility(View.INVISIBLE);
            tv_title.setText("暂无数据");
            loadErrorLayout.setVisibility(View.GONE);
        }
    }

    public void hideLoadError() {
        loadErrorLayout = contentView.findViewById(R.id.rela_load_error);
        if (loadErrorLayout != null && loadErrorLayout.getVisibility() == View.VISIBLE) {
            loadErrorLayout.setVisibility(View.GONE);
        }
    }
}
