/*
 * Builds the Lottie path for an ellipse from an animated size and position and caches it until an
 * animation changes. The constructor adds both animations to the layer and listens to them. Each
 * update goes through onValueChanged, which marks the cache stale and asks the drawable to redraw.
 * getPath rebuilds four cubic Béziers around the origin, moves them to the animated position and
 * applies the simultaneous trim paths gathered in setContents. addValueCallback lets callers
 * override the position or size animation.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class EllipseContent implements PathContent, BaseKeyframeAnimation.AnimationListener, KeyPathElement {
  /**
   * The usual factor for approximating a quarter ellipse with one cubic Bézier: each control point
   * sits KAPPA times the half-axis away from its end point.
   */
  private static final float KAPPA = 0.55228f;
  private final Path path = new Path();
  private final LottieDrawable lottieDrawable;
  private final BaseKeyframeAnimation<?, PointF> positionAnimation;
  private final BaseKeyframeAnimation<?, PointF> sizeAnimation;
  private final com.airbnb.lottie.model.content.a shape;
  /**
   * True means path already holds the current geometry and can be returned as is; false forces
   * getPath to rebuild it.
   */
  private boolean pathDirty;
  private PathContentList trimPathMerger = new PathContentList();
  private final String name;

  public EllipseContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.a layer, com.airbnb.lottie.model.content.a ellipseCircle) {
    name = ellipseCircle.b();
    this.lottieDrawable = lottieDrawable;
    positionAnimation = ellipseCircle.d().a();
    sizeAnimation = ellipseCircle.c().a();
    shape = ellipseCircle;
    layer.h(positionAnimation);
    layer.h(sizeAnimation);
    positionAnimation.addUpdateListener(this);
    sizeAnimation.addUpdateListener(this);
  }

  @Override
  public void onValueChanged() {
    invalidate();
  }

  private void invalidate() {
    // Clearing the flag makes the next getPath rebuild the path from the latest animation values.
    pathDirty = false;
    lottieDrawable.invalidateSelf();
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      if (content instanceof TrimPathContent) {
        TrimPathContent trimPathContent = (TrimPathContent) content;
        if (trimPathContent.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
          trimPathMerger.addContent(trimPathContent);
          trimPathContent.addListener(this);
        }
      }
    }
  }

  @Override
  public void resolveKeyPath(
      com.airbnb.lottie.model.d keyPath, int depth, List<com.airbnb.lottie.model.d> accumulator,
      com.airbnb.lottie.model.d currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public <T> void addValueCallback(
      T property, @Nullable LottieValueCallback<T> callback) {
    // Properties are matched by reference identity: one selects the position animation, the other
    // the size animation, and any other property is ignored.
    if (property == com.airbnb.lottie.l.g) {
      positionAnimation
          .setValueCallback((LottieValueCallback<PointF>) callback);
    } else if (property == com.airbnb.lottie.l.j) {
      sizeAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
    }
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    // Cache hit: the path built on an earlier call is still current.
    if (pathDirty) {
      return path;
    }

    path.reset();

    // When the shape's e() check is true, an empty path is cached and returned.
    if (shape.e()) {
      pathDirty = true;
      return path;
    }

    PointF size = sizeAnimation.getValue();
    // Example: size 100x60 gives half-axes 50 and 30 and control offsets of about 27.61 and 16.57.
    float halfWidth = size.x / 2F;
    float halfHeight = size.y / 2F;

    float cpW = KAPPA * halfWidth;
    float cpH = KAPPA * halfHeight;
    path.reset();
    // f() selects the drawing direction. Both branches start at the top point; one goes through
    // the left side first and the other through the right, which matters to trim paths and fill
    // rules.
    if (shape.f()) {
      path.moveTo(0, -halfHeight);
      path.cubicTo(0 - cpW, -halfHeight, -halfWidth, 0 - cpH, -halfWidth, 0);
      path.cubicTo(-halfWidth, 0 + cpH, 0 - cpW, halfHeight, 0, halfHeight);
      path.cubicTo(0 + cpW, halfHeight, halfWidth, 0 + cpH, halfWidth, 0);
      path.cubicTo(halfWidth, 0 - cpH, 0 + cpW, -halfHeight, 0, -halfHeight);
    } else {
      path.moveTo(0, -halfHeight);
      path.cubicTo(0 + cpW, -halfHeight, halfWidth, 0 - cpH, halfWidth, 0);
      path.cubicTo(halfWidth, 0 + cpH, 0 + cpW, halfHeight, 0, halfHeight);
      path.cubicTo(0 - cpW, halfHeight, -halfWidth, 0 + cpH, -halfWidth, 0);
      path.cubicTo(-halfWidth, 0 - cpH, 0 - cpW, -halfHeight, 0, -halfHeight);
    }
    PointF position = positionAnimation.getValue();
    // The curves are built centred on the origin and then moved to the animated position.
    path.offset(position.x, position.y);
    path.close();

    // Trimming happens after offsetting and closing, and the trimmed result is what gets cached.
    trimPathMerger.applyTo(path);
    pathDirty = true;
    return path;
  }
}
