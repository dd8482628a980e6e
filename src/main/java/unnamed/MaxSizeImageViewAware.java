/*
 * Adapts an ImageView for Universal Image Loader: decoded images are set directly on the view, and
 * animated drawables are started. When the laid-out size is not positive, the target size falls
 * back to the view's maximum width or height. readMaxDimension reads those maximums from
 * ImageView's private mMaxWidth and mMaxHeight fields by reflection.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ViewAware;
import com.nostra13.universalimageloader.utils.L;

import java.lang.reflect.Field;

public class MaxSizeImageViewAware extends ViewAware {

    public MaxSizeImageViewAware(ImageView imageView) {
        super(imageView);
    }

    public MaxSizeImageViewAware(ImageView imageView, boolean checkActualViewSize) {
        super(imageView, checkActualViewSize);
    }

    @Override
    protected void setImageDrawableInto(Drawable drawable, View view) {
        ImageView imageView = (ImageView) view;
        imageView.setImageDrawable(drawable);
        // An AnimationDrawable does not play until start() is called, so without this only its
        // first frame would show.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    protected void setImageBitmapInto(Bitmap bitmap, View view) {
        ImageView imageView = (ImageView) view;
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public ViewScaleType getScaleType() {
        // viewRef may have been cleared once the view was collected; the superclass value is used
        // in that case.
        ImageView imageView = (ImageView) viewRef.get();
        if (imageView != null) {
            return ViewScaleType.fromImageView(imageView);
        }
        return super.getScaleType();

    }

    @Override
    public int getHeight() {
        int height = super.getHeight();
        // Only a size of zero or less falls back; for a view not yet laid out whose maximum height
        // is 300, this returns 300.
        if (height <= 0) {
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                height = MaxSizeImageViewAware.readMaxDimension(imageView, "mMaxHeight");
            }
        }
        return height;
    }

    @Override
    public int getWidth() {
        int width = super.getWidth();
        if (width <= 0) {
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                width = MaxSizeImageViewAware.readMaxDimension(imageView, "mMaxWidth");
            }
        }
        return width;
    }

    @Override
    public ImageView getWrappedView() {
        return (ImageView) super.getWrappedView();
    }

    /** Reads a private ImageView size field by reflection; 0 when unset or unreadable. */
    private static int readMaxDimension(Object imageView, String fieldName)
    {
        int value = 0;
        try
        {
            // getDeclaredField on ImageView.class finds only fields declared by ImageView itself,
            // not by its subclasses.
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = (int)((Integer)field.get(imageView)).intValue();

            // Integer.MAX_VALUE is rejected along with zero and negatives, so only a positive
            // maximum below it is returned; any reflection failure is logged and also yields 0.
            if ((fieldValue > 0) && (fieldValue < Integer.MAX_VALUE)) {
                value = (int)fieldValue;
            }
        } catch (Exception e) {
            L.e(e);
        }
        return value;
    }
}
