/*
 * Walks the phase workflow of project 304 from both sides. Each step logs in as one party, opens a
 * fresh detail screen and acts on a phase row; then it logs in as the other party to see the
 * status now held in the store. Add, modify and stop screens finish with result 88, which returnTo
 * checks and feeds to the detail so it reloads; shows then waits for the reloaded row. Reason
 * dialogs are driven through send, and PayTask's paid flag is static, so it is reset after every
 * test.
 */
package cn.prirenia.niupianwang.view.activity;

import static cn.prirenia.niupianwang.Wait.row;
import static cn.prirenia.niupianwang.view.activity.ProjectScreens.action;
import static cn.prirenia.niupianwang.view.activity.ProjectScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.Wait;
import cn.prirenia.niupianwang.adapter.CooperationListAdapter;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J12-J15 on project 304 (publisher 5, partner 1; phase 7001 waits for payment, 7002 for the publisher's
 * confirmation): the phases, each change seen from both sides, paying, calling the other side, the schedule.
 */
@RunWith(RobolectricTestRunner.class)
public class PhaseJobsTest {
    static final String PUBLISHER = "13800000005", PARTNER = "13800000001";
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public ProjectScreens screens = new ProjectScreens();

    /**
     * Every call logs in and opens a new detail screen, and returns once the phase list uses
     * CooperationListAdapter.
     */
    OutSourcingDetailActivity as(String phone) throws Exception {
        backend.logIn(phone);
        OutSourcingDetailActivity d = screens.detail("304");
        waitFor(() -> d.recyclerApply.getAdapter() instanceof CooperationListAdapter);
        return d;
    }

    static String status(OutSourcingDetailActivity d, int i) {
        return ((TextView) row(d.recyclerApply, i).findViewById(R.id.tv_part_status)).getText().toString();
    }

    static String hint(OutSourcingDetailActivity d, int i) {
        return ((TextView) row(d.recyclerApply, i).findViewById(R.id.tv_shuoming)).getText().toString();
    }

    /** Waits for phase row i to show the status, after the screen reloads. */
    static void shows(OutSourcingDetailActivity d, int i, String status) {
        // The item count is checked first so the status is read only once the reloaded list has at
        // least i+1 rows.
        waitFor(() -> d.recyclerApply.getAdapter().getItemCount() > i && status.equals(status(d, i)));
    }

    /** A screen opened for result 88 hands it back to the detail, which reloads. */
    static void returnTo(OutSourcingDetailActivity d, Activity child) {
        // Robolectric does not hand a finished activity's result back, so it is checked here and
        // delivered to the detail by hand with the child's own intent.
        waitFor(child::isFinishing);
        assertEquals(88, shadowOf(child).getResultCode());
        shadowOf(d).receiveResult(child.getIntent(), 88, null);
    }

