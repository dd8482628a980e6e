/*
 * Shows a loaded bitmap with rounded corners. display() wraps the bitmap in a RoundedDrawable and
 * sets it on the target, which must be a MaxSizeImageViewAware or an IllegalArgumentException is
 * thrown. RoundedDrawable paints through a BitmapShader. When its bounds change, it maps the
 * bitmap inset by margin onto the view inset by the same margin, and draw() fills that view
 * rectangle as a rounded rectangle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class RoundedBitmapDisplayer implements BitmapDisplayer {
    protected final int cornerRadiusPixels;
    /**
     * The same inset, in pixels, is cut from the bitmap's edges and from the drawable's bounds.
     */
    protected final int margin;

    /**
     * Uses no margin.
     */
    public RoundedBitmapDisplayer(int cornerRadiusPixels) {
        this(cornerRadiusPixels, 0);
    }

    public RoundedBitmapDisplayer(int cornerRadiusPixels, int margin) {
        this.cornerRadiusPixels = cornerRadiusPixels;
        this.margin = margin;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Any other ImageAware type is rejected before a drawable is built.
        if(!(imageAware instanceof MaxSizeImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        } else {
            imageAware.setImageDrawable(new RoundedBitmapDisplayer.RoundedDrawable(bitmap, this.cornerRadiusPixels, this.margin));
        }
    }

    public static class RoundedDrawable extends Drawable {
        protected final float cornerRadius;
        protected final int margin;
        protected final RectF bitmapRect;
        protected final RectF viewRect = new RectF();
        protected final BitmapShader shader;
        protected final Paint paint;

        public RoundedDrawable(Bitmap bitmap, int cornerRadius, int margin) {
            this.cornerRadius = (float)cornerRadius;
            this.margin = margin;
            // CLAMP repeats the edge pixels wherever the shader is sampled outside the bitmap.
            this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Example: a 200×100 bitmap with margin 10 gives a source rectangle of (10, 10, 190,
            // 90).
            this.bitmapRect = new RectF((float)margin, (float)margin, (float)(bitmap.getWidth() - margin), (float)(bitmap.getHeight() - margin));
            this.paint = new Paint();
            this.paint.setAntiAlias(true);
            this.paint.setShader(this.shader);
            this.paint.setFilterBitmap(true);
            this.paint.setDither(true);
        }

        @Override
        public void draw(Canvas canvas) {
            // Before the first bounds change, viewRect is empty and nothing visible is drawn.
            canvas.drawRoundRect(this.viewRect, this.cornerRadius, this.cornerRadius, this.paint);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // Only the bounds' width and height are used, so the rectangle starts from the canvas
            // origin. Example: bounds of 100×50 with margin 10 give (10, 10, 90, 40).
            this.viewRect.set((float)this.margin, (float)this.margin, (float)(bounds.width() - this.margin), (float)(bounds.height() - this.margin));
            Matrix shaderMatrix = new Matrix();
            // FILL scales each axis separately. The 180×80 source in the example maps onto 80×30,
            // so the aspect ratio can change.
            shaderMatrix.setRectToRect(this.bitmapRect, this.viewRect, Matrix.ScaleToFit.FILL);
            this.shader.setLocalMatrix(shaderMatrix);
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and the colour filter act on the shared paint, so they take effect on the next
            // draw.
            this.paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            this.paint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            return -3;
        }
    }
}
