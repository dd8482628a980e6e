/*
 * Produces the Android Path for an animated rounded rectangle in a Lottie layer. The constructor
 * takes position, size and corner-radius animations from the shape, registers them with the layer
 * and listens to each. Any change to them, or to a simultaneous trim path picked up by
 * setContents(), clears the cached path and invalidates the drawable. getPath() rebuilds the
 * outline only when the cache is invalid, then applies the collected trim paths.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

public class RoundedRectContent implements BaseKeyframeAnimation.AnimationListener, KeyPathElement, Content3 {
    private final BaseKeyframeAnimation<?, Float> cornerRadius;
    private final boolean hidden;
    private final LottieDrawable lottieDrawable;
    private final String name;
    private final BaseKeyframeAnimation<?, PointF> position;
    private final BaseKeyframeAnimation<?, PointF> size;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * False after any animation or trim update. getPath() rebuilds only then, so every value
     * change must go through markDirty().
     */
    private boolean pathValid;
    /**
     * Collects only the SIMULTANEOUSLY trim paths that come before this shape; they are applied to
     * the finished outline.
     */
    private PathContentList trimPathsModifier = new PathContentList();

    public RoundedRectContent(LottieDrawable lottieDrawable, BaseLayer layer, RectangleShape rectShape) {
        this.name = rectShape.c();
        this.hidden = rectShape.f();
        this.lottieDrawable = lottieDrawable;
        this.position = rectShape.d().a();
        this.size = rectShape.e().a();
        this.cornerRadius = rectShape.b().a();
        layer.h(this.position);
        layer.h(this.size);
        layer.h(this.cornerRadius);
        this.position.addUpdateListener(this);
        this.size.addUpdateListener(this);
        this.cornerRadius.addUpdateListener(this);
    }

    /**
     * Clears the cache and asks the drawable to redraw, so the next getPath() rebuilds from
     * current values.
     */
    private void markDirty() {
        this.pathValid = false;
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void onValueChanged() {
        markDirty();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only contents before this shape are scanned. Registering as a listener makes trim
        // changes mark the path dirty too.
        for (int j = 0; j < contentsBefore.size(); j++) {
            Content content = contentsBefore.get(j);
            if (content instanceof PathContent) {
                PathContent pathContent = (PathContent) content;
                if (pathContent.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    this.trimPathsModifier.addContent(pathContent);
                    pathContent.addListener(this);
                }
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        KeyPathUtils.resolve(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        // Matches the property by identity. Size and position take PointF callbacks, the radius
        // takes a Float one, and any other property is ignored.
        if (property == LottieProperty.h) {
            this.size.setValueCallback((ValueCallback<PointF>) callback);
        } else if (property == LottieProperty.j) {
            this.position.setValueCallback((ValueCallback<PointF>) callback);
        } else if (property == LottieProperty.i) {
            this.cornerRadius.setValueCallback((ValueCallback<Float>) callback);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape yields the reset, empty path and still marks it valid, so it is not
        // rebuilt until a value changes.
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }
        PointF size = this.size.getValue();
        float halfWidth = size.x / 2.0f;
        float halfHeight = size.y / 2.0f;
        // A null radius animation means square corners; otherwise the animation must be a
        // FloatKeyframeAnimation for this cast to succeed.
        float radius = this.cornerRadius == null ? 0.0f : ((FloatKeyframeAnimation) this.cornerRadius).getFloatValue();
        float maxRadius = Math.min(halfWidth, halfHeight);
        // Clamped so that opposite arcs cannot overlap. Size 100x40 with radius 30 gives halfWidth
        // 50 and halfHeight 20, so radius becomes 20 and the short sides become full semicircles.
        if (radius > maxRadius) {
            radius = maxRadius;
        }
        PointF position = this.position.getValue();
        // The outline starts on the right edge below the top-right corner and runs clockwise on
        // screen, where y grows downward: right edge, bottom, left edge, top. Each corner is a
        // 90-degree arc joined by a line.
        this.path.moveTo(position.x + halfWidth, (position.y - halfHeight) + radius);
        this.path.lineTo(position.x + halfWidth, (position.y + halfHeight) - radius);
        // Each corner arc sits in a square of side 2*radius in that corner. With position (0,0),
        // size 100x40 and radius 20, the bottom-right square is (10,-20)-(50,20), swept from 0 to
        // 90 degrees.
        if (radius > 0.0f) {
            float diameter = radius * 2.0f;
            this.rect.set((position.x + halfWidth) - diameter, (position.y + halfHeight) - diameter, position.x + halfWidth, position.y + halfHeight);
            this.path.arcTo(this.rect, 0.0f, 90.0f, false);
        }
        this.path.lineTo((position.x - halfWidth) + radius, position.y + halfHeight);
        if (radius > 0.0f) {
            float diameter = radius * 2.0f;
            this.rect.set(position.x - halfWidth, (position.y + halfHeight) - diameter, (position.x - halfWidth) + diameter, position.y + halfHeight);
            this.path.arcTo(this.rect, 90.0f, 90.0f, false);
        }
        this.path.lineTo(position.x - halfWidth, (position.y - halfHeight) + radius);
        if (radius > 0.0f) {
            float diameter = radius * 2.0f;
            this.rect.set(position.x - halfWidth, position.y - halfHeight, (position.x - halfWidth) + diameter, (position.y - halfHeight) + diameter);
            this.path.arcTo(this.rect, 180.0f, 90.0f, false);
        }
        this.path.lineTo((position.x + halfWidth) - radius, position.y - halfHeight);
        if (radius > 0.0f) {
            float diameter = radius * 2.0f;
            this.rect.set((position.x + halfWidth) - diameter, position.y - halfHeight, position.x + halfWidth, (position.y - halfHeight) + diameter);
            this.path.arcTo(this.rect, 270.0f, 90.0f, false);
        }
        this.path.close();
        // Trim paths are applied after close(), so they cut the finished outline, and the result
        // is then cached.
        this.trimPathsModifier.applyTo(this.path);
        this.pathValid = true;
        return this.path;
    }
}