    /** Types text into the reason dialog and sends it. */
    static void send(String text) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_comment)).setText(text);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_send).performClick();
    }

    static void fill(View phaseRow, String name, String fee, String desc) {
        ((EditText) phaseRow.findViewById(R.id.et_phase_name)).setText(name);
        ((EditText) phaseRow.findViewById(R.id.et_phase_fee)).setText(fee);
        ((EditText) phaseRow.findViewById(R.id.et_phase_desc)).setText(desc);
        // The date field opens a DatePickerDialog; pressing its positive button accepts the date
        // it shows.
        phaseRow.findViewById(R.id.et_phase_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void rejectedPhaseIsModifiedAndThenAgreed() throws Exception {
        OutSourcingDetailActivity publisher = as(PUBLISHER);
        // Row 1 is phase 7002, waiting for the publisher's confirmation.
        assertEquals("待确认", status(publisher, 1));
        screens.tap(action(row(publisher.recyclerApply, 1), "驳回"));
        // An empty reason is refused and the dialog stays open.
        send("");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        send("预算太高");
        shows(publisher, 1, "已驳回");
        assertEquals("当前阶段已被驳回,待对方操作", hint(publisher, 1));
        assertNull(action(row(publisher.recyclerApply, 1), "修改"));

        OutSourcingDetailActivity partner = as(PARTNER);
        assertEquals("已驳回", status(partner, 1));
        screens.tap(action(row(partner.recyclerApply, 1), "修改"));
        // The modify screen opens filled with the phase's current fee, 15000.
        AddPhaseActivity modify = screens.open(screens.next(partner));
        EditText fee = row(modify.recyclerNewPhase, 0).findViewById(R.id.et_phase_fee);
        assertEquals("15000", fee.getText().toString());
        fee.setText("12000");
        screens.tap(modify.btnAddPhase);
        screens.answer("修改成功", true);
        returnTo(partner, modify);
        shows(partner, 1, "待确认");
        assertEquals("阶段已提交，等待对方确认", hint(partner, 1));
        // The partner gets no agree action on a change they submitted themselves.
        assertNull(action(row(partner.recyclerApply, 1), "同意"));

        publisher = as(PUBLISHER);
        assertEquals("¥12000", ((TextView) row(publisher.recyclerApply, 1).findViewById(R.id.tv_part_fee_value)).getText().toString());
        screens.tap(action(row(publisher.recyclerApply, 1), "同意"));
        // Agreement moves the phase to awaiting payment, stored as status 2.
        shows(publisher, 1, "待支付");
        assertEquals("2", backend.store.phases.get(1).status);
    }

    @Test
    public void addedPhaseIsDeletedOnceBothSidesAgree() throws Exception {
        OutSourcingDetailActivity partner = as(PARTNER);
        screens.tap(partner.btnAddPhase);
        AddPhaseActivity add = screens.open(screens.next(partner));
        screens.tap(add.btnAddPhase);
        screens.tap(add.btnAddPhase);
        // The add screen starts with one row; two taps make three.
        assertEquals(3, add.recyclerNewPhase.getAdapter().getItemCount());
        fill(row(add.recyclerNewPhase, 0), "试拍", "1200", "样片");
        fill(row(add.recyclerNewPhase, 1), "后期", "2000", "调色与配乐");
        fill(row(add.recyclerNewPhase, 2), "配音", "0", "旁白");
        // Deleting row 0 shifts the rest up: row 0 is now the second phase filled, row 1 the
        // zero-fee one.
        row(add.recyclerNewPhase, 0).findViewById(R.id.btn_delete).performClick();
        screens.tap(add.tvMore);
        // The zero fee is refused by a toast; raising row 1's fee to 3000 lets the submission
        // through.
        waitFor(() -> "输入的参数错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) row(add.recyclerNewPhase, 1).findViewById(R.id.et_phase_fee)).setText("3000");
        screens.tap(add.tvMore);
        screens.answer("添加成功", true);
        returnTo(partner, add);
        shows(partner, 2, "待确认");
        // Two seeded phases plus the two submitted.
        assertEquals(4, backend.store.phases.size());
        // What is sent is what the rows showed after the first row was removed.
        assertEquals("后期|2000|调色与配乐", backend.store.phases.get(2).name + "|" + backend.store.phases.get(2).money
                + "|" + backend.store.phases.get(2).desc);
        assertEquals("配音|3000|旁白", backend.store.phases.get(3).name + "|" + backend.store.phases.get(3).money
                + "|" + backend.store.phases.get(3).desc);

        // The partner first refuses the deletion, which returns phase 2 to awaiting confirmation
        // so the same request can be made again and then confirmed.
        for (boolean confirm : new boolean[]{false, true}) {
            OutSourcingDetailActivity publisher = as(PUBLISHER);
            screens.tap(action(row(publisher.recyclerApply, 2), "修改"));
            AddPhaseActivity modify = screens.open(screens.next(publisher));
            // Deleting on the modify screen asks for a reason through the dialog.
            row(modify.recyclerNewPhase, 0).findViewById(R.id.btn_delete).performClick();
            send("不需要了");
            screens.answer("删除成功", true);
            returnTo(publisher, modify);
            shows(publisher, 2, "删除待确认");

            partner = as(PARTNER);
            screens.tap(action(row(partner.recyclerApply, 2), confirm ? "确认" : "拒绝"));
            shows(partner, 2, confirm ? "删除已确认" : "待确认");
        }
    }

    @Test
    public void paidPhaseIsTerminatedOnceThePartnerConfirms() throws Exception {
        // Puts phase 0 in status 6, the state the row shows as paid after a refused termination
        // below.
        backend.store.phases.get(0).status = "6";
        OutSourcingDetailActivity partner = null;
        for (boolean confirm : new boolean[]{false, true}) {
            OutSourcingDetailActivity publisher = as(PUBLISHER);
            screens.tap(action(row(publisher.recyclerApply, 0), "终止阶段"));
            StopPhaseActivity stop = screens.open(screens.next(publisher));
            // The amount entered here becomes the real fee, shown below as ¥2000.00.
            stop.etStopMoney.setText("2000");
            stop.etStopReason.setText("需求取消");
            screens.tap(stop.findViewById(R.id.btn_stop));
            returnTo(publisher, stop);
            shows(publisher, 0, "终止待确认");
            assertEquals("已提出终止，等待对方确认", hint(publisher, 0));

            partner = as(PARTNER);
            screens.tap(action(row(partner.recyclerApply, 0), confirm ? "确认" : "拒绝"));
            shows(partner, 0, confirm ? "已终止" : "已支付");
        }
        assertEquals("¥2000.00", ((TextView) row(partner.recyclerApply, 0).findViewById(R.id.tv_part_real_fee_value)).getText().toString());

        // the cooperation stopped: the partner sees it over and adds no phase, as the publisher does
        backend.store.project("304").s_type = "6";
        // With the project's s_type at 6, a fresh detail hides the partner's add-phase button.
        OutSourcingDetailActivity stopped = as(PARTNER);
        assertEquals(View.INVISIBLE, stopped.btnAddPhase.getVisibility());
    }

    @Test
    public void paidPhaseIsCompletedAndAccepted() throws Exception {
        backend.store.phases.get(0).status = "6";
        OutSourcingDetailActivity partner = as(PARTNER);
        // Terminating is the publisher's action; the partner of a paid phase gets completing
        // instead.
        assertNull(action(row(partner.recyclerApply, 0), "终止阶段"));
        screens.tap(action(row(partner.recyclerApply, 0), "完成阶段"));
        shows(partner, 0, "完成待验收");
        assertEquals("已完成本阶段内容，等待对方验收", hint(partner, 0));

        OutSourcingDetailActivity publisher = as(PUBLISHER);
        screens.tap(action(row(publisher.recyclerApply, 0), "验收"));
        shows(publisher, 0, "已验收");
        assertEquals("¥5000", ((TextView) row(publisher.recyclerApply, 0).findViewById(R.id.tv_part_real_fee_value)).getText().toString());
    }

    @After
    public void unpaid() {
        // PayTask's paid flag is static and outlives the test, so it is cleared after each one.
        PayTask.setPaidForTests(false);
    }

    @Test
    public void phaseStaysUnpaidUntilThePaymentIsMade() throws Exception {
        assertNull(action(row(as(PARTNER).recyclerApply, 0), "去支付"));
        OutSourcingDetailActivity publisher = as(PUBLISHER);
        screens.tap(action(row(publisher.recyclerApply, 0), "去支付"));
        // With the flag unset, payment fails and the phase keeps status 2.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", backend.store.phases.get(0).status);

        PayTask.setPaidForTests(true);
        screens.tap(action(row(publisher.recyclerApply, 0), "去支付"));
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast the test marks phase 7001 paid in the store and pulls down to
        // reload before the row is checked.
        backend.store.markPaid("7001");
        Wait.pull(publisher.refreshLayout, true);
        shows(publisher, 0, "已支付");
        // After one failed and one successful attempt, exactly one payment flow entry exists.
        assertEquals(1, backend.store.flows.stream().filter(f -> "阶段支付".equals(f.name)).count());
        assertNotNull(action(row(publisher.recyclerApply, 0), "终止阶段"));
    }

    @Test
    public void partnerCallsThePublisherThroughTheMiddleNumber() throws Exception {
        OutSourcingDetailActivity partner = as(PARTNER);
        screens.tap(partner.contactAuthorButton);
        // The contact button first requests the call permission with request code 88.
        waitFor(() -> shadowOf(partner).getLastRequestedPermission() != null);
        assertEquals(88, shadowOf(partner).getLastRequestedPermission().requestCode);
        shadowOf(partner.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not answer permission requests, so the grant is applied and the
        // callback called by hand; the activity then starts the call.
        partner.onRequestPermissionsResult(88, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(partner).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        String number = call.getData().getSchemeSpecificPart();
        // The dialled number is a middle number the store maps to the partner's phone, then the
        // publisher's.
        assertEquals(PARTNER + ">" + PUBLISHER, backend.store.middle.get(number));
    }

    @Test
    public void scheduleListsTheProjectSteps() throws Exception {
        // Two logged steps for 304, listed in the order logged.
        backend.store.log("304", "达成合作");
        backend.store.log("304", "同意脚本阶段");
        OutSourcingDetailActivity publisher = as(PUBLISHER);
        screens.tap(publisher.scheduleView);
        ProjectScheduleActivity schedule = screens.open(screens.next(publisher));
        waitFor(() -> schedule.scheduleList.size() == 2);
        assertEquals("同意脚本阶段", ((TextView) row(schedule.recyclerShedule, 1).findViewById(R.id.tv_content)).getText().toString());
    }
}
