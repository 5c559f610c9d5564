/*
 * Cuts the centered region of a source bitmap that matches the requested aspect ratio and draws it
 * as a rounded rectangle, as a Glide bitmap transformation. transform first sizes the crop region
 * and scales the corner radius to it. It then takes an output bitmap from Glide's pool, or creates
 * one, and paints the source through a shifted shader inside drawRoundRect. The result is at crop
 * size, not outWidth x outHeight, and is wrapped so it can go back to the same pool.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * 圆角矩形，图片裁剪中间部分
 */
public class CenterCropRoundedTransformation implements Transformation<Bitmap> {

    /**
     * Glide's shared bitmap pool, fetched in the constructor; it supplies the output bitmap and is
     * handed to the returned resource.
     */
    public BitmapPool bitmapPool;

    /**
     * Corner radius in output pixels; transform scales it to crop pixels before drawing.
     */
    public int radius;

    public CenterCropRoundedTransformation(int radius, Context context) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    /**
     * Adds no bytes to the digest, so the cache key does not depend on radius.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap src = resource.get();

        // Finds the largest region of src with the target aspect ratio outWidth:outHeight. For src 1000x800 and
        // target 300x200, the rate is 0.667, giving 1000x666. For target 200x300, the region is
        // 533x800.
        int width, height;
        if(outWidth>outHeight){
            float rate = (float)outHeight/outWidth;
            width = src.getWidth();
            height = (int)(src.getWidth()*rate);
            // Source too short for its full width: for src 1000x500 and target 300x200, height 666
            // exceeds 500, so height becomes 500 and width 750.
            if(height>src.getHeight()){
                height = src.getHeight();
                width = (int)(src.getHeight()*((float)outWidth/outHeight));
            }
        }else if(outWidth<outHeight){
            float rate = (float)outWidth/outHeight;
            height = src.getHeight();
            width = (int)(src.getHeight()*rate);
            // Same fallback for tall targets: src 400x800 and target 200x300 give width 533 > 400,
            // so width 400 and height 600.
            if(width>src.getWidth()){
                width = src.getWidth();
                height = (int)(src.getWidth()*((float)outHeight/outWidth));
            }
        }else{
            // Square target takes the shorter side, so 1000x800 gives 800x800.
            width = height = Math.min(src.getWidth(), src.getHeight());
        }
        //调整圆角半径大小
        float tempRate = (float)height/outHeight;
        // Keeps the corner in the same proportion to the crop height as radius is to outHeight:
        // crop height 666, outHeight 200 and radius 10 give 3.33 and then 33 after truncation.
        int cropRadius = (int)(radius*tempRate);

        // Falls back to a newly created bitmap of the same size and config if the pool yields
        // none.
        Bitmap result = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader maps source pixels one to one onto the canvas, so shifting it by the offsets
        // centers the crop: src 1000x800 cropped to 1000x666 gives offsetY 67, drawing source rows
        // 67 to 732.
        BitmapShader shader = new BitmapShader(src, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        //MATRIX处理
        int offsetX = (src.getWidth()-width)/2;
        int offsetY = (src.getHeight()-height)/2;
        if (offsetX != 0 || offsetY != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-offsetX, -offsetY);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        // Only the area inside the rounded outline is painted from the shader; nothing is drawn in
        // the corners.
        canvas.drawRoundRect(rectF, cropRadius, cropRadius, paint);

        return BitmapResource.obtain(result, bitmapPool);
    }
}
