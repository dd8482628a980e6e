/*
 * Holds the keyframe animations that make up a layer transform: anchor point, position, scale,
 * rotation, skew, skew axis and three opacities, all built from a PolystarShape's animatable
 * values. setProgress advances every animation that is present. addListener and
 * addAnimationsToLayer attach them to a listener or a layer, and applyValueCallback overrides a
 * channel with a callback. getMatrix and getMatrixForRepeater compose the current values into one
 * shared Matrix that each call resets and returns, so a returned matrix is overwritten by the next
 * call to either method.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.ScaleXY;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.Collections;

/**
 * A collection of animatable values that make up a transform.
 */
public class TransformAnimation {
    @NonNull private BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    @NonNull private BaseKeyframeAnimation<?, PointF> position;
    @NonNull private BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
    @NonNull private BaseKeyframeAnimation<Float, Float> rotation;
    @NonNull private BaseKeyframeAnimation<Integer, Integer> opacity;
    @Nullable private BaseKeyframeAnimation<?, Float> startOpacity;
    @Nullable private BaseKeyframeAnimation<?, Float> endOpacity;
    @Nullable private FloatKeyframeAnimation skew;
    @Nullable private FloatKeyframeAnimation skewAxis;

    private final Matrix matrix = new Matrix();

    /**
     * Scratch matrices and a 9-value buffer used only by the skew step of getMatrix. They are
     * created only when skew is present, which matches the skew != null check there.
     */
    private final Matrix skewMatrixA;
    private final Matrix skewMatrixB;
    private final Matrix skewMatrixC;
    private final float[] matrixValues;


    /**
     * Each channel comes from a fixed PolystarShape getter. Points give the anchor point, rotation
     * gives scale and inner radius gives rotation. Inner and outer roundedness give skew and skew
     * axis, direction gives opacity, and the two outer radius values give start and end opacity. A
     * getter that returns null leaves its channel null, and opacity stays unassigned when
     * getDirection() is null.
     */
    public TransformAnimation(PolystarShape compoundShape) {
        anchorPoint = compoundShape.getPoints() == null ? null : compoundShape.getPoints().createAnimation();
        position = compoundShape.getPosition() == null ? null : compoundShape.getPosition().createAnimation();
        scale = compoundShape.getRotation() == null ? null : compoundShape.getRotation().createAnimation();
        rotation = compoundShape.getInnerRadius() == null ? null : compoundShape.getInnerRadius().createAnimation();
        // The cast holds only when the created animation is a FloatKeyframeAnimation; getMatrix
        // calls getFloatValue on both skew and skewAxis.
        skew = compoundShape.getInnerRoundedness() == null ? null : (FloatKeyframeAnimation) compoundShape.getInnerRoundedness().createAnimation();
        if (skew != null) {
            skewMatrixA = new Matrix();
            skewMatrixB = new Matrix();
            skewMatrixC = new Matrix();
            matrixValues = new float[9];
        } else {
            skewMatrixA = null;
            skewMatrixB = null;
            skewMatrixC = null;
            matrixValues = null;
        }
        skewAxis =
                compoundShape.getOuterRoundedness() == null
                        ? null
                        : (FloatKeyframeAnimation) compoundShape.getOuterRoundedness().createAnimation();
        if (compoundShape.getDirection() != null) {
            opacity = compoundShape.getDirection().createAnimation();
        }
        startOpacity =
                compoundShape.getOuterRadius() != null ? compoundShape.getOuterRadius().createAnimation() : null;
        endOpacity =
                compoundShape.getOuterRadiusAnim() != null ? compoundShape.getOuterRadiusAnim().createAnimation() : null;
    }

    /**
     * Clears all nine entries so that values from the previous fill, such as MSKEW_X from the
     * first skew matrix, don't leak into the next one, because setValues copies all nine.
     */
    private void resetMatrixValues() {
        for(int i=0; i<9; i++) {
            matrixValues[i] = 0f;
        }
    }

