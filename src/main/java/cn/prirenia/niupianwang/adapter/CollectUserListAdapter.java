/*
 * Reuses the user search rows for followed users and turns their follow taps into concern clicks.
 * The adapter registers itself as its own FollowListener, and each onFollow goes to the
 * ConcernListener set most recently.
 */
package cn.prirenia.niupianwang.adapter;

import android.content.Context;

import cn.prirenia.niupianwang.resultdatamodel.CollectUserListData;

import java.util.List;

/**
 * The users one follows. Rows are those of the user search results; a tap on a row's follow
 * button reaches the ConcernListener with that user's id.
 */
public class CollectUserListAdapter extends SearchResultUserAdapter implements SearchResultUserAdapter.FollowListener {

    public ConcernListener concernListener;

    public CollectUserListAdapter(List<CollectUserListData.DataBean.ListBean> list, Context context) {
        super(list, context);
        // setListener(this) cannot bind to the ConcernListener overload below, because the adapter
        // is not a ConcernListener, so it resolves to the inherited follow hook.
        setListener(this);
    }

    public void setListener(ConcernListener concernListener) {
        this.concernListener = concernListener;
    }

    @Override
    public void onFollow(String userId) {
        // The user id passes through unchanged, and a ConcernListener has to be set before the
        // first follow tap.
        concernListener.onConcernClick(userId);
    }

    public interface ConcernListener {
        void onConcernClick(String userId);
    }
}
