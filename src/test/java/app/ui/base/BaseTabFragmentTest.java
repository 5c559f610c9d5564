package app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.prirenia.niupianwang.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseTabFragmentTest {

    public static class Tab extends BaseTabFragment {
        public final List<String> hooks = new ArrayList<>();

        @Override
        public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            hooks.add("createContentView");
            return inflater.inflate(R.layout.load_error_layout, container, false);
        }

        @Override
        public void initViews() {
            hooks.add("initViews");
        }

        @Override
        public void onViewCreated(View rootView) {
            hooks.add("onViewCreated");
        }

        @Override
        public void initListeners() {
            hooks.add("initListeners");
        }
    }

    @Test
    public void aTabIsSetUpOnceInOrderAndKeepsItsViewWhenShownAgain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        Tab tab = new Tab();
        fragments.beginTransaction().add(android.R.id.content, tab).commitNow();
        View first = tab.getView();

        fragments.beginTransaction().detach(tab).commitNow();
        fragments.beginTransaction().attach(tab).commitNow();

        assertEquals(Arrays.asList("createContentView", "initViews", "onViewCreated", "initListeners"), tab.hooks);
        assertSame(first, tab.getView());
        assertSame(activity, tab.context);
    }

    @Test
    public void theOverlayShowsLoadingThenTheErrorAndGoesForTheContent() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Tab tab = new Tab();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View overlay = tab.getView().findViewById(R.id.rela_load_error);

        tab.showLoading();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.progress_bar).getVisibility());
        tab.showError();
        assertEquals(View.INVISIBLE, overlay.findViewById(R.id.progress_bar).getVisibility());
        TextView title = overlay.findViewById(R.id.tv_title_load);
        assertEquals(activity.getString(R.string.net_error), title.getText().toString());
        tab.showContent();
        assertEquals(View.GONE, overlay.getVisibility());
    }
}
