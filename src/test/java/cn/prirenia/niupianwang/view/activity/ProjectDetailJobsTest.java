/*
 * Exercises the outsourcing project detail for a visitor, an applicant and the publisher. Each
 * test seeds the backend store, logs in or not, opens the detail through ProjectScreens and taps
 * its views. It then checks both the screen and the store records the taps changed.
 * screens.started pops the next launched intent and checks its target class.
 */
package cn.prirenia.niupianwang.view.activity;

import static cn.prirenia.niupianwang.Wait.row;
import static cn.prirenia.niupianwang.view.activity.ProjectScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import backend.Store;
import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** J9-J11: an outsourcing project's detail, applying to it, and the publisher's side of recruiting. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailJobsTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public ProjectScreens screens = new ProjectScreens();

    @Test
    public void visitorSeesTheProjectOpensTheAgreementAndMustLogInToApply() throws Exception {
        // Not logged in, the detail still loads, with the sign-up button visible.
        OutSourcingDetailActivity d = screens.detail("301");
        assertEquals("品牌宣传片拍摄", d.tvName.getText().toString());
        assertEquals("8000", d.tvPrice.getText().toString());
        assertEquals("工作地点：北京市北京市朝阳区", d.tvAddress.getText().toString());
        assertEquals(View.VISIBLE, d.btnSignIn.getVisibility());

        Spanned agreement = (Spanned) d.tvProtocol.getText();
        // The agreement text carries a ClickableSpan; clicking it opens the web view with an asset
        // URL.
        agreement.getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(d.tvProtocol);
        String url = screens.started(d, WebViewActivity.class).getStringExtra("url");
        assertEquals("file:////android_asset/protocol.html", url);
        // The asset is opened by the URL's last path segment to check it is the agreement page.
        try (InputStream page = d.getAssets().open(url.substring(url.lastIndexOf('/') + 1))) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<title>临时招募协议</title>"));
        }
        // Signing up while logged out leads to the login screen.
        screens.tap(d.btnSignIn);
        screens.started(d, LoginActivity.class);
    }

    @Test
    public void applicantAppliesAndThePublisherSeesTheApplication() throws Exception {
        backend.logIn("13800000001");
        OutSourcingDetailActivity d = screens.detail("302");
        screens.tap(d.btnSignIn);
        // Signing up switches to the application form, with the phone prefilled and a description
        // counter at 0 of 10.
        waitFor(() -> d.viewswitcher.getDisplayedChild() == 1);
        assertEquals("13800000001", d.etPhone.getText().toString());
        assertEquals("提交报名(0/10)", d.btnSignInNow.getText().toString());
        screens.tap(d.btnSignInNow);
        // An empty description is refused by a toast, and the store keeps its two seeded entries.
        assertEquals("能力简述不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.store.enters.size());

        d.etDescription.setText("五年剪辑经验");
        screens.tap(d.btnSignInNow);
        // The third entry appears once the application is sent.
        waitFor(() -> backend.store.enters.size() == 3);
        screens.answer("提交报名成功", true);
        assertTrue(d.isFinishing());

        backend.logIn("13800000005");
        // As the publisher of 302, the same screen lists applicants, showing the description just
        // sent.
        OutSourcingDetailActivity mine = screens.detail("302");
        assertEquals("报名人列表", mine.tvApplyList.getText().toString());
        View applicant = row(mine.recyclerApply, 0);
        assertEquals("张导演", ((TextView) applicant.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("五年剪辑经验", ((TextView) applicant.findViewById(R.id.tv_apply)).getText().toString());
    }
    @Test
    public void applicationsTheServerRefusesShowTheirDialogs() throws Exception {
        backend.logIn("13800000004");
        OutSourcingDetailActivity d = screens.detail("301");
        screens.tap(d.btnSignIn);
        // User 4 is not certified: the dialog leads to the authentication screen and the form
        // never shows.
        screens.answer("非认证用户", true);
        screens.started(d, AuthenticateActivity.class);
        assertEquals(0, d.viewswitcher.getDisplayedChild());

        // With the application limit at 0, the form still opens, but a dialog says it is full and
        // submitting is disabled.
        backend.store.apply_limit = 0;
        backend.logIn("13800000001");
        OutSourcingDetailActivity full = screens.detail("301");
        screens.tap(full.btnSignIn);
        waitFor(() -> full.viewswitcher.getDisplayedChild() == 1);
        assertEquals(d.getString(R.string.apply_full), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_content)).getText().toString());
        assertFalse(full.btnSignInNow.isEnabled());
    }

    @Test
    public void publisherRunsRecruitingAndStartsCooperation() throws Exception {
        // A second entry on 301, from user 1, becomes row 1 of the applicant list.
        Store.Enter second = new Store.Enter();
        second.id = "6003";
        second.pid = "301";
        second.uid = "1";
        second.phone = "13800000001";
        second.desc = "导演";
        backend.store.enters.add(second);
        backend.logIn("13800000005");
        OutSourcingDetailActivity d = screens.detail("301");
        Store.Project project = backend.store.projects.get(0);

        // The close button toggles recruiting: status 5 while closed, 3 when reopened, its label
        // changing each time.
        screens.tap(d.tvClose);
        waitFor(() -> "开启招募".equals(d.tvClose.getText().toString()));
        assertEquals("5", project.status);
        screens.tap(d.tvClose);
        waitFor(() -> "关闭招募".equals(d.tvClose.getText().toString()));
        assertEquals("3", project.status);

        // The candidate button toggles the seeded entry's is_person between 2 and 1.
        screens.tap(row(d.recyclerApply, 0).findViewById(R.id.tv_waiting));
        waitFor(() -> "取消候选".equals(((TextView) row(d.recyclerApply, 0).findViewById(R.id.tv_waiting)).getText().toString()));
        assertEquals("2", backend.store.enters.get(1).is_person);
        screens.tap(row(d.recyclerApply, 0).findViewById(R.id.tv_waiting));
        waitFor(() -> "1".equals(backend.store.enters.get(1).is_person));
        // Tapping the row itself opens the applicant's page, user 3.
        screens.tap(row(d.recyclerApply, 0));
        assertEquals("3", screens.started(d, UserHostPageActivity.class).getStringExtra("userid"));
        // Refusing sets the entry's state to 4 and disables the refuse button.
        screens.tap(row(d.recyclerApply, 0).findViewById(R.id.tv_refuse));
        waitFor(() -> !row(d.recyclerApply, 0).findViewById(R.id.tv_refuse).isEnabled());
        assertEquals(4, backend.store.enters.get(1).state);

        screens.tap(row(d.recyclerApply, 1).findViewById(R.id.tv_start_coo));
        CommitCooperationActivity coo = screens.open(screens.next(d));
        assertEquals("工作地点：北京市北京市朝阳区", coo.tvAddress.getText().toString());
        coo.etAmount.setText("6000");
        // Tapping the payment way switches it to offline settlement, stored as pay_way 1 on
        // submit.
        screens.tap(coo.tvPayWay);
        assertEquals("线下自行结算", coo.tvPayWay.getText().toString());
        screens.tap(coo.btnCommitCoo);
        // With the agreement unchecked, submitting is refused by a toast.
        assertEquals("请阅读并同意临时招募协议", ShadowToast.getTextOfLatestToast());
        coo.checkbox.setChecked(true);
        screens.tap(coo.btnCommitCoo);
        waitFor(coo::isFinishing);
        // The cooperation screen finishes with result 88, which is handed to the detail by hand
        // because Robolectric does not deliver it.
        assertEquals(88, shadowOf(coo).getResultCode());
        assertEquals("1", project.pay_way);

        shadowOf(d).receiveResult(coo.getIntent(), 88, null);
        // The reloaded detail shows the add-phase button and the partner's name, and the project's
        // status becomes 4.
        waitFor(() -> d.btnAddPhase.getVisibility() == View.VISIBLE);
        assertEquals("张导演", d.usernameView.getText().toString());
        assertEquals("4", project.status);
    }
}
