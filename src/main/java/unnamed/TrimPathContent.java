/*
 * Supplies a Path taken from an animated path value and trimmed by the simultaneous trim-path
 * contents that precede it. getPath rebuilds the path only when the dirty flag is false, then sets
 * the flag. Value changes from pathAnimation or any registered trim path call invalidate, which
 * clears the flag and asks the drawable to redraw.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class TrimPathContent implements PathContent, BaseKeyframeAnimation.AnimationListener {
  private final Path path = new Path();

  private final String name;
  private final boolean hidden;
  private final LottieDrawable drawable;
  private final BaseKeyframeAnimation<?, Path> pathAnimation;

  private boolean dirty;

  private PathContentList trimPaths = new PathContentList();

  public TrimPathContent(LottieDrawable drawable, com.airbnb.lottie.model.layer.a layer, com.airbnb.lottie.model.content.k trimPath) {
    this.name = trimPath.b();
    this.hidden = trimPath.d();
    this.drawable = drawable;

    pathAnimation = trimPath.c().createAnimation();
    layer.h(pathAnimation);
    pathAnimation.addUpdateListener(this);
  }

  private void invalidate() {
    dirty = false;
    drawable.invalidateSelf();
  }

  @Override public void onValueChanged() {
    invalidate();
  }

  @Override public void processContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      // Only SIMULTANEOUSLY trims from contentsBefore are gathered, and this object listens to
      // each so trim changes also force a rebuild.
      if (content instanceof ShapeTrimPathContent) {
        ShapeTrimPathContent trimPath = (ShapeTrimPathContent) content;
        if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
          trimPaths.addContent(trimPath);
          trimPath.addListener(this);
        }
      }
    }
  }

  @Override public String getName() {
    return name;
  }

  @Override public Path getPath() {
    if (dirty) {
      return path;
    }

    path.reset();

    // A hidden content yields an empty path, still marked as built so repeated calls skip the
    // reset.
    if (hidden) {
      dirty = true;
      return path;
    }

    path.set(pathAnimation.getValue());
    path.setFillType(Path.FillType.EVEN_ODD);
    trimPaths.applyTo(path);
    dirty = true;
    return path;
  }
}
