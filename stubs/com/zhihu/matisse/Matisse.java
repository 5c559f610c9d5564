// Stand-in for Matisse (com.zhihu.matisse, not served): a working replacement written from the
// app's calls. from(activity) starts a picker request (SelectionCreator), which opens the system
// picker; obtainPathResult turns the picker's answer into local file paths, dropping (with a toast)
// the items that the request's filters refuse.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class Matisse {

    /** The latest request, whose count and filters apply to the answer. */
    static SelectionCreator current;

    private Matisse() {
    }

    public static SelectionCreator from(Activity activity) {
        return new SelectionCreator(activity);
    }

    public static List<String> obtainPathResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        if (data != null && data.getData() != null && !uris.contains(data.getData())) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // The count is cut after picking, since the system picker cannot cap it; Matisse's own
            // grid stops the user at the maximum.
            if (current != null && paths.size() >= current.maxSelectable) break;
            String path = current == null ? uri.getPath() : current.accept(uri);
            if (path != null) paths.add(path);
        }
        return paths;
    }
}
