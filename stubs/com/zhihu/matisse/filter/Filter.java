// Stand-in for Matisse (com.zhihu.matisse, not served): a rule that a chosen item must pass.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/**
 * Lacks Matisse's needFiltering helper and its MIN, MAX and K size constants, so a subclass must
 * check the item's type itself.
 */
public abstract class Filter {
    /** The types this filter applies to; an empty set applies it to every item. */
    public abstract Set<MimeType> constraintTypes();

    /** Null when the item passes, otherwise why it can't be chosen. */
    public abstract IncapableCause filter(Context context, Item item);
}
