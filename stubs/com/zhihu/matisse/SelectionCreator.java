// Stand-in for Matisse (com.zhihu.matisse, not served): one picker request. forResult opens the
// system picker (ACTION_GET_CONTENT) for the chosen types, several items when more than one may be
// chosen; the answer reaches the activity's onActivityResult under the request code. Counting,
// capture, thumbnail scale, theme and image engine shape a picker that draws its own grid; the
// system picker draws its own, so here they are accepted and change nothing.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {

    private final Activity activity;
    private final Context appContext;
    private Set<MimeType> types = EnumSet.noneOf(MimeType.class);
    private final List<Filter> filters = new ArrayList<>();
    int maxSelectable = 1;

    SelectionCreator(Activity activity) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        types = EnumSet.copyOf(mimeTypes);
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) {
        return this;
    }

    public SelectionCreator maxSelectable(int max) {
        maxSelectable = max;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator theme(int themeId) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        filters.add(filter);
        return this;
    }

    public void forResult(int requestCode) {
        String[] mimeTypes = new String[types.size()];
        boolean images = true;
        int i = 0;
        for (MimeType type : types) {
            mimeTypes[i++] = type.mimeType;
            images &= type.mimeType.startsWith("image/");
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(images && mimeTypes.length > 0 ? "image/*" : "*/*");
        if (mimeTypes.length > 0) intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        Matisse.current = this;
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The local path of a chosen item (content is copied into the cache's picked/ folder), or null
     * when it is not of an asked type or a filter refuses it.
     */
    String accept(Uri uri) {
        ContentResolver resolver = appContext.getContentResolver();
        String mime = resolver.getType(uri);
        if (mime == null) {
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        }
        MimeType type = null;
        for (MimeType t : types) {
            if (t.mimeType.equals(mime)) type = t;
        }
        if (!types.isEmpty() && type == null) return null;
        // Matisse reads the path from the media store; here a content item is copied into the
        // cache, so every answer has a local file. A failed copy drops the item with no toast.
        File file;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            file = new File(uri.getPath());
        } else {
            file = copy(resolver, uri);
            if (file == null) return null;
        }
        Item item = new Item(uri, mime, file.length());
        // The filters run after the pick, and a refusal drops the item with a toast; Matisse runs
        // them as the user taps an item in its grid. When no types were asked for, type is null,
        // so any filter limited to types is skipped.
        for (Filter filter : filters) {
            Set<MimeType> constraint = filter.constraintTypes();
            if (!constraint.isEmpty() && !constraint.contains(type)) continue;
            IncapableCause cause = filter.filter(appContext, item);
            if (cause != null) {
                Toast.makeText(appContext, cause.message, Toast.LENGTH_SHORT).show();
                return null;
            }
        }
        return file.getPath();
    }

    private File copy(ContentResolver resolver, Uri uri) {
        File dir = new File(appContext.getCacheDir(), "picked");
        File file = new File(dir, System.currentTimeMillis() + "_" + String.valueOf(uri.getLastPathSegment()).replaceAll("[^A-Za-z0-9._-]", "_"));
        dir.mkdirs();
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
