// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry here):
// a line under the selected title that follows the pager while it scrolls. Own code written from the app's callers
// (CustomLinePagerIndicator and the tab screens set lineWidth and yOffset).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one rounded bar, yOffset above the bottom edge, placed by the title bounds it was last
 * given. Pager events set the current index and fraction, and onDraw moves the bar linearly toward
 * the next title: in match-edge mode, with left edges 0 and 100 and an offset of 0.25, the bar
 * starts at 25.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** Line as wide as the title view. */
    public static final int MODE_MATCH_EDGE = 0;
    /** Line exactly lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float yOffset;
    private float roundRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private List<Rect> positions = new ArrayList<>();
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public Paint getPaint() {
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions.isEmpty()) {
            return;
        }
        Rect current = positions.get(Math.min(position, positions.size() - 1));
        Rect next = positions.get(Math.min(position + 1, positions.size() - 1));
        float left;
        float right;
        if (mode == MODE_EXACTLY) {
            float c1 = current.exactCenterX();
            float c2 = next.exactCenterX();
            float center = c1 + (c2 - c1) * offset;
            left = center - lineWidth / 2;
            right = center + lineWidth / 2;
        } else {
            left = current.left + (next.left - current.left) * offset;
            right = current.right + (next.right - current.right) * offset;
        }
        float bottom = getHeight() - yOffset;
        lineRect.set(left, bottom - lineHeight, right, bottom);
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> positions) {
        this.positions = positions;
        invalidate();
    }
}
