/*
 * Runs a one-shot download. The constructor shows a start toast and asks HttpDownloadClient to
 * save the file under fileName in the app-specific Download directory. On success it hands the
 * file to the package installer through a content URI; on failure it only shows a toast.
 */
package app.core.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import app.common.AppUtils;
import app.net.impl.HttpDownloadClient;
import okhttp3.Call;

/**
 * Downloads an update apk into the app's external Download folder and opens the installer on it.
 * The constructor does all the work.
 */
public class ApkDownloader {

    public ApkDownloader(final Context context, String url, String fileName) {
        AppUtils.showShortToast(context, "开始下载");
        String dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
        new HttpDownloadClient().downloadFile(url, new FileCallBack(dir, fileName) {
            @Override
            public void onError(Call call, Exception e, int id) {
                AppUtils.showShortToast(context, "下载失败，请重试");
            }

            @Override
            public void onResponse(File file, int id) {
                Uri uri = FileProvider.getUriForFile(context, "PhotoPicker", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent);
            }
        });
    }
}
