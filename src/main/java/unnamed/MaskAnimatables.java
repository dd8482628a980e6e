/*
 * Builds, for a list of masks, parallel lists of keyframe animations for each mask's path and
 * opacity, index-aligned with the masks list so entry i of each list belongs to the same mask.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.Mask;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.ArrayList;
import java.util.List;

public class MaskAnimatables {
  private final List<Mask> masks;
  private final List<BaseKeyframeAnimation<ShapeData, Path>> maskPaths;
  private final List<BaseKeyframeAnimation<Integer, Integer>> maskOpacities;

  /**
   * The masks list is stored as passed, not copied, and is read once per index to create both
   * animations.
   */
  public MaskAnimatables(List<Mask> masks) {
    this.masks = masks;
    // Presized to the mask count, since exactly one entry per mask is added.
    maskPaths = new ArrayList<>(masks.size());
    maskOpacities = new ArrayList<>(masks.size());
    for (int i = 0; i < masks.size(); i++) {
      maskPaths.add(masks.get(i).getMaskPath().createAnimation());
      maskOpacities.add(masks.get(i).getOpacity().createAnimation());
    }
  }

  /** Returns a list of {@link BaseKeyframeAnimation}s for all mask paths. */
  public List<BaseKeyframeAnimation<ShapeData, Path>> getMaskPaths() {
    return maskPaths;
  }

  public List<Mask> getMasks() {
    return masks;
  }

  public List<BaseKeyframeAnimation<Integer, Integer>> getOpacities() {
    return maskOpacities;
  }
}
