/*
 * Rejects Matisse picker items whose size exceeds maxSize and accepts all others by returning null
 * from filter.
 */
package cn.prirenia.niupianwang.util;

import android.content.Context;

import com.zhihu.matisse.MimeType;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.HashSet;
import java.util.Set;

public class ImgFilter extends Filter {

    public int maxSize;

    public ImgFilter(int minWidth, int minHeight, int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public Set<MimeType> constraintTypes() {
        // Returns an empty set; filter below never consults it, so the size check is not limited
        // by MIME type.
        return new HashSet<MimeType>() {
            @Override
            public boolean add(MimeType type) {
                return super.add(type);
            }
        };
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        com.zhihu.matisse.internal.utils.PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
        // Strict greater-than: with maxSize 500000, an item of size 500000 passes and one of
        // 500001 is refused.
        if (item.size > maxSize) {
            return new IncapableCause(0, "图片过大");
        }
        return null;
    }
}
