/*
 * Starts a camera capture as soon as the screen opens and turns the result into a Base64 string
 * for EventBus subscribers. initData makes a timestamped file under the cache's picked folder,
 * shares it with the camera through a FileProvider URI and starts the capture with request code 1;
 * onActivityResult reads the same file back. The photoFile field is the state shared by those two
 * steps, so they must run in that order.
 */
package cn.prirenia.niupianwang.view.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.CaputureImgEvent;

import app.common.AppUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Takes one camera picture of the document named by the "title" extra and hands it to the
 * certification form as a Base64 string in a CaputureImgEvent, then closes. Leaving the camera
 * closes it without an event.
 */
public class CaputureActivity extends BaseActivity {

    public File photoFile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_caputure;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.img_more).setVisibility(View.INVISIBLE);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The camera writes the picture into this file through the "PhotoPicker" provider.
        File dir = new File(getCacheDir(), "picked");
        dir.mkdirs();
        // A millisecond timestamp gives each capture its own file name, so captures made at
        // different times never share a file.
        photoFile = new File(dir, System.currentTimeMillis() + ".jpg");
        // The write grant lets the camera app fill the file behind the provider URI.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "PhotoPicker", photoFile))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 1);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The length check skips a result that reports OK but left the file empty, treating it the
        // same as a cancel.
        if (requestCode == 1 && resultCode == RESULT_OK && photoFile.length() > 0) {
            try (FileInputStream in = new FileInputStream(photoFile)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream, which ends the loop; the whole image is held
                // in memory before encoding.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // NO_WRAP keeps the Base64 text free of line breaks.
                EventBus.getDefault().post(new CaputureImgEvent(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)));
            } catch (IOException e) {
                AppUtils.showShortToast(this, "图片文件发生错误，请重试");
            }
        }
        // Runs for every result, so the screen closes whether or not an event was posted.
        finish();
    }
}