    public void addAnimationsToLayer(BaseLayer layer) {
        layer.addAnimation(opacity);
        layer.addAnimation(startOpacity);
        layer.addAnimation(endOpacity);
        layer.addAnimation(anchorPoint);
        layer.addAnimation(position);
        layer.addAnimation(scale);
        layer.addAnimation(rotation);
        layer.addAnimation(skew);
        layer.addAnimation(skewAxis);
    }

    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        if (opacity != null) {
            opacity.addUpdateListener(listener);
        }
        if (startOpacity != null) {
            startOpacity.addUpdateListener(listener);
        }
        if (endOpacity != null) {
            endOpacity.addUpdateListener(listener);
        }
        if (anchorPoint != null) {
            anchorPoint.addUpdateListener(listener);
        }
        if (position != null) {
            position.addUpdateListener(listener);
        }
        if (scale != null) {
            scale.addUpdateListener(listener);
        }
        if (rotation != null) {
            rotation.addUpdateListener(listener);
        }
        if (skew != null) {
            skew.addUpdateListener(listener);
        }
        if (skewAxis != null) {
            skewAxis.addUpdateListener(listener);
        }
    }

    @SuppressWarnings("ConstantConditions")
    public <T> boolean applyValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            if (anchorPoint == null) {
                anchorPoint = new ValueCallbackKeyframeAnimation(callback, new PointF());
            } else {
                anchorPoint.setValueCallback((LottieValueCallback<PointF>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_POSITION) {
            if (position == null) {
                position = new ValueCallbackKeyframeAnimation(callback, new PointF());
            } else {
                position.setValueCallback((LottieValueCallback<PointF>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_SCALE) {
            if (scale == null) {
                scale = new ValueCallbackKeyframeAnimation(callback, new ScaleXY());
            } else {
                scale.setValueCallback((LottieValueCallback<ScaleXY>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            if (rotation == null) {
                rotation = new ValueCallbackKeyframeAnimation(callback, 0f);
            } else {
                rotation.setValueCallback((LottieValueCallback<Float>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_OPACITY) {
            if (opacity == null) {
                opacity = new ValueCallbackKeyframeAnimation(callback, 100);
            } else {
                opacity.setValueCallback((LottieValueCallback<Integer>) callback);
            }
        }else if (property == LottieProperty.TRANSFORM_START_OPACITY && startOpacity!=null ) {
            if (startOpacity == null) {
                startOpacity = new ValueCallbackKeyframeAnimation(callback, 100);
            } else {
                startOpacity.setValueCallback((LottieValueCallback<Float>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_END_OPACITY && endOpacity!=null) {
            if (endOpacity == null) {
                endOpacity = new ValueCallbackKeyframeAnimation(callback, 100);
            } else {
                endOpacity.setValueCallback((LottieValueCallback<Float>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_SKEW && skew!=null) {
            if (skew == null) {
                skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
            }
            skew.setValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == LottieProperty.TRANSFORM_SKEW_ANGLE && skewAxis!=null) {
            if (skewAxis == null) {
                skewAxis = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
            }
            skewAxis.setValueCallback((LottieValueCallback<Float>) callback);
        } else {
            return false;
        }

        return true;
    }

    /**
     * Applies position, scale and rotation scaled by the given amount; unlike getMatrix it does
     * not translate by the anchor point.
     */
    public Matrix getMatrixForRepeater(float amount) {
        PointF position = this.position == null ? null : this.position.getValue();
        ScaleXY scale = this.scale == null ? null : this.scale.getValue();

        matrix.reset();
        // Each component is scaled by amount. With position (10, 5), scale 1.5 and rotation 30
        // degrees, an amount of 2 gives a translation of (20, 10), a scale of 1.5^2 = 2.25 and a
        // rotation of 60 degrees about the anchor point. An amount of 0 gives the identity, since
        // every factor becomes zero or x^0 = 1.
        if (position != null) {
            matrix.preTranslate(position.x * amount, position.y * amount);
        }
        if (scale != null) {
            // Powers rather than products, so repeated copies compound the scale geometrically.
            double scaleFactor = Math.pow(scale.getScaleX(), amount);
            double scaleFactor2 = Math.pow(scale.getScaleY(), amount);
            matrix.preScale((float) scaleFactor, (float) scaleFactor2);
        }
        if (rotation != null) {
            float rotation = this.rotation.getValue();
            // Rotation pivots on the anchor point, falling back to (0, 0) when there is none.
            PointF anchorPoint = this.anchorPoint == null ? null : this.anchorPoint.getValue();
            float anchorX = anchorPoint == null ? 0 : anchorPoint.x;
            float anchorY = anchorPoint == null ? 0 : anchorPoint.y;
            matrix.preRotate(rotation * amount, anchorX, anchorY);
        }
        return matrix;
    }

    /**
     * Each step is pre-concatenated, so points are transformed in the reverse of code order: first
     * moved by minus the anchor point, then scaled, skewed, rotated and finally translated by
     * position. For example, with anchor (50, 50), position (100, 100) and nothing else, the point
     * (50, 50) maps to (0, 0) and then to (100, 100).
     */
    public Matrix getMatrix() {
        matrix.reset();
        if (position != null) {
            PointF position = this.position.getValue();
            // Zero translations, zero rotation and unit scale are skipped, since they leave the
            // matrix unchanged.
            if (position.x != 0 || position.y != 0) {
                matrix.preTranslate(position.x, position.y);
            }
        }
        if (rotation != null) {
            float rotation;
            // Rotation driven by a callback is read through getValue; otherwise the animation is
            // read as a FloatKeyframeAnimation with getFloatValue.
            if (this.rotation instanceof ValueCallbackKeyframeAnimation) {
                rotation = this.rotation.getValue();
            } else {
                rotation = ((FloatKeyframeAnimation) this.rotation).getFloatValue();
            }
            if (rotation != 0f) {
                matrix.preRotate(rotation);
            }
        }

        if(skew != null) {
            // The skew axis becomes an angle of 90 minus the axis value, and its cosine x and sine
            // y build a rotation. Without a skew axis, x = 0 and y = 1 are used directly. For
            // example, an axis of 0 gives an angle of 90, so x is about 0 and y is 1.
            float angle = skewAxis == null ? 0 :
                    (-skewAxis.getFloatValue() + 90);
            float x = skewAxis == null ? 0 : (float) Math.cos(Math.toRadians(angle));
            float y = skewAxis == null ? 1 : (float) Math.sin(Math.toRadians(angle));
            // The shear amount is the tangent of the skew angle: a skew of 45 degrees gives skewX
            // = 1.
            float skewX = (float) Math.tan(Math.toRadians(skew.getFloatValue()));
            resetMatrixValues();
            // skewMatrixA is the 2x2 block [x, y; -y, x], a rotation built from x and y.
            matrixValues[Matrix.MSCALE_X] = x;
            matrixValues[Matrix.MSKEW_X] = y;
            matrixValues[Matrix.MSKEW_Y] = -y;
            matrixValues[Matrix.MSCALE_Y] = x;
            matrixValues[Matrix.MPERSP_2] = 1;
            skewMatrixA.setValues(matrixValues);
            resetMatrixValues();
            // skewMatrixB shears: it adds skewX times the input x to y and leaves x unchanged.
            matrixValues[Matrix.MSCALE_X] = 1;
            matrixValues[Matrix.MSKEW_Y] = skewX;
            matrixValues[Matrix.MSCALE_Y] = 1;
            matrixValues[Matrix.MPERSP_2] = 1;
            skewMatrixB.setValues(matrixValues);
            resetMatrixValues();
            // skewMatrixC is the transpose of A, and because x² + y² = 1 it is the inverse
            // rotation.
            matrixValues[Matrix.MSCALE_X] = x;
            matrixValues[Matrix.MSKEW_Y] = y;
            matrixValues[Matrix.MSKEW_X] = -y;
            matrixValues[Matrix.MSCALE_Y] = x;
            matrixValues[Matrix.MPERSP_2] = 1;
            skewMatrixC.setValues(matrixValues);
            // After both preConcat calls, C holds C·B·A, so a point is rotated by A, sheared by B
            // and rotated back by C. That product is then pre-concatenated onto the matrix.
            skewMatrixB.preConcat(skewMatrixA);
            skewMatrixC.preConcat(skewMatrixB);
            matrix.preConcat(skewMatrixC);
        }

        if (scale != null) {
            ScaleXY scale = this.scale.getValue();
            if (scale.getScaleX() != 1f || scale.getScaleY() != 1f) {
                matrix.preScale(scale.getScaleX(), scale.getScaleY());
            }
        }
        if (anchorPoint != null) {
            PointF anchorPoint = this.anchorPoint.getValue();
            if (anchorPoint.x != 0 || anchorPoint.y != 0) {
                matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
            }
        }
        return matrix;
    }

    @Nullable
    public BaseKeyframeAnimation<?, Integer> getOpacity() {
        return opacity;
    }

    @Nullable
    public BaseKeyframeAnimation<?, Float> getStartOpacity() {
        return startOpacity;
    }

    @Nullable
    public BaseKeyframeAnimation<?, Float> getEndOpacity() {
        return endOpacity;
    }

    /**
     * Moves every present animation to the same progress so all channels stay in step; null ones
     * are skipped.
     */
    public void setProgress(float progress) {
        if (opacity != null) {
            opacity.setProgress(progress);
        }
        if (startOpacity != null) {
            startOpacity.setProgress(progress);
        }
        if (endOpacity != null) {
            endOpacity.setProgress(progress);
        }
        if (anchorPoint != null) {
            anchorPoint.setProgress(progress);
        }
        if (position != null) {
            position.setProgress(progress);
        }
        if (scale != null) {
            scale.setProgress(progress);
        }
        if (rotation != null) {
            rotation.setProgress(progress);
        }
        if (skew != null) {
            skew.setProgress(progress);
        }
        if (skewAxis != null) {
            skewAxis.setProgress(progress);
        }
    }
}
