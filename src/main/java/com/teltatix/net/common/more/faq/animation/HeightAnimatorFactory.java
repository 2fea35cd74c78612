package com.teltatix.net.common.more.faq.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds animators that change a view's layout height.
 */
public class HeightAnimatorFactory {

    /**
     * Creates an animator that moves the view's layout height from one value to another.
     *
     * @param expandingView view whose height is animated
     * @param fromHeight    start height
     * @param toHeight      end height
     * @return the animator, not yet started
     */
    public static Animator createHeightAnimator(View expandingView,
                                         int fromHeight, int toHeight) {
        // ofInt yields Integer values, which the update listener's cast relies on.
        ValueAnimator fn = ValueAnimator.ofInt(fromHeight, toHeight);
        fn.addUpdateListener(new HeightUpdateListener(expandingView));
        return fn;
    }

    /**
     * Applies each animated value as the view's layout height.
     */
    public static class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final View targetView;

        public HeightUpdateListener(View targetView) {
            this.targetView = targetView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator updatedAnimation) {
            ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            // Each frame writes the height and sets the params again, so the view is laid out at
            // the new size. The view must have non-null layout params.
            layoutParams.height = (Integer) updatedAnimation.getAnimatedValue();
            targetView.setLayoutParams(layoutParams);
        }
    }
}
