package com.teltatix.net.common.more.faq.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows and hides the expandable panels of view holders, using the animators built by
 * {@link ExpandAnimatorFactory}.
 */
public class ExpandAnimations {


    /**
     * Hides the expandable panel. When animated, the item height is animated to its newly
     * measured size and the panel is hidden and made transparent when the animation ends or is
     * cancelled.
     *
     * @param viewHolder   The current view holder
     * @param expandView   Panel to hide
     * @param animate      Whether to animate, or hide the panel at once
     * @param toggleStatus Listener notified once the animated hide is done, may be null
     * @param <VH>         Any expandable view holder type
     */
    public static <VH extends RecyclerView.ViewHolder
            & ExpandableHolder> void hide(final VH viewHolder, final View expandView,
                                          boolean animate, final OnToggleListener<VH> toggleStatus) {
        if (animate) {
            // The panel is gone before the animator measures, so the target height is the item
            // without the panel. The height then animates from its current value down to that.
            expandView.setVisibility(View.GONE);
            Animator a = ExpandAnimatorFactory.createExpandAnimator(viewHolder);
            a.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            // Cancel and end leave the same final state, so a hide cut off midway
                            // still ends with the panel gone and transparent.
                            expandView.setVisibility(View.GONE);
                            expandView.setAlpha(0.f);
                            if (null != toggleStatus) toggleStatus.onToggle(viewHolder, false);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            expandView.setVisibility(View.GONE);
                            expandView.setAlpha(0.f);
                            if (null != toggleStatus) toggleStatus.onToggle(viewHolder, false);
                        }
                    });
            // The height animation takes 300 ms; show uses the same value, so collapse and expand
            // match.
            a.setDuration(300);
            a.start();
        } else {
            // Alpha is reset here too, so a later animated show starts its fade from 0.
            expandView.setVisibility(View.GONE);
            expandView.setAlpha(0.f);
        }
    }

    /**
     * Shows the expandable panel. When animated, the item height is animated to its newly
     * measured size and the panel is faded in with an {@link android.animation.ObjectAnimator}
     * once that animation is done.
     *
     * @param viewHolder   The current view holder
     * @param expandView   Panel to show
     * @param animate      Whether to animate, or show the panel at once
     * @param toggleStatus Listener notified once the animated show is done, may be null
     * @param <VH>         Any expandable view holder type
     */
    public static <VH extends RecyclerView.ViewHolder & ExpandableHolder>
    void show(final VH viewHolder, final View expandView, boolean animate,
                     final OnToggleListener<VH> toggleStatus) {
        // A null panel makes show do nothing; hide has no such check.
        if (null == expandView) return;
        if (animate) {
            // The panel is made visible before measuring, so the target height includes it. Its
            // alpha is left as it is, so a panel hidden earlier stays transparent while the height
            // grows.
            expandView.setVisibility(View.VISIBLE);
            Animator a = ExpandAnimatorFactory.createExpandAnimator(viewHolder);
            a.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator ani) {
                    // The fade-in starts only after the height animation ends, so the content
                    // appears once there is room for it. The toggler keeps the view holder
                    // unrecyclable until the fade finishes.
                    Animator a = ObjectAnimator.ofFloat(
                            expandView,
                            View.ALPHA, 1.f);
                    a.addListener(
                            new ExpandAnimatorFactory.RecyclableToggler(viewHolder));
                    a.start();
                    // The listener runs as the fade starts, not when it finishes.
                    if (null != toggleStatus) toggleStatus.onToggle(viewHolder, true);
                }
            });
            a.setDuration(300);
            a.start();
        } else {
            // There is no fade without animation, so alpha is set to 1 here.
            expandView.setVisibility(View.VISIBLE);
            expandView.setAlpha(1.f);
        }
    }

    /**
     * Marks a view holder as expandable. Once a view holder implements this, it can be used
     * with these animations.
     */
    public interface ExpandableHolder {

        /**
         * Return the Panel to hide
         *
         * @return the Panel to hide
         */
        View getExpandView();
    }

    /**
     * Hook in here if you want to listen in on toggle events.
     *
     * @param <VH> any expandable view holder type
     */
    public interface OnToggleListener<VH extends RecyclerView.ViewHolder & ExpandableHolder> {
        /**
         * Called when an animated toggle is done.
         *
         * @param viewHolder the current view holder
         * @param expanded   state - true == expanded
         */
        void onToggle(VH viewHolder, boolean expanded);
    }


    /**
     * Keeps track of the single expanded position.
     *
     * @param <VH> any expandable view holder type
     */
    public static class ExpandController<VH extends RecyclerView.ViewHolder & ExpandableHolder> {
        /**
         * -1 means no item is expanded; at most one position is stored at a time.
         */
        private int expandedPosition = -1;

        public ExpandController() {
        }

        /**
         * Set up initial states for the views that are visible for the first time.
         *
         * @param viewHolder the current view holder
         * @param position   where we are in the adapter
         */
        public void bindState(final VH viewHolder, final int position) {
            // Rebinding applies the stored state without animation, because a reused holder may
            // still show the panel state of another position.
            if (position == expandedPosition) {
                // If you looking for an initialization point, this is it.
                ExpandAnimations.show(viewHolder, ((ExpandableHolder) viewHolder).getExpandView(), false, null);
            } else {
                ExpandAnimations.hide(viewHolder, ((ExpandableHolder) viewHolder).getExpandView(), false, null);
            }
        }

        /**
         * Control the toggling of the expanded states
         *
         * @param viewHolder   the current view holder
         * @param toggleStatus listener notified of the toggles, may be null
         */
        @SuppressWarnings("unchecked")
        public void toggle(final VH viewHolder, final OnToggleListener<VH> toggleStatus) {
            // Toggling the expanded item collapses it and leaves nothing expanded.
            if (expandedPosition == viewHolder.getPosition()) {
                expandedPosition = -1;

                // If you looking for a one item close point, this is it.
                ExpandAnimations.hide(viewHolder, ((ExpandableHolder) viewHolder).getExpandView(), true, toggleStatus);
            } else {
                // The old position is saved before it is overwritten, so that item can be
                // collapsed after the new one opens.
                int previouslyExpandedPosition = expandedPosition;
                expandedPosition = viewHolder.getPosition();

                // If you looking for a one item expand point, this is it.
                ExpandAnimations.show(viewHolder, ((ExpandableHolder) viewHolder).getExpandView(), true, toggleStatus);

                // The item view's parent must be the RecyclerView, or this cast fails.
                RecyclerView RecyclerView = (RecyclerView) viewHolder.itemView.getParent();
                RecyclerView.ViewHolder previous = RecyclerView.findViewHolderForPosition(previouslyExpandedPosition);
                // When no view holder comes back for the earlier position, only the new item
                // animates. expandedPosition is already updated, so the old item is collapsed at
                // its next bind.
                if (null != previous) {
                    // if you looking for a multiple item expand but one closing point , this is it.
                    ExpandAnimations.hide((VH) previous, ((ExpandableHolder) previous).getExpandView(), true, toggleStatus);
                }
            }
        }

        /**
         * See if your view is expanded
         *
         * @param viewHolder current view holder
         * @return true if expanded
         */
        public boolean isExpanded(VH viewHolder) {
            // This compares by position, so the result follows whatever position the holder
            // reports now.
            return expandedPosition == viewHolder.getPosition();
        }

    }

}
