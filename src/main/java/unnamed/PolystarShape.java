package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class PolystarShape implements ContentElement, com.airbnb.lottie.model.content.b {
    @Nullable private final ShapeValue points;
    @Nullable private final AnimatedValue<PointF, PointF> position;
    @Nullable private final ScaleKeyframeAnimation rotation;
    @Nullable private final AnimatableFloatValue innerRadius;
    @Nullable private final AnimatableFloatValue outerRadius;
    @Nullable private final IntValue direction;
    @Nullable private final AnimatableFloatValue innerRoundedness;
    @Nullable private final AnimatableFloatValue outerRoundedness;
    @Nullable private final AnimatableFloatValue outerRadiusAnim;

    public PolystarShape() {
        this(null,null,null,null,null,null,null,null,null);
    }

    public PolystarShape(
            @Nullable ShapeValue points,
            @Nullable AnimatedValue<PointF, PointF> position,
            @Nullable ScaleKeyframeAnimation rotation,
            @Nullable AnimatableFloatValue innerRadius,
            @Nullable IntValue direction,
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
    public ShapeValue getPoints() {
        return points;
    }

    @Nullable
    public AnimatableFloatValue getOuterRadiusAnim() {
        return outerRadiusAnim;
    }

    @Nullable
    public IntValue getDirection() {
        return direction;
    }

    @Nullable
    public AnimatedValue<PointF, PointF> getPosition() {
        return position;
    }

    @Nullable
    public AnimatableFloatValue getInnerRadius() {
        return innerRadius;
    }

    @Nullable
    public ScaleKeyframeAnimation getRotation() {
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

    @Nullable
    @Override
    public Content a(LottieDrawable drawable, com.airbnb.lottie.model.layer.a layer) {
        return null;
    }

    public TransformAnimation createProcessor() {
        return new TransformAnimation(this);
    }
}
