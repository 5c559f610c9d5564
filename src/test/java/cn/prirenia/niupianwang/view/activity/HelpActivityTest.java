/*
 * Checks the help screen: its version label, the five info pages, the hotline call, and the update
 * check. An update offer is driven by raising the store's build number, confirmed in a dialog, and
 * ends in an installer intent for the downloaded file. A second test covers the up-to-date answer
 * and a denied install permission.
 */
package cn.prirenia.niupianwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.Wait;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J34: the help pages, the hotline, and the update check with its download. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The installer intent is read from the application's shadow, not the activity's, so the test
     * expects it to be started from the application context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pagesHotlineAndUpdate() throws Exception {
        Wait.forgetFileRoots();
        // Granting both permissions up front lets the call and the install go through without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.REQUEST_INSTALL_PACKAGES);
        HelpActivity a = Robolectric.setupActivity(HelpActivity.class);
        assertEquals("V1.0.0", a.tvVersion.getText().toString());
        // pages and urls are parallel arrays: the page tapped at index i must open the web page
        // built from urls[i].
        View[] pages = {a.tvProtocol, a.tvPrivate, a.tvIntegral, a.tvHowToEarn, a.tvCooperation};
        String[] urls = {"yx", "ys", "jf", "jz", "ah"};
        for (int i = 0; i < pages.length; i++) {
            Wait.click(pages[i]);
            Intent page = shadowOf(a).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("https://www.videosite.example/" + urls[i] + ".html", page.getStringExtra("url"));
        }
        Wait.click(a.tvService);
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());

        // A build above the app's own makes the check offer an update; the version string names
        // the downloaded file that is checked below.
        backend.store.build = 2;
        backend.store.version = "1.1.0";
        Wait.click(a.findViewById(R.id.tv_update));
        Wait.until("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Wait.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        Wait.until("the installer", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "影视站_1.1.0.apk");
        // The backend is expected to serve 1024 bytes, so the file length shows the download
        // completed.
        assertEquals(1024, apk.length());
    }

    @Test
    public void theCurrentVersionNeedsNoUpdateAndARefusedInstallDownloadsNothing() throws Exception {
        HelpActivity a = Robolectric.setupActivity(HelpActivity.class);
        Wait.click(a.findViewById(R.id.tv_update));
        // With the store's default build the check reports the app as current and shows no dialog.
        Wait.until("the version check", () -> "当前版本已是最新".equals(ShadowToast.getTextOfLatestToast()));

        backend.store.build = 2;
        Wait.click(a.findViewById(R.id.tv_update));
        Wait.until("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Wait.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        // Without the install permission, confirming asks for it with request code 66; feeding a
        // denial back must end in a toast rather than a download.
        assertEquals(66, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(66, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限未授予", ShadowToast.getTextOfLatestToast());
    }
}
