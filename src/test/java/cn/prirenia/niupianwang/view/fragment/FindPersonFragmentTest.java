/*
 * Tests the find-person tab with a shadowed Geocoder that maps only places near Shenzhen to 广东省.
 * Location permission and the network provider's state are set on the application's
 * LocationManager before the tab opens. A simulated location then picks the province whose
 * creators are listed. The first test also filters through the popup, follows and unfollows, and
 * opens a creator and a video. The second runs with the provider off and lists every province,
 * then shows that a refused refresh leaves paging at page 1.
 */
package cn.prirenia.niupianwang.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.Screens;
import cn.prirenia.niupianwang.Wait;
import cn.prirenia.niupianwang.resultdatamodel.FindPersonData;
import cn.prirenia.niupianwang.view.activity.MainActivity;
import cn.prirenia.niupianwang.view.activity.UserHostPageActivity;
import cn.prirenia.niupianwang.view.activity.VideoPlayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** J17: the find-person tab lists the creators of the device's province, filters them, follows and opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FindPersonFragmentTest.Places.class)
public class FindPersonFragmentTest {
    /** The device's geocoder: the place around Shenzhen is in 广东省. */
    @Implements(Geocoder.class)
    public static class Places {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            if (Math.abs(latitude - 22.5) < 1 && Math.abs(longitude - 114) < 1) address.setAdminArea("广东省");
            return Collections.singletonList(address);
        }
    }

    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Screens screens = new Screens();

    /** Grants the location permission with the network provider on or off. */
    static LocationManager locations(boolean networkOn) {
        Application app = RuntimeEnvironment.getApplication();
        // The permission and the provider flag are set on the shadow of the same LocationManager
        // the app obtains from getSystemService, so both tests call this before openTab.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, networkOn);
        return locations;
    }

    /** A logged-in user opens the find-person tab. */
    MainActivity openTab() throws Exception {
        // This phone's account is user 5, as the "5>2" follow keys below show.
        backend.logIn("13800000005");
        MainActivity main = screens.open(MainActivity.class, new Intent());
        screens.tap(main.findViewById(R.id.rb_find_person));
        return main;
    }

    static List<String> names(FindPersonFragment f) {
        List<String> names = new ArrayList<>();
        // Collects nicknames in list order so a whole list can be compared as one string such as
        // "[李摄影, 王剪辑]".
        for (FindPersonData.DataBean.ListBean p : f.personList) names.add(p.getUser_nicename());
        return names;
    }

    @Test
    public void creatorsOfTheProvinceFilteredFollowedAndOpened() throws Exception {
        LocationManager locations = locations(true);
        MainActivity main = openTab();
        FindPersonFragment f = (FindPersonFragment) main.fragments[1];
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(114.06);
        // The simulated fix reaches the app's location listeners; Places turns it into 广东省, whose
        // two creators are then awaited.
        shadowOf(locations).simulateLocation(here);
        Wait.until("the creators of 广东省", () -> f.personList.size() == 2);
        assertEquals("[李摄影, 王剪辑]", names(f).toString());
        assertEquals("广东省", f.tvMore.getText().toString());
        assertEquals("the loading overlay goes for the list", View.GONE, f.getView().findViewById(R.id.rela_load_error).getVisibility());

        // Opens the filter popup. The third row of each of its two lists is chosen, and confirm
        // applies the filter, which here yields 上海市 with a single creator.
        screens.tap(f.tvMore);
        Wait.row(f.recyclerPerson, 2).performClick();
        Wait.row(f.recyclerArea, 2).performClick();
        f.popupView.findViewById(R.id.btn_confirm).performClick();
        Wait.until("the bodies of 上海", () -> names(f).toString().equals("[光影工作室]"));
        assertEquals("上海市", f.tvMore.getText().toString());

        screens.tap(Wait.row(f.recyclerFind, 0).findViewById(R.id.btn_concern));
        Wait.until("the follow shown", () -> f.personList.get(0).getIsconcern() == 1);
        // Follows are stored as follower>followed: user 5 following creator 2.
        assertTrue(backend.store.follows.contains("5>2"));
        screens.tap(Wait.row(f.recyclerFind, 0).findViewById(R.id.btn_concern));
        Wait.until("the unfollow shown", () -> f.personList.get(0).getIsconcern() == 0);
        assertFalse(backend.store.follows.contains("5>2"));

        Wait.row(f.recyclerFind, 0).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(UserHostPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("2", page.getStringExtra("userid"));
        // Each creator row holds its own list of works; tapping that list's first row must open
        // video 102 rather than the creator's page.
        RecyclerView videos = Wait.row(f.recyclerFind, 0).findViewById(R.id.recycler_find_product);
        Wait.row(videos, 0).performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("102", video.getStringExtra("id"));
    }

    @Test
    public void withoutNetworkLocationAllCreatorsShowAndARefusedListLoadsNoMore() throws Exception {
        // With the network provider off, no province is chosen, and all four creators appear.
        locations(false);
        FindPersonFragment f = (FindPersonFragment) openTab().fragments[1];
        Wait.until("the creators of every province", () -> f.personList.size() == 4);

        // the login expires: the refreshed list is refused, and a pull for more asks nothing
        backend.store.tokens.clear();
        f.onRefresh(f.smart);
        // The refusal code is read from the fragment's stored reply, since no toast text is
        // checked.
        Wait.until("the refusal", () -> f.findPersonData.getCode() == 400);
        f.onLoadMore(f.smart);
        // A page still at 1 after onLoadMore shows the load-more did not advance.
        assertEquals(1, f.page);
    }
}
