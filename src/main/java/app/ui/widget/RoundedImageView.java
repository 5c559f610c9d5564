/*
 * Draws the image view's drawable clipped to a rounded rectangle with a fixed 5 px corner.
 * onMeasure sets rect to the padded area. onDraw renders the drawable into a reusable offscreen
 * bitmap, paints the rounded rectangle as a mask inside a saved layer, and then draws the bitmap
 * with SRC_IN, so only pixels over the mask remain. super.onDraw is not called, so the drawable is
 * drawn at its current bounds without the view's image matrix.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class RoundedImageView extends ImageView {

    /**
     * The padded drawing area, set in onMeasure and used as the mask outline.
     */
    public RectF rect = new RectF();
    public Bitmap bitmap;
    public int cornerRadius;
    public Paint paint;
    /**
     * SRC_IN keeps the bitmap's pixels only where the layer already holds the mask's alpha.
     */
    public PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    public BitmapShader shader;


    public RoundedImageView(Context context){
        this(context,null);
    }

    public RoundedImageView(Context context, @Nullable AttributeSet attrs){
        this(context,attrs,0);
    }

    public RoundedImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        initPaint();
    }

    public void initPaint()
    {
        paint=new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setXfermode(null);

    }

    @Override
    public void onDraw(Canvas canvas) {
        // The offscreen layer makes SRC_IN blend against the mask alone rather than against what
        // lies behind the view; restore merges it back.
        canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null, Canvas.ALL_SAVE_FLAG);
        Drawable drawable = getDrawable();
        // The bitmap is made again when the size changes, and the drawable is drawn into it on every
        // draw, so a new image or size shows; with no drawable it stays empty.
        if (bitmap == null || bitmap.getWidth() != getMeasuredWidth() || bitmap.getHeight() != getMeasuredHeight()) {
            bitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        }
        // The bitmap is reused across draws, so the previous frame is cleared first.
        bitmap.eraseColor(Color.TRANSPARENT);
        if (drawable != null) {
            Canvas bitmapCanvas = new Canvas(bitmap);
            drawable.draw(bitmapCanvas);
        }
        if (rect == null) {
            rect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }
        // The mask is drawn plainly first; its color does not matter because SRC_IN keeps only the
        // bitmap's colors.
        paint.setXfermode(null);
        canvas.drawRoundRect(rect, 5, 5, paint);
        paint.setXfermode(xfermode);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * With padding, the mask is inset: a 100x100 view with padding 10 gives rect 10,10 to 90,90,
     * and bitmap pixels in the padding are dropped.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        rect.left = getPaddingLeft();
        rect.top = getPaddingTop();
        rect.right = getMeasuredWidth() - getPaddingRight();
        rect.bottom = getMeasuredHeight() - getPaddingBottom();
    }

}
