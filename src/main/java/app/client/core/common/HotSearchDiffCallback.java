/*
 * Lets DiffUtil work out the changes between an old and a new list of hot search entries. Entries
 * are matched by getSearchkey with Objects.equals, so two null keys also count as equal.
 */
package app.client.core.common;

import androidx.recyclerview.widget.DiffUtil;

import cn.prirenia.niupianwang.resultdatamodel.RecordStringData;

import java.util.List;
import java.util.Objects;

/**
 * Compares two hot keyword lists; entries with the same keyword are the same entry.
 */
public class HotSearchDiffCallback extends DiffUtil.Callback {

    public List<RecordStringData.DataBean.ListBean.RecBean> oldList;
    public List<RecordStringData.DataBean.ListBean.RecBean> newList;

    public HotSearchDiffCallback(List<RecordStringData.DataBean.ListBean.RecBean> oldList, List<RecordStringData.DataBean.ListBean.RecBean> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return Objects.equals(oldList.get(oldPosition).getSearchkey(), newList.get(newPosition).getSearchkey());
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        // Content equality is the same key test, so an entry whose key is unchanged is never
        // reported as changed and gets no rebind when only its other data differs.
        return areItemsTheSame(oldPosition, newPosition);
    }
}
