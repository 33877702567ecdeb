/*
 * Draws a spinning image as a custom progress indicator. The constructor reads the image resource
 * from the styled attributes. Each measure pass decodes that resource and scales it to the content
 * size inside the padding. Each draw rotates the scaled bitmap a further 6 degrees about its
 * centre, offsets it by the padding and requests another draw, so the image keeps turning while
 * the view is shown.
 */
package pl.dalnevan.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import pl.dalnevan.R;

public class ProgressBarCustom extends View {
    private Paint paint;
    private Bitmap bitmap;
    private int height;
    private int width;
    private Bitmap scaledBitmap;
    private int rotation;

    Matrix matrix = new Matrix();
    private final Matrix rotationMatrix = new Matrix();

    /**
     * Stays 0 when readAttributes returns early, in edit mode or without attributes.
     */
    private int resourceId = 0;

    /**
     * The two-argument constructor used by layout-XML inflation delegates to the three-argument
     * form.
     */
    public ProgressBarCustom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBarCustom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (isInEditMode() || null == attrs) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressBarCustom);
        // Index 0 is the first attribute of the styleable. If it is not set, the default drawable
        // is used.
        resourceId = typedArray.getResourceId(0, R.drawable.progress_custom_default);
        typedArray.recycle();
    }

    private void prepareBitmap(Context context) {
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);
        }

        bitmap = BitmapFactory.decodeResource(context.getResources(),
            resourceId);

        // Scales only with a decoded bitmap and a positive content size. Otherwise any earlier
        // scaledBitmap stays in use.
        if (bitmap != null && width > 0 && height > 0) {
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (null != scaledBitmap) {
            updateMatrix(scaledBitmap);
            canvas.drawBitmap(scaledBitmap, rotationMatrix, paint);
            // Requests the next frame at once, which is what keeps the rotation moving.
            invalidate();
        }
    }

    public void updateMatrix(Bitmap bmp) {
        Matrix matrix = new Matrix();
        // The pivot is the bitmap centre, for example 24,24 for a 48x48 image. The translation is
        // applied after the rotation, so the padding shifts the already turned image.
        matrix.postRotate(rotation, bmp.getWidth() / 2, bmp.getHeight() / 2);
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());

        rotationMatrix.set(matrix);

        // Six degrees per frame gives one full turn every 60 frames.
        rotation += 6;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Content size inside the padding, for example a measured width of 100 with 10 padding on
        // each side gives 80.
        height = getMeasuredHeight() - getPaddingBottom() - getPaddingTop();
        width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        prepareBitmap(getContext());
    }
}
