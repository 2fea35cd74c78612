package com.teltatix.net.common.more.faq.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds the height animators used to expand and collapse views.
 */
public class ExpandAnimatorFactory {


    /**
     * Measures the view against its parent's width and animates its height from the current
     * to the measured value, restoring match_parent/wrap_content layout params when done.
     *
     * @param expandView we just need a view for the measuring and the parent
     * @return a ready to play Animator
     */
    public static Animator createExpandAnimator(View expandView) {
        // The parent's measured width bounds the measurement, so a view outside a layout cannot be
        // animated.
        View parent = (View) expandView.getParent();
        if (null == parent) {
            throw new IllegalStateException(
                    "Cannot animate the activity_summary of a view that has no parent");
        }
        // The height before remeasuring is where the animation starts.
        final int height = expandView.getMeasuredHeight();
        // The width is capped at the parent's width and the height is unconstrained, so the view
        // reports the full height its content needs. For example, a 120 px view whose content
        // needs 300 px animates from 120 to 300.
        expandView.measure(
                View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(),
                        View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        Animator a = HeightAnimatorFactory.createHeightAnimator(expandView, height, expandView.getMeasuredHeight());
        // At the end the fixed pixel height is replaced by match_parent width and wrap_content
        // height, so later content changes resize the view again.
        a.addListener(new LayoutParamsRestorer(expandView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return a;
    }

    /**
     * Same as above for the item view of a view holder; the view holder is also kept from being
     * recycled while the animation runs.
     *
     * @param viewHolder we need a view holder for the measurements and the recyclability
     * @return a ready to play Animator
     */
    public static Animator createExpandAnimator(RecyclerView.ViewHolder viewHolder) {
        // This has the same parent precondition as above, applied to the item view.
        View parent = (View) viewHolder.itemView.getParent();
        if (null == parent) {
            throw new IllegalStateException(
                    "Cannot animate the activity_summary of a view that has no parent");
        }
        final int beginning = viewHolder.itemView.getMeasuredHeight();
        viewHolder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(),
                        View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );

        int finish = viewHolder.itemView.getMeasuredHeight();
        Animator anim = HeightAnimatorFactory.createHeightAnimator(
                viewHolder.itemView, beginning, finish);

        // This keeps the view holder from being recycled mid-animation, which would leave a reused
        // view with a half-animated height.
        anim.addListener(new RecyclableToggler(viewHolder));
        anim.addListener(new LayoutParamsRestorer(viewHolder.itemView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return anim;
    }

    /**
     * Keeps the {@link RecyclerView} from recycling the view holder while the animation runs.
     */
    public static class RecyclableToggler extends AnimatorListenerAdapter {

        private final RecyclerView.ViewHolder viewHolder;

        public RecyclableToggler(RecyclerView.ViewHolder rvvh) {
            viewHolder = rvvh;
        }

        /*
         * So long as the animation is not done, we need to maintain a certain image.  We can
         * not be disturbed by the recycling process.
         */
        @Override
        public void onAnimationStart(Animator animation) {
            // Both end and cancel set this back, so a stopped animation does not leave the holder
            // unrecyclable.
            viewHolder.setIsRecyclable(false);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            viewHolder.setIsRecyclable(true);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            viewHolder.setIsRecyclable(true);
        }
    }

    /**
     * Sets the view's layout width and height back to the given values when the animation ends.
     */
    public static class LayoutParamsRestorer extends AnimatorListenerAdapter {

        private final View targetView;
        private final int targetWidth;
        private final int targetHeight;

        public LayoutParamsRestorer(View targetView,
                                    int targetWidth, int targetHeight) {
            this.targetView = targetView;
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The view must already have layout params; they are reused and changed in place.
            ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            layoutParams.width = targetWidth;
            layoutParams.height = targetHeight;
            targetView.setLayoutParams(layoutParams);
        }
    }
}
