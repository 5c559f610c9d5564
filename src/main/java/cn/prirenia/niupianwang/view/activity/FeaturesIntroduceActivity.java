/*
 * Shows a swipeable intro of four full-screen pages with a position indicator. A button appears on
 * the last page and opens MainActivity. initView builds the page views, initData hands them to
 * BannerPagerAdapter and resets the pager, and initListener registers this activity for page
 * changes and button clicks. The page view list is shared by those steps and by onPageSelected.
 */
package cn.prirenia.niupianwang.view.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.view.customview.CustomIndicatorView;

import app.adapter.BannerPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FeaturesIntroduceActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @BindView(R.id.banner)
    public ViewPager bannerView;
    @BindView(R.id.indicator)
    public CustomIndicatorView indicatorView;
    @BindView(R.id.btn)
    public Button btn;

    public BannerPagerAdapter pagerAdapter;


    public List<Integer> pageImageIds = new ArrayList<>();
    public List<ImageView> pageViews = new ArrayList<>();

    @Override
    public void initView() {
        // Each page is a black, centred ImageView with no image set. The count used here decides
        // which page is last, and so when the button shows.
        for (int i = 0; i < 4; i++) {
            ImageView view = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            view.setLayoutParams(params);
            view.setScaleType(ImageView.ScaleType.CENTER);
            view.setBackgroundResource(R.color.black);
            pageViews.add(view);
        }
    }

    @Override
    public void initData() {
        // The limit equals the page count (4), so every page stays attached while the user swipes.
        bannerView.setOffscreenPageLimit(pageViews.size());
        // This removes any listeners already on the pager. It must run before initListener adds
        // this activity, or that listener would be removed too.
        bannerView.clearOnPageChangeListeners();
        pagerAdapter = new BannerPagerAdapter(pageViews);
        bannerView.setAdapter(pagerAdapter);
        bannerView.setCurrentItem(0);
    }


    @Override
    public void initListener() {
        bannerView.addOnPageChangeListener(this);
        btn.setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        indicatorView.selectIndicator(position);
        // With four pages, the button shows only at position 3 and hides again when the user
        // swipes back.
        if (position == pageViews.size() - 1) {
            btn.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_page;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // MainActivity is started here, but this activity is not finished.
                startActivity(new Intent(FeaturesIntroduceActivity.this, MainActivity.class));
                break;
        }
    }
}
