/*
 * Builds two animators that grow a view's X and Y scale from a starting factor up to 1 over 300 ms
 * with deceleration. They are returned unstarted, and the caller runs them.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * JvmOverloads gives Java callers a no-argument constructor that starts from 0.5, half the view's
 * size.
 */
class ScaleAnimator @JvmOverloads constructor(private val from: Float = DEFAULT_FROM) : AnimatorFactory {
    override fun createAnimators(view: View): Array<Animator> {
        val scaleXAnimation =
            ObjectAnimator.ofFloat(view, "scaleX", from, 1F).apply {
                duration = DURATION
                interpolator = DecelerateInterpolator()
            }
        val scaleYAnimation = ObjectAnimator.ofFloat(view, "scaleY", from, 1F).apply {
            duration = DURATION
            interpolator = DecelerateInterpolator()
        }
        return arrayOf(scaleXAnimation, scaleYAnimation)
    }

    companion object {
        private const val DURATION = 300L
        private const val DEFAULT_FROM = 0.5F
    }
}
