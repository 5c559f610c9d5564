/*
 * Hosts the five tabs of the main screen in one container and checks the server for unread
 * messages. initView either sends the first launcher start to the intro or collects the tab
 * fragments. initListener hooks up the radio group and selects the first tab, and onCheckedChanged
 * passes every tab choice to showTab. The fragments array and the current index are shared state:
 * showTab needs every slot filled, and it needs current to hold the tab shown before. The unread
 * check runs on resume and whenever the Me tab is chosen, and its reply arrives in
 * onRequestSuccess.
 */
package cn.prirenia.niupianwang.view.activity;

import android.content.Intent;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.requestdatamodel.BaseRequestData;
import cn.prirenia.niupianwang.requestdatamodel.MyMessageRequestData;
import cn.prirenia.niupianwang.resultdatamodel.HasNewsEvent;
import cn.prirenia.niupianwang.resultdatamodel.MyMesasgeData;
import cn.prirenia.niupianwang.view.fragment.CourseFragment;
import cn.prirenia.niupianwang.view.fragment.DiscoveryFragment;
import cn.prirenia.niupianwang.view.fragment.FindPersonFragment;
import cn.prirenia.niupianwang.view.fragment.FindProjectFragment;
import cn.prirenia.niupianwang.view.fragment.MeFragment;

import app.common.AppUtils;
import app.net.api.HttpApi;
import app.presenter.UploadPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页：找项目、找人、发现、课程、我的五个标签页
 * The tab fragments are added once and then shown or hidden, so each keeps its view. The first
 * start from the launcher opens the intro instead, which leads back here.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, HttpApi.HttpBasicOps {

    /**
     * The order fixes each tab's index. Position i matches fragments[i] and the fragment tag
     * "tab"+i, so index 1 must stay the person tab that onRequestPermissionsResult forwards to.
     */
    public static final int[] tabIds = {R.id.rb_find_project, R.id.rb_find_person, R.id.rb_discovery, R.id.rb_course, R.id.rb_me};

    public RadioGroup rgTabs;
    /**
     * One slot per tab, at the same index as tabIds. initView fills it either with a fragment the
     * manager restored or with a new instance.
     */
    public Fragment[] fragments = new Fragment[tabIds.length];
    /**
     * Index of the tab now shown. It is -1 until the first showTab, so that first call is never
     * skipped as a reselection and never hides a hint on a slot that does not exist.
     */
    public int current = -1;
    public UploadPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Only a start whose intent carries ACTION_MAIN is diverted. The flag is written false
        // before the intro starts, so later launches come straight to the tabs.
        if (Intent.ACTION_MAIN.equals(getIntent().getAction()) && AppUtils.getBooleanDefaultTrue("isFirstOpen")) {
            AppUtils.saveBooleanPref(false, "isFirstOpen", this);
            startActivity(new Intent(this, FeaturesIntroduceActivity.class));
            finish();
            // Returning here leaves rgTabs null, and initListener checks for that.
            return;
        }
        rgTabs = findViewById(R.id.rg_tabs);
        FragmentManager manager = getSupportFragmentManager();
        // After recreation the manager may already hold fragments added under "tab"+i. Reusing
        // them avoids stacking a second copy over the restored one.
        for (int i = 0; i < tabIds.length; i++) {
            fragments[i] = manager.findFragmentByTag("tab" + i);
        }
        // Only slot 0 is tested. Tab 0 is the first one initListener shows, so if it was not
        // restored, no tab was, and all five are made fresh.
        if (fragments[0] == null) {
            fragments[0] = new FindProjectFragment();
            fragments[1] = new FindPersonFragment();
            fragments[2] = new DiscoveryFragment();
            fragments[3] = new CourseFragment();
            fragments[4] = new MeFragment();
        }
    }

    @Override
    public void initData() {
        // The presenter reports back through this activity's HttpBasicOps methods, and askForNews
        // relies on this field being set.
        presenter = new UploadPresenter();
        presenter.attachView(this);
    }

    /**
     * When the main screen shows to a logged-in user, it asks for the unread counts as the message
     * centre does; any unread notice or comment posts HasNewsEvent, the Me tab's red dot.
     */
    @Override
    public void onResume() {
        super.onResume();
        askForNews();
    }

    /**
     * Sends nothing when the user is logged out. Otherwise it posts the kan token, and
     * onRequestSuccess recognises the reply by its URL.
     */
    public void askForNews() {
        if (!AppUtils.getBooleanDefaultFalse("isLogin")) {
            return;
        }
        BaseRequestData requestData = new MyMessageRequestData();
        requestData.setKanToken(AppUtils.getKanToken());
        presenter.submit("https://www.site.example/Small/SmallComment/get_message", requestData.getParams());
    }

    @Override
    public void onRequestSuccess(String result, String url) {
        if ("https://www.site.example/Small/SmallComment/get_message".equals(url)) {
            MyMesasgeData data = AppUtils.gson.fromJson(result, MyMesasgeData.class);
            // Posts the event only on code 200 with at least one unread item. For example, system
            // 0 and comment 3 posts it, while both 0 posts nothing.
            if (data.getCode() == 200 && (data.getData().getList().getSystem_unread() > 0
                    || data.getData().getList().getComment_unread() > 0)) {
                EventBus.getDefault().post(new HasNewsEvent());
            }
        }
    }

    /**
     * A failed unread check posts no event, so nothing changes.
     */
    @Override
    public void onRequestError() {
    }

    @Override
    public void initListener() {
        // Null when initView took the first-open path and the activity is finishing, so there are
        // no tabs to wire.
        if (rgTabs == null) {
            return;
        }
        rgTabs.setOnCheckedChangeListener(this);
        // Checking the first radio button fires onCheckedChanged, which shows tab 0. The listener
        // is set first so that this selection reaches it.
        rgTabs.check(tabIds[0]);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked radio id back to its index. An id not in tabIds shows nothing.
        for (int i = 0; i < tabIds.length; i++) {
            if (tabIds[i] == checkedId) {
                showTab(i);
            }
        }
    }

    public void showTab(int index) {
        // Reselecting the tab already shown does nothing, which also stops the Me tab from asking
        // for news twice.
        if (index == current) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Every other fragment that has been added is hidden, so only one is visible after the
        // commit. Fragments never added are skipped.
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            // The first showing adds the fragment under the tag "tab"+index, which initView looks
            // up on recreation.
            transaction.add(R.id.frame_main, fragments[index], "tab" + index);
        }
        // commitNow applies the changes at once, so isAdded is accurate on the next call and the
        // visibility hints below act on fragments already in place.
        transaction.commitNow();
        // The discovery feed stops its inline video when it is told it is out of sight.
        if (current >= 0 && fragments[current] instanceof DiscoveryFragment) {
            fragments[current].setUserVisibleHint(false);
        } else if (fragments[index] instanceof DiscoveryFragment) {
            fragments[index].setUserVisibleHint(true);
        }
        // Updated only after the hint logic, which needs the old index to know which tab was left.
        current = index;
        // The Me tab is made on its first showing, so an answer to the screen's showing may have come
        // before anyone could hear it; choosing the tab asks again.
        if (fragments[index] instanceof MeFragment) {
            askForNews();
        }
    }

    /**
     * FindPersonFragment asks for the location permission through the activity, so its answer
     * arrives here and is handed on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded only after the person tab has been added to the activity.
        if (fragments[1] != null && fragments[1].isAdded()) {
            fragments[1].onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
