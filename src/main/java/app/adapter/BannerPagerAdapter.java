/*
 * Feeds a fixed list of ready-made ImageViews to a ViewPager. instantiateItem adds the view at a
 * position to the container and returns that same view as the page key, isViewFromObject matches
 * key and view by identity, and destroyItem detaches the view again, so the views are reused and
 * never rebuilt.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one given image view each.
 */
public class BannerPagerAdapter extends PagerAdapter {

    public List<ImageView> pages;

    public BannerPagerAdapter(List<ImageView> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent, so a page's ImageView must have been removed by
        // destroyItem before the pager adds it again.
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
