/*
 * Thin wrappers around Glide 4 that load a URL into an ImageView. The many load, loadImage,
 * display and loadPicture names all reach the same two calls, one with a placeholder and one
 * without. A few methods add centre-crop, no animation or rounded corners. The class also saves a
 * Bitmap to the gallery and snapshots a View into a Bitmap.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.ui.widget.CenterCropRoundedTransformation;

/**
 * 图片加载（Glide 4）
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static void load(Context context, String url, ImageView view, int placeholder) {
        // The same drawable shows while loading and on failure, so a bad URL leaves the
        // placeholder in place.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        load(context, url, view, placeholder);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView view, int placeholder) {
        load(context, url, view, placeholder);
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView view, int placeholder) {
        load(context, url, view, placeholder);
    }

    public static void display(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    public static void loadPicture(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    public static void loadCover(Context context, String url, ImageView view) {
        Glide.with(context).load(url).centerCrop().into(view);
    }

    /** CircleImageView draws its own circle and cannot take Glide's cross-fade. */
    public static void loadAvatar(Context context, String url, ImageView view) {
        Glide.with(context).load(url).dontAnimate().into(view);
    }

    public static void displayRound(Context context, String url, ImageView view) {
        // The corner radius is 4 dp converted to pixels, for example 12 px at density 3.0.
        Glide.with(context).load(url).transform(new CenterCropRoundedTransformation(ScreenUtils.dpToPx(context, 4), context)).into(view);
    }

    /** Saves to the system gallery and says whether it worked. */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        // insertImage returns null on failure, and both the toast and the return value follow that
        // result. The title carries the current time in milliseconds.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "qrcode_" + System.currentTimeMillis(), null);
        AppUtils.showShortToast(context, uri != null ? "已保存到相册" : "保存失败");
        return uri;
    }

    public static Bitmap captureView(View view) {
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
