/*
 * Builds a single animator that slides a view in from the left edge, easing out over 400 ms.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideLeftAnimatorFactory : AnimatorFactory{

    override fun createAnimators(view: View): Array<Animator> {

        // Starts one full root-view width to the left, for example at -1080 for a root 1080 pixels
        // wide, and ends at the view's own position. A root of zero width gives no motion.
        val animator = ObjectAnimator.ofFloat(view, "translationX", -view.rootView.width.toFloat(), 0f)
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.8f)
        return arrayOf(
            animator
        )
    }

}
