/*
 * Checks how the app's list adapters bind their rows: text colour by status, which phase actions
 * each side is offered, that a rebound row keeps nothing of its last item, that comment taps reach
 * a listener, and when the VIP badge shows. Each adapter is shown through row(), which lays it out
 * in a real RecyclerView so view holders exist. rebound() rebinds that same RecyclerView after a
 * test changes the backing list with set(). Listener interfaces are stood up by recorder()
 * proxies, which append to the shared calls list, so each test reads calls in the order its clicks
 * happened.
 */
package cn.prirenia.niupianwang.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.CommentLIstData;
import cn.prirenia.niupianwang.resultdatamodel.CreatorListData;
import cn.prirenia.niupianwang.resultdatamodel.FindPersonData;
import cn.prirenia.niupianwang.resultdatamodel.OutSourcingDetailData.DataBeanX.ListBean.ChildBean;
import cn.prirenia.niupianwang.resultdatamodel.OutSourcingDetailData.DataBeanX.ListBean.PhaseBean;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {

    /**
     * JUnit makes a new instance for every test, so each test gets its own set-up activity and an
     * empty calls list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Gson gson = new Gson();
    /**
     * Each entry is {method name, arg0, arg1, ...}, so calls.get(0)[0] is the name of the first
     * recorded call and [1] its first argument.
     */
    private final List<Object[]> calls = new ArrayList<>();

    /** Shows the adapter in a laid-out RecyclerView, as the screens do, and returns row i. */
    private View row(RecyclerView.Adapter<?> adapter, int i) {
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        // Setting the recycler as the content view replaces the one from any earlier row() call,
        // so a second row() on the same adapter always binds afresh in a new RecyclerView.
        activity.setContentView(recycler, new ViewGroup.LayoutParams(1080, 5000));
        // A fixed 1080 by 5000 pixel size lays out every row of these short lists;
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, and
        // .itemView would then throw.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 5000);
        return recycler.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Binds again the rows of the list that shows row, after its items changed, and returns row i. */
    private View rebound(View row, int i) {
        // Item views are direct children of their RecyclerView, so the parent of a row from row()
        // is the list that shows it.
        RecyclerView recycler = (RecyclerView) row.getParent();
        // notifyDataSetChanged alone rebinds nothing; the measure and layout pass that follows is
        // what binds the holders again to the changed items.
        recycler.getAdapter().notifyDataSetChanged();
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 5000);
        return recycler.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A listener of the given type that records each call as {method name, args...}. */
    @SuppressWarnings("unchecked")
    private <L> L recorder(Class<L> type) {
        // The handler answers every method of the interface by returning null, which suits the
        // void listener methods recorded here.
        return (L) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // args is null for a method without parameters, so an empty array stands in before the
            // method name is put at index 0.
            List<Object> call = new ArrayList<>(Arrays.asList(args == null ? new Object[0] : args));
            call.add(0, method.getName());
            calls.add(call.toArray());
            return null;
        });
    }

    @Test
    public void rightsAreBlackWhenHeldAndGreyOtherwise() {
        // Row 1 binds the second item, 12. Without a setStatus call it shows in black.
        RightsListAdapter adapter = new RightsListAdapter(Arrays.asList(1, 12), activity);
        TextView held = row(adapter, 1).findViewById(R.id.tv_rights_item);
        assertEquals("课程免费学", held.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.black), held.getCurrentTextColor());

        // setStatus notifies no one here; the next row() call builds a new RecyclerView, which
        // binds the row again with the new status.
        adapter.setStatus(1);
        TextView notHeld = row(adapter, 1).findViewById(R.id.tv_rights_item);
        assertEquals(activity.getResources().getColor(R.color.color_999999), notHeld.getCurrentTextColor());
    }

    @Test
    public void aPhaseOffersItsActionsOnlyToTheSideWhoseTurnItIs() {
        // Phase 7 has status 1 and s_s 1, phase 8 has status 1 and s_s 0, and phase 9 has status 2
        // and no s_s. With false as the third argument, only phase 7 gets actions, three of them.
        List<PhaseBean> phases = Arrays.asList(
                gson.fromJson("{\"id\":\"7\",\"status\":\"1\",\"s_s\":1}", PhaseBean.class),
                gson.fromJson("{\"id\":\"8\",\"status\":\"1\",\"s_s\":0}", PhaseBean.class),
                gson.fromJson("{\"id\":\"9\",\"status\":\"2\"}", PhaseBean.class));
        CooperationListAdapter provider = new CooperationListAdapter(phases, activity, false);
        provider.setListener(recorder(CooperationListAdapter.PhaseActionListener.class));

        ViewGroup toConfirm = row(provider, 0).findViewById(R.id.ll_operation);
        assertEquals(3, toConfirm.getChildCount());
        // The first button reports agreePhase with the phase id as its first argument, here "7".
        toConfirm.getChildAt(0).performClick();
        assertEquals("agreePhase", calls.get(0)[0]);
        assertEquals("7", calls.get(0)[1]);
        assertEquals(0, ((ViewGroup) row(provider, 1).findViewById(R.id.ll_operation)).getChildCount());
        assertEquals(0, ((ViewGroup) row(provider, 2).findViewById(R.id.ll_operation)).getChildCount());

        // Given true, the same list offers phase 9 a pay button as its first action. No listener
        // is set, because only the button text is read.
        CooperationListAdapter client = new CooperationListAdapter(phases, activity, true);
        TextView pay = (TextView) ((ViewGroup) row(client, 2).findViewById(R.id.ll_operation)).getChildAt(0);
        assertEquals("去支付", pay.getText().toString());
    }

    @Test
    public void aRowBoundToAnotherItemShowsNothingOfItsLastOne() {
        // The list holds one phase with status 7 and an n_times value. It is replaced in place by
        // a phase with status 1 and s_s 1, so the same row is rebound to an item of a different
        // kind.
        List<PhaseBean> phases = new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"id\":\"7\",\"status\":\"7\",\"n_times\":\"2026-01-02\"}", PhaseBean.class)));
        View done = row(new CooperationListAdapter(phases, activity, true), 0);
        phases.set(0, gson.fromJson("{\"id\":\"8\",\"status\":\"1\",\"s_s\":1}", PhaseBean.class));
        View toConfirm = rebound(done, 0);
        assertEquals(3, ((ViewGroup) toConfirm.findViewById(R.id.ll_operation)).getChildCount());
        // After rebinding, the row must show the three actions of the new phase and must hide
        // tv_real_date_value.
        assertEquals(View.GONE, toConfirm.findViewById(R.id.tv_real_date_value).getVisibility());

        List<ChildBean> applicants = new ArrayList<>(Arrays.asList(gson.fromJson("{\"id\":\"1\"}", ChildBean.class)));
        ApplyListAdapter apply = new ApplyListAdapter(applicants, activity, true);
        apply.setListener(recorder(ApplyListAdapter.ApplyListener.class));
        View chosen = row(apply, 0);
        // Clicking tv_start_coo changes the row for applicant 1. Applicant 2 must then show the
        // plain round_eeeeee_15 background.
        chosen.findViewById(R.id.tv_start_coo).performClick();
        applicants.set(0, gson.fromJson("{\"id\":\"2\"}", ChildBean.class));
        // Each getDrawable call returns a new Drawable, so the backgrounds are compared by their
        // constant state.
        assertEquals(activity.getDrawable(R.drawable.round_eeeeee_15).getConstantState(),
                rebound(chosen, 0).findViewById(R.id.tv_start_coo).getBackground().getConstantState());

        // The first person has one video; the second has no video field, so the nested list
        // rebound for them must have no adapter at all.
        List<FindPersonData.DataBean.ListBean> people = new ArrayList<>(Arrays.asList(gson.fromJson(
                "{\"profession\":{},\"video\":[{\"id\":\"102\"}]}", FindPersonData.DataBean.ListBean.class)));
        View withVideos = row(new FindPersonAdapter(people, activity), 0);
        people.set(0, gson.fromJson("{\"profession\":{}}", FindPersonData.DataBean.ListBean.class));
        assertNull(((RecyclerView) rebound(withVideos, 0).findViewById(R.id.recycler_find_product)).getAdapter());
    }

    @Test
    public void commentTapsReachTheCommentListener() {
        // The comment has two replies; only the second carries is_author 1.
        CommentLIstData.DataBean.ListBean comment = gson.fromJson("{\"id\":\"1\",\"content\":\"好片\","
                + "\"avatar\":{\"user_nicename\":\"甲\"},\"child\":["
                + "{\"id\":\"2\",\"avatar\":\"a.png\",\"username\":\"乙\",\"content\":\"同意\"},"
                + "{\"id\":\"3\",\"avatar\":\"b.png\",\"username\":\"丙\",\"content\":\"谢谢\",\"is_author\":1}]}",
                CommentLIstData.DataBean.ListBean.class);
        CommentListAdapter.CommentActionListener listener = recorder(CommentListAdapter.CommentActionListener.class);
        CommentListAdapter comments = new CommentListAdapter(new ArrayList<>(Arrays.asList(comment)), activity);
        comments.setListener(listener);

        View row = row(comments, 0);
        // Three taps in this order give calls 0, 1 and 2: the whole row, tv_reply, which passes
        // the first reply, and tv_reply_num, which passes the full child list.
        row.performClick();
        row.findViewById(R.id.tv_reply).performClick();
        row.findViewById(R.id.tv_reply_num).performClick();
        assertEquals(Arrays.asList("onCommentClick", comment), Arrays.asList(calls.get(0)));
        assertEquals(Arrays.asList("onReplyClick", comment.getChild().get(0)), Arrays.asList(calls.get(1)));
        assertEquals(Arrays.asList("onRepliesClick", comment.getChild()), Arrays.asList(calls.get(2)));

        CommentReplyListAdapter replies = new CommentReplyListAdapter(comment.getChild(), activity);
        // The reply adapter shares the same recorder, so its first tap lands at calls index 3.
        replies.setReplyListener(listener);
        View byAuthor = row(replies, 1);
        assertEquals(View.VISIBLE, byAuthor.findViewById(R.id.tv_is_author).getVisibility());
        // A reply not by the author hides the badge as INVISIBLE, not GONE, so the badge keeps its
        // space.
        assertEquals(View.INVISIBLE, row(replies, 0).findViewById(R.id.tv_is_author).getVisibility());
        byAuthor.performClick();
        assertEquals(Arrays.asList("onReplyClick", comment.getChild().get(1)), Arrays.asList(calls.get(3)));
    }

    @Test
    public void onlyOrganisationsCarryTheVipBadge() {
        // Ranks "3" and "4" are compared; the badge shows for the first and stays INVISIBLE for
        // the second.
        CreatorRecyclerAdapter adapter = new CreatorRecyclerAdapter(Arrays.asList(
                gson.fromJson("{\"kqy_rank_id\":\"3\"}", CreatorListData.DataBean.ListBean.class),
                gson.fromJson("{\"kqy_rank_id\":\"4\"}", CreatorListData.DataBean.ListBean.class)), activity);
        assertEquals(View.VISIBLE, row(adapter, 0).findViewById(R.id.img_vip).getVisibility());
        assertEquals(View.INVISIBLE, row(adapter, 1).findViewById(R.id.img_vip).getVisibility());
    }
}
