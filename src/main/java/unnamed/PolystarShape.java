/*
 * Immutable model holding the nullable animatable properties of a polystar shape: points,
 * position, rotation, inner and outer radius, direction, inner and outer roundedness, and a second
 * outer radius value. toContent returns null, so this model yields no drawable content;
 * createProcessor instead wraps the shape in a new TransformAnimation.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ModifierContent;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class PolystarShape implements ModifierContent, ContentModel {
    @Nullable private final AnimatablePathValue points;
    @Nullable private final AnimatableValue<PointF, PointF> position;
    /**
     * Rotation is held as a scale value type rather than a float value.
     */
    @Nullable private final AnimatableScaleValue rotation;
    @Nullable private final AnimatableFloatValue innerRadius;
    @Nullable private final AnimatableFloatValue outerRadius;
    @Nullable private final AnimatableIntegerValue direction;
    @Nullable private final AnimatableFloatValue innerRoundedness;
    @Nullable private final AnimatableFloatValue outerRoundedness;
    /**
     * Second outer radius value, set independently of outerRadius through its own constructor
     * argument.
     */
    @Nullable private final AnimatableFloatValue outerRadiusAnim;

    /**
     * No-argument form leaves every property null.
     */
    public PolystarShape() {
        this(null,null,null,null,null,null,null,null,null);
    }

    /**
     * Parameter order differs from field order: direction comes before outerRadius and
     * outerRadiusAnim, so callers must follow this signature, not the field list.
     */
    public PolystarShape(
            @Nullable AnimatablePathValue points,
            @Nullable AnimatableValue<PointF, PointF> position,
            @Nullable AnimatableScaleValue rotation,
            @Nullable AnimatableFloatValue innerRadius,
            @Nullable AnimatableIntegerValue direction,
            @Nullable AnimatableFloatValue outerRadius,
            @Nullable AnimatableFloatValue outerRadiusAnim,
            @Nullable AnimatableFloatValue innerRoundedness,
            @Nullable AnimatableFloatValue outerRoundedness ) {
        this.points = points;
        this.position = position;
        this.rotation = rotation;
        this.innerRadius = innerRadius;
        this.direction = direction;
        this.outerRadius = outerRadius;
        this.outerRadiusAnim = outerRadiusAnim;
        this.innerRoundedness = innerRoundedness;
        this.outerRoundedness = outerRoundedness;
    }

    @Nullable
    public AnimatablePathValue getPoints() {
        return points;
    }

    /**
     * Distinct from getOuterRadius; the two come from separate constructor arguments.
     */
    @Nullable
    public AnimatableFloatValue getOuterRadiusAnim() {
        return outerRadiusAnim;
    }

    @Nullable
    public AnimatableIntegerValue getDirection() {
        return direction;
    }

    @Nullable
    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    @Nullable
    public AnimatableFloatValue getInnerRadius() {
        return innerRadius;
    }

    @Nullable
    public AnimatableScaleValue getRotation() {
        return rotation;
    }

    @Nullable
    public AnimatableFloatValue getInnerRoundedness() {
        return innerRoundedness;
    }

    @Nullable
    public AnimatableFloatValue getOuterRoundedness() {
        return outerRoundedness;
    }

    @Nullable
    public AnimatableFloatValue getOuterRadius() {
        return outerRadius;
    }

    /**
     * Returns null for any drawable and layer, so this model contributes no rendering content.
     */
    @Nullable
    @Override
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        return null;
    }

    /**
     * Builds a new TransformAnimation around this shape on each call.
     */
    public TransformAnimation createProcessor() {
        return new TransformAnimation(this);
    }
}
