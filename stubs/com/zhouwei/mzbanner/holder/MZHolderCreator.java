// Stand-in for MZBannerView (com.zhouwei.mzbanner, not served): makes one view holder per banner
// page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
