/*
 * Both calls run a ValueAnimator that rewrites the view's layout height on every frame. expand
 * first measures the full height the view wants; collapse starts from the height the view has now.
 */
package co.raldeza.raldeza.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Opens and closes an expandable section by animating its height.
 */
public class ViewAnimation {
    public interface AnimListener {
        void onFinish();
    }

    public static void expand(View view) {
        expand(view, null);
    }

    public static void expand(final View view, final AnimListener listener) {
        // Measures at the parent's width with a free height to learn the full open height. The
        // parent must already be laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Starts at the animation's first value of 1 px, so the view doesn't flash at full height
        // when made visible.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        animateHeight(view, 1, view.getMeasuredHeight(), new AnimListener() {
            @Override
            public void onFinish() {
                // Going back to WRAP_CONTENT lets the open section follow later changes in its
                // content.
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
                if (listener != null) listener.onFinish();
            }
        });
    }

    public static void collapse(final View view) {
        animateHeight(view, view.getMeasuredHeight(), 0, new AnimListener() {
            @Override
            public void onFinish() {
                // The view becomes GONE only at the end, so the shrinking is seen.
                view.setVisibility(View.GONE);
            }
        });
    }

    private static void animateHeight(final View view, int from, int to, final AnimListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        float density = view.getResources().getDisplayMetrics().density;
        // About 1 ms per dp, with a floor of 100 ms: 600 px at density 3 is 200 dp, so the
        // animation takes 200 ms.
        animator.setDuration(Math.max(100, (long) (Math.abs(to - from) / density)));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame sets the height and asks for layout, so the parents reflow as the
                // view grows or shrinks.
                view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onFinish();
            }
        });
        animator.start();
    }
}
