package app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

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
            return new FrameLayout(inflater.getContext());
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
}
