/*
 * Tests editing the logged-in user's profile. The @Before opens the profile from the Me tab's
 * settings and waits for the stored data and the province list. One test then edits each field,
 * picks an avatar that goes through the system cropper and an upload, picks a province and saves;
 * the other tries a future birthday and an over-long nickname. pickBirthday drives the date dialog
 * and returns what the screen then shows. Saved values are read back from the backend's store.
 */
package cn.prirenia.niupianwang.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.Screens;
import cn.prirenia.niupianwang.Wait;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Screens screens = new Screens();

    private UserInfoActivity info;

    @Before
    public void openTheStoredProfile() throws Exception {
        Wait.forgetFileRoots();
        backend.logIn("13800000001");
        // The settings screen is opened first, and its cons_userinfo entry leads to the profile.
        info = MeTab.next(screens, MeTab.open(screens, R.id.img_settings), R.id.cons_userinfo);
        // Both the nickname and the province list must have arrived, because the area picker below
        // reads the list.
        Wait.until("the stored profile", () -> info.tvNickname.getText().toString().equals("张导演")
                && !info.provinceList.isEmpty());
        assertEquals("北京市 北京市 朝阳区", info.tvArea.getText().toString());
        assertEquals("13800000001", info.tvPhone.getText().toString());
    }

    private String pickBirthday(int year, int month, int day) {
        Wait.click(info.tvBirthday);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so callers pass 4 for May, and the field shows the
        // month one higher without zero padding: (1990, 4, 3) shows as "1990-5-3".
        dialog.updateDate(year, month, day);
        Wait.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        return info.tvBirthday.getText().toString();
    }

    @Test
    public void theProfileIsEditedTheAvatarPickedCroppedAndUploadedAndAllSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the system's cropper, which the screen looks for before it crops
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName cropper = new ComponentName("com.android.camera", "com.android.camera.CropImage");
        packages.addActivityIfNotPresent(cropper);
        IntentFilter crop = new IntentFilter("com.android.camera.action.CROP");
        crop.addCategory(Intent.CATEGORY_DEFAULT);
        crop.addDataType("image/*");
        packages.addIntentFilterForActivity(cropper, crop);

        info.tvNickname.setText("张大导演");
        Wait.click(info.tvSex);
        // Female is expected to be saved as "2".
        Wait.click(info.sexPopupView.findViewById(R.id.tv_female));
        assertEquals("1990-5-3", pickBirthday(1990, 4, 3));
        info.tvCollege.setText("北京电影学院");
        info.etAddress.setText("朝阳区建国路1号");

        // the picker answers with a photo from the device's pictures folder (where the screen also
        // keeps its crop), the cropper writes its square into the file it is given
        Wait.click(info.imgUser);
        File shot = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/7.png");
        shot.getParentFile().mkdirs();
        // The content does not matter here; the file only has to exist at the path the picker
        // returns.
        Files.write(shot.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        Intent pick = shadowOf(info).getNextStartedActivity();
        // Returning the picked file's Uri makes the screen start the crop next.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        Intent cropIntent = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", cropIntent.getAction());
        byte[] square = {(byte) 0x89, 'P', 'N', 'G', 9, 9};
        // The crop result below carries no data, so the screen can only read the crop from
        // cameraFile, which must be written before the result is delivered.
        Files.write(info.cameraFile.toPath(), square);
        shadowOf(info).receiveResult(cropIntent, Activity.RESULT_OK, null);
        Wait.until("the upload", () -> info.avatarPath.startsWith("/upload/"));
        // The stored upload must match the cropped bytes, not those of the picked photo.
        assertArrayEquals(square, backend.store.uploads.get(info.avatarPath));

        // a province picked alone is saved alone, not with the city and area of the one before
        Wait.click(info.tvArea);
        // Row 2 of the address list's first level is a province, and closing the popup right away
        // keeps it without a city or area.
        Wait.row((androidx.recyclerview.widget.RecyclerView) info.addressPopupView.findViewById(R.id.recycler_address), 2).performClick();
        Wait.click(info.addressPopupView.findViewById(R.id.tv_close));

        Wait.click(info.tvMore);
        Wait.until("the saved profile", () -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            TextView content = dialog == null ? null : dialog.findViewById(R.id.tv_content);
            // The success text is read from the latest alert dialog, which must also still be
            // showing.
            return content != null && dialog.isShowing() && content.getText().toString().equals("资料修改成功");
        });
        assertEquals("张大导演", backend.store.user("1").user_nicename);
        assertEquals("2", backend.store.user("1").sex);
        assertEquals("1990-5-3", backend.store.user("1").birthday);
        assertEquals("北京电影学院", backend.store.user("1").school);
        assertEquals(info.avatarPath, backend.store.user("1").avatar);
        // Province, city and area are joined with '/', so "440000//" is a province with an empty
        // city and area.
        assertEquals("440000//", backend.store.user("1").province + "/" + backend.store.user("1").city + "/" + backend.store.user("1").area);
    }

    @Test
    public void aNicknameOver20CharactersAndABirthdayInTheFutureAreRefused() {
        Calendar today = Calendar.getInstance();
        // A date a year ahead is clamped to today, which the field shows in the same unpadded
        // form.
        String shown = pickBirthday(today.get(Calendar.YEAR) + 1, 0, 1);
        assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-"
                + today.get(Calendar.DAY_OF_MONTH), shown);

        info.etAddress.setText("朝阳区");
        // Twenty-one characters, one more than the limit of 20.
        info.tvNickname.setText("一二三四五六七八九十一二三四五六七八九十一");
        Wait.click(info.tvMore);
        assertEquals("昵称太长了", ShadowToast.getTextOfLatestToast());
        // The store still holds the old nickname, so the edit was never sent.
        assertEquals("张导演", backend.store.user("1").user_nicename);
    }
}
