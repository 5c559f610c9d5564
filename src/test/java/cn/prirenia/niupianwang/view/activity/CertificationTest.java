/*
 * Drives the certification flow under Robolectric against the backend rule. A logged-in user
 * reaches the choice screen from the Me tab, picks the personal or company path, and answers the
 * camera intent with a small file. The user then fills the form through its address and option
 * popups and its date dialog, and submits. formWithPicture brings a form to the point where the
 * recognition upload and the option lists have arrived; pick, pickPlace and pickYear work its
 * popups and dialog; commit waits for the success panel. Each test then checks the backend store
 * and, for successful submissions, reopens the stored record from the settings screen.
 */
package cn.prirenia.niupianwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import app.common.AppUtils;
import backend.Store;
import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.Screens;
import cn.prirenia.niupianwang.Wait;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Screens screens = new Screens();

    /**
     * Runs before every test and so before every helper: it logs in the user whose id the store
     * later answers to as "4", and grants camera and storage permissions so the capture and
     * picture-pick steps find them already granted.
     */
    @Before
    public void logIn() throws Exception {
        Wait.forgetFileRoots();
        backend.logIn("13800000004");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The choice opens the form, the form the capture screen, the camera takes the picture, the
     * recognition answers.
     */
    private RecognizationCaputureActivity formWithPicture(int type) throws Exception {
        // Type 0 takes the personal button and any other value the company button; either way the
        // choice screen must finish once the form is opened.
        AuthenticateActivity choice = MeTab.open(screens, R.id.tv_user_category);
        RecognizationCaputureActivity form = MeTab.next(screens, choice, type == 0 ? R.id.btn_auth_personal : R.id.btn_auth_company);
        assertTrue(choice.isFinishing());
        Intent capture = screens.next(form);
        // The form starts the capture screen at once, and its title extra tells which document is
        // being photographed, so it differs between the two paths.
        assertEquals(type == 0 ? "二代身份证拍照" : "营业执照拍照", capture.getStringExtra("title"));
        CaputureActivity camera = screens.open(capture);
        // The camera screen starts the system image-capture intent on opening; the test answers
        // that intent itself instead of a real camera.
        Intent shot = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The photo file must exist with content before RESULT_OK is delivered, since the result
        // handler uploads whatever photoFile holds.
        Files.write(camera.photoFile.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 5, 6, 7});
        shadowOf(camera).receiveResult(shot, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        // identityImagePath turns into an "/upload/" path only after the backend answers, and the
        // province list plus either the job list (personal) or the range list (company) load
        // alongside it. The empty name afterwards shows the recognition fills nothing in.
        Wait.until("the recognition and the lists", () -> form.identityImagePath.startsWith("/upload/")
                && !form.provinceList.isEmpty() && (type == 0 ? !form.jobList.isEmpty() : !form.rangeList.isEmpty()));
        assertEquals("", form.tvTrueName.getText().toString());
        return form;
    }

    /** The certification record, from the settings as the Me tab opens them for a certified user. */
    private ReInfoActivity fromSettings(String rank) {
        // Settings is opened with the user's rank as its "type" extra, as the Me tab opens it for
        // a certified user, and the certification entry is tapped from there.
        return MeTab.next(screens, screens.open(SettingsActivity.class, new Intent().putExtra("type", rank)),
                R.id.cons_authenticate);
    }

    private void pick(RecognizationCaputureActivity form, int row) {
        Wait.click(Wait.row(form.popupContentView.findViewById(R.id.recycler_address), row));
    }

    /**
     * Picks province row 2, then city row 1, then area row 1 in the same popup. Each pick replaces
     * displayedAddressList with the next level, so the waits on its first entry are needed before
     * the next tap, or the tap would land on the previous level's rows.
     */
    private void pickPlace(RecognizationCaputureActivity form, View field) {
        Wait.click(field);
        pick(form, 2);
        Wait.until("the cities", () -> form.displayedAddressList.get(0).getName().equals("广州市"));
        pick(form, 1);
        Wait.until("the areas", () -> form.displayedAddressList.get(0).getName().equals("福田区"));
        pick(form, 1);
        form.popupWindow.dismiss();
    }

    /**
     * Only the year is read back by the tests, so the dialog is set to January 1 of that year and
     * confirmed with its positive button.
     */
    private void pickYear(View field, int year) {
        Wait.click(field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, 0, 1);
        Wait.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * The success panel appears only once the backend has accepted the submission; tapping its OK
     * button must close the form.
     */
    private void commit(RecognizationCaputureActivity form) {
        Wait.click(form.btnCommit);
        Wait.until("the submission", () -> form.llSuccess.getVisibility() == View.VISIBLE);
        Wait.click(form.findViewById(R.id.btn_ok));
        assertTrue(form.isFinishing());
    }

    @Test
    public void thePersonalFormIsSubmittedStoredShownAndPrefilledForEditing() throws Exception {
        RecognizationCaputureActivity form = formWithPicture(0);
        form.tvTrueName.setText("王小剪");
        form.tvIdNum.setText("44010619950505123X");
        pickPlace(form, form.tvAddress);
        assertEquals("广东省 深圳市 南山区", form.tvAddress.getText().toString());
        // The job popup's row 2 is expected to store profession "3" and to show the same job title
        // on the record and on the edit screen.
        Wait.click(form.tvJob);
        pick(form, 2);
        form.popupWindow.dismiss();
        pickYear(form.tvYears, 2018);
        // Tapping the proof field starts a picker; the test answers it with a file URI and waits
        // until proofImagePath becomes an uploaded path.
        Wait.click(form.tvProve);
        File proof = File.createTempFile("proof", ".jpg");
        Files.write(proof.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1});
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(proof)));
        Wait.until("the proof upload", () -> form.proofImagePath.startsWith("/upload/"));
        commit(form);

        // A personal submission is expected to give rank "4", while the company test expects "3".
        // The area code is the one picked through pickPlace.
        Store.User user = backend.store.user("4");
        assertEquals("4", user.rank);
        assertEquals("3", user.person.get("profession"));
        assertEquals("440305", user.person.get("area"));
        assertEquals(form.identityImagePath, user.person.get("identity_img"));

        ReInfoActivity info = fromSettings("4");
        Wait.until("the record", () -> info.tvTrueName.getText().toString().equals("王小剪"));
        assertEquals("已认证", info.tvReStatus.getText().toString());
        assertEquals("剪辑师", info.tvJob.getText().toString());
        assertEquals("广东省 深圳市", info.tvAddressP.getText().toString());

        // The edit screen opened from the record must not start the capture screen, as a fresh
        // form does. Instead it prefills from the stored record, including the year and areaCode.
        RecognizationCaputureActivity edit = MeTab.next(screens, info, R.id.btn_modify_info);
        assertEquals(null, shadowOf(edit).getNextStartedActivity());
        Wait.until("the stored record", () -> edit.tvIdNum.getText().toString().equals("44010619950505123X"));
        assertEquals("剪辑师", edit.tvJob.getText().toString());
        assertEquals("2018", edit.tvYears.getText().toString());
        assertEquals("440305", edit.areaCode);
    }

    @Test
    public void theCompanyFormIsSubmittedStoredAndShown() throws Exception {
        RecognizationCaputureActivity form = formWithPicture(1);
        form.tvCompanyName.setText("广州剪影文化有限公司");
        form.tvCode.setText("91440106MA5D000004");
        form.tvLeaderName.setText("王剪");
        form.tvLeaderPhone.setText("13800000004");
        // The founding date goes through the same year dialog as the personal form's years field.
        pickYear(form.tvRiseDate, 2019);
        Wait.click(form.tvScale);
        // The scale popup's row 1 is shown as a size range and expected to be stored as scale "2".
        pick(form, 1);
        form.popupWindow.dismiss();
        assertEquals("11-50人", form.tvScale.getText().toString());
        form.tvWebsite.setText("www.jianying.example");
        pickPlace(form, form.tvCompanyArea);
        // picked again, a province alone: the first pick's city and area go with it
        Wait.click(form.tvCompanyArea);
        pick(form, 1);
        form.popupWindow.dismiss();
        form.tvWorkAddress.setText("天河路1号");
        commit(form);

        Store.User user = backend.store.user("4");
        assertEquals("3", user.rank);
        // The joined string being exactly "|" means city and area are both stored as empty
        // strings; a null would print as "null".
        assertEquals("|", user.company.get("city") + "|" + user.company.get("area"));
        assertEquals("2", user.company.get("scale"));
        assertEquals(form.identityImagePath, user.company.get("license_img"));
        ReInfoActivity info = fromSettings("3");
        Wait.until("the record", () -> info.tvCompany.getText().toString().equals("广州剪影文化有限公司"));
        assertEquals("机构认证", info.tvReCategoryCompany.getText().toString());
        assertEquals("王剪", info.tvLeaderName.getText().toString());
    }

    @Test
    public void loggedOutTheChoiceLeadsToLogin() {
        // With the login preference false, the choice screen must send the user to the login
        // screen and stay open underneath it.
        AppUtils.saveBooleanPref(false, "isLogin", RuntimeEnvironment.getApplication());
        AuthenticateActivity choice = screens.open(AuthenticateActivity.class, new Intent());
        Wait.click(choice.btnAuthPersonal);
        assertEquals(LoginActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
        assertFalse(choice.isFinishing());
    }

    @Test
    public void anIncompleteFormIsRefusedBeforeSendingAndABadIdNumberByTheServer() throws Exception {
        // The checks run in order, and the first empty field stops the submit with a toast. An
        // empty name is reported first; with everything but the proof filled, the missing proof is
        // reported next.
        RecognizationCaputureActivity form = formWithPicture(0);
        Wait.click(form.btnCommit);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        form.tvTrueName.setText("王小剪");
        form.tvIdNum.setText("12345");
        form.tvAddress.setText("广东省 深圳市 南山区");
        form.tvJob.setText("剪辑师");
        form.tvYears.setText("2018");
        Wait.click(form.btnCommit);
        assertEquals("证明材料不能为空", ShadowToast.getTextOfLatestToast());
        // Setting a proof path by hand passes the local checks, so the request reaches the server,
        // which refuses the five-digit ID number. The success panel then stays hidden and no
        // personal record is stored.
        form.proofImagePath = "/img/d.jpg";
        Wait.click(form.btnCommit);
        Wait.until("the refusal", () -> "认证失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, form.llSuccess.getVisibility());
        assertEquals(null, backend.store.user("4").person);
    }
}
