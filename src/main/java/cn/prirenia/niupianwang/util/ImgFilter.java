package cn.prirenia.niupianwang.util;

import android.content.Context;

import com.zhihu.matisse.MimeType;

import e.n.a.f.a_2;
import e.n.a.g.a.c_2;
import e.n.a.g.a.d_2;

import java.util.HashSet;
import java.util.Set;

/**
 * Size filter. Of the three constructor values, only maxSize is stored and used.
 */
public class ImgFilter extends a_2 {

    public int maxSize;

    public ImgFilter(int minSize, int sizeTime, int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public Set<MimeType> a() {
        return new HashSet<MimeType>() {
            @Override
            public boolean add(MimeType type) {
                return super.add(type);
            }
        };
    }

    @Override
    public c_2 a(Context context, d_2 item) {
        e.n.a.g.e.d_2.a(context.getContentResolver(), item.a());
        // The comparison is strict, so an item of exactly maxSize passes and null is returned.
        if (item.d > maxSize) {
            return new c_2(0, "图片过大");
        }
        return null;
    }
}
