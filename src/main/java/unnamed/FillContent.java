/*
 * Fills the combined outline of the path contents that follow it, using an animated color and
 * opacity. The constructor builds both animations from the shape, subscribes to them so any change
 * calls invalidateSelf on the drawable, and hands each to layer.h. setContents collects the
 * PathContent items; getBounds and draw rebuild one shared Path from them under the parent matrix.
 * addValueCallback swaps in caller-supplied values for color, opacity or a color filter.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

public class FillContent implements Content2, BaseKeyframeAnimation.AnimationListener, KeyPathElement {
    private final Path path = new Path();
    private final Paint fillPaint = new LottiePaint(Paint.ANTI_ALIAS_FLAG);
    private final com.airbnb.lottie.model.layer.a layer;
    private final String name;
    private final boolean hidden;
    private final List<PathContent> pathContents = new ArrayList<>();
    private final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    private final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;
    private final LottieDrawable lottieDrawable;
    @Nullable
    private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilter;

    public FillContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.a layer,
                         com.airbnb.lottie.model.content.i fillShape) {

        this.layer = layer;
        name = fillShape.d();
        hidden = fillShape.f();
        this.lottieDrawable = lottieDrawable;

        // When either fillShape.b() or fillShape.e() is null, both animation fields stay null, the
        // fill type keeps the Path default and no listener is registered.
        if (fillShape.b() == null || fillShape.e() == null) {
            colorAnimation = null;
            opacityAnimation = null;
            return;
        }

        path.setFillType(fillShape.c());

        colorAnimation = fillShape.b().createAnimation();
        colorAnimation.addUpdateListener(this);
        layer.h(colorAnimation);

        opacityAnimation = fillShape.e().createAnimation();
        opacityAnimation.addUpdateListener(this);
        layer.h(opacityAnimation);
    }

    @Override public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    /**
     * Only contentsAfter is read. Each call appends to pathContents, so calling it again adds the
     * same paths again.
     */
    @Override public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contentsAfter.size(); i++) {
            Content content = contentsAfter.get(i);
            if (content instanceof PathContent) {
                pathContents.add((PathContent) content);
            }
        }
    }

    @Override public void resolveKeyPath(
            com.airbnb.lottie.model.d keyPath, int depth, List<com.airbnb.lottie.model.d> accumulator,
            com.airbnb.lottie.model.d currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    /**
     * Shares the path field with draw. Both reset it before adding each collected PathContent's
     * path, so neither depends on what the other left in it.
     */
    @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        path.reset();
        for (int i = 0; i < pathContents.size(); i++) {
            path.addPath(pathContents.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(outBounds, false);
        // Pad the bounds by one pixel on each side.
        outBounds.set(outBounds.left - 1, outBounds.top - 1,
                outBounds.right + 1, outBounds.bottom + 1);
    }

    @Override public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        com.airbnb.lottie.e.a("FillContent#draw");
        fillPaint.setColor(((IntegerKeyframeAnimation) colorAnimation).getIntValue());
        // Combines parentAlpha (0 to 255) with opacity taken as a percent. For example,
        // parentAlpha 255 and opacity 50 give 0.5 × 255 = 127.5, cast down to 127, and parentAlpha
        // 128 with opacity 100 gives 128. The clamp keeps results such as those from opacity above
        // 100 within 0 to 255.
        int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getCurrentValue() / 100f) * 255);
        fillPaint.setAlpha(MiscUtils.clamp(alpha, 0, 255));
        if (colorFilter != null) {
            fillPaint.setColorFilter(colorFilter.getCurrentValue());
        }

        path.reset();
        for (int i = 0; i < pathContents.size(); i++) {
            path.addPath(pathContents.get(i).getPath(), parentMatrix);
        }
        canvas.drawPath(path, fillPaint);

        com.airbnb.lottie.e.b("FillContent#draw");
    }

    @Override public String getName() {
        return name;
    }

    /**
     * Properties are matched by identity against com.airbnb.lottie.l.a, l.d and l.C, and any other
     * property is ignored. For the color filter, a null callback drops it, while a non-null one is
     * wrapped so its changes invalidate the drawable like the other animations.
     */
    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        if (property == com.airbnb.lottie.l.a) {
            colorAnimation.setValueCallback((ValueCallback<Integer>) callback);
        } else if (property == com.airbnb.lottie.l.d) {
            opacityAnimation.setValueCallback((ValueCallback<Integer>) callback);
        } else if (property == com.airbnb.lottie.l.C) {
            if (callback == null) {
                colorFilter = null;
            } else {
                colorFilter = new ValueCallbackAnimation<>(callback);
                colorFilter.addUpdateListener(this);
                layer.h(colorFilter);
            }
        }
    }
}
