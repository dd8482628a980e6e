/*
 * Draws a Lottie repeater. absorbContent moves the contents that come before it in its group into
 * one PathGroup. draw and getPath then render that group once per copy, each with its own
 * transform, and draw also interpolates the opacity per copy. Changes to the copies, offset and
 * transform animations all lead to onValueChanged, which invalidates the drawable. absorbContent
 * must run before setContents, getBounds, draw or getPath, since they all use the absorbed group.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/**
 * Repeater element allows you to duplicate a shape group and apply progressive (per-copy) transformations to each repeated shape.
 */
public class RepeaterContent implements Content2, Content3, DrawingContent,
        BaseKeyframeAnimation.AnimationListener, KeyPathElement {
    private final LottieDrawable drawable;

    private final Matrix matrix = new Matrix();
    private final Path path = new Path();
    private final TransformAnimation transform;

    private PathGroup shapeGroup;

    private final BaseKeyframeAnimation<Float, Float> copies;
    private final BaseKeyframeAnimation<Float, Float> offset;
    private final com.airbnb.lottie.model.layer.a layer;
    private final String name;
    private final boolean hidden;

    public RepeaterContent(
            LottieDrawable drawable, com.airbnb.lottie.model.layer.a layer, com.airbnb.lottie.model.content.g repeater) {
        this.drawable = drawable;
        this.layer = layer;
        name = repeater.c();
        hidden = repeater.f();

        copies = repeater.b().a();
        layer.h(copies);
        copies.addUpdateListener(this);

        offset = repeater.d().a();
        layer.h(offset);
        offset.addUpdateListener(this);

        transform = repeater.e().b();
        transform.addAnimationsToLayer(layer);
        // Changes to the transform's animations also reach onValueChanged.
        transform.addListener(this);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        shapeGroup.setContents(contentsBefore, contentsAfter);
    }

    @Override
    public void resolveKeyPath(com.airbnb.lottie.model.d keyPath, int depth, List<com.airbnb.lottie.model.d> accumulator,
            com.airbnb.lottie.model.d currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        shapeGroup.getBounds(outBounds, parentMatrix, applyParents);
    }

    @Override
    public void absorbContent(ListIterator<Content> contents) {
        // Absorbing runs only once, so a second pass leaves the content list untouched.
        if (shapeGroup != null) {
            // Contents are absorbed only once.
            return;
        }

        // Move back to this content.
        while (contents.hasPrevious()) {
            // The iterator may be positioned past this element, so it is first rewound to just
            // before it.
            if (contents.previous() == this) {
                break;
            }
        }

        List<Content> contentCopy = new ArrayList<>();
        // Everything before this repeater is removed and collected in reverse order, and the
        // reverse call restores the original order. Given [A, B, R, C] with R as this repeater,
        // the list becomes [R, C] and the group holds [A, B].
        while (contents.hasPrevious()) {
            contentCopy.add(contents.previous());
            contents.remove();
        }
        Collections.reverse(contentCopy);
        shapeGroup = new PathGroup(drawable, layer, "Repeater", hidden, contentCopy, null);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float copies = this.copies.getValue();
        float offset = this.offset.getValue();
        float startOpacity = (Float) transform.getStartOpacity().getValue() / 100f;
        float endOpacity = (Float) transform.getEndOpacity().getValue() / 100f;

        // The copy count is truncated, so 3.7 draws copies 2, 1 and 0. The highest index is drawn
        // first, so copy 0 ends up on top.
        for (int i = (int) copies - 1; i >= 0; i--) {
            matrix.set(parentMatrix);
            // Adding the offset shifts every copy's transform by the same fractional index.
            matrix.preConcat(transform.getMatrixForRepeater(i + offset));
            // The blend factor i / copies never reaches 1. With 3 copies, start opacity 100 and
            // end opacity 0, copy 2 gets 255 × 1/3 = 85 and copy 0 gets 255.
            int newAlpha = (int) (parentAlpha * MiscUtils.lerp(startOpacity, endOpacity, i / copies));
            shapeGroup.draw(canvas, matrix, newAlpha);
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        // Transform properties are handled first. Otherwise only the two repeater properties below
        // are accepted, and any other property is ignored.
        if (transform.applyValueCallback(property, callback)) {
            return;
        }
        if (property == com.airbnb.lottie.l.q) {
            this.copies.setValueCallback((ValueCallback<Float>) callback);
        } else if (property == com.airbnb.lottie.l.r) {
            this.offset.setValueCallback((ValueCallback<Float>) callback);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        // Unlike draw, this uses only the per-copy transform and no parent matrix. The shared path
        // and matrix fields are reused, so each call overwrites the path returned by the previous
        // call.
        Path path = shapeGroup.getPath();
        this.path.reset();

        float copies = this.copies.getValue();
        float offset = this.offset.getValue();
        for (int i = (int) copies - 1; i >= 0; i--) {
            matrix.set(transform.getMatrixForRepeater(i + offset));
            this.path.addPath(path, matrix);
        }

        return this.path;
    }
}
