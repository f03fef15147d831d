/*
 * Stand-in for the third-party library class net.cachapa.expandablelayout.ExpandableLayout (a
 * container that shows or hides its content), which no registry here serves. Written from this
 * app's callers only (AdditionalRow and GroupOptionsRow in modules/Details: isExpanded(),
 * expand(true), collapse(true)), not from the library's source.
 *
 * Behaviour: a FrameLayout that starts collapsed. Collapsed, it is GONE (its content is neither
 * shown nor takes space). expand(animate) makes it VISIBLE; collapse(animate) hides it again.
 * With animate == true the height grows or shrinks over a short ValueAnimator, otherwise the
 * change is immediate. isExpanded() reports the target state at once, also while animating.
 */
package net.cachapa.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    private static final long DURATION_MS = 250;

    private boolean expanded;
    /** 0 = fully collapsed, 1 = fully expanded; the measured height is scaled by it. */
    private float fraction;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        expanded = false;
        fraction = 0f;
        super.setVisibility(View.GONE);
    }

    /** True when expanded or expanding. */
    public boolean isExpanded() {
        return expanded;
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    private void setExpanded(boolean expand, boolean animate) {
        if (expand == expanded) {
            // Already there, or already animating towards that state.
            return;
        }
        expanded = expand;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        float target = expand ? 1f : 0f;
        // Without a window (e.g. a row being bound off screen) there is nothing to animate.
        if (!animate || getWindowToken() == null || fraction == target) {
            applyFraction(target);
            return;
        }
        if (expand) {
            super.setVisibility(View.VISIBLE);
        }
        final ValueAnimator a = ValueAnimator.ofFloat(fraction, target);
        a.setDuration(DURATION_MS);
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator va) {
                fraction = (Float) va.getAnimatedValue();
                requestLayout();
            }
        });
        a.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == a) {
                    animator = null;
                }
                if (!cancelled) {
                    applyFraction(expanded ? 1f : 0f);
                }
            }
        });
        animator = a;
        a.start();
    }

    private void applyFraction(float value) {
        fraction = value;
        super.setVisibility(value > 0f ? View.VISIBLE : View.GONE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (fraction < 1f) {
            int full = getMeasuredHeight();
            setMeasuredDimension(getMeasuredWidth(), Math.round(full * fraction));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A row leaving the screen should not keep animating; jump to the target state.
        if (animator != null) {
            ValueAnimator a = animator;
            animator = null;
            a.cancel();
            applyFraction(expanded ? 1f : 0f);
        }
        super.onDetachedFromWindow();
    }
}
