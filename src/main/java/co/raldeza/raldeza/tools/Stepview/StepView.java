/*
 * Draws a row of numbered circles joined by line segments, each coloured by whether its step has
 * been reached. stepsNumber and currentStep are the only state. The setters store or clamp them
 * and call invalidate, and onDraw works out every position again through centerX from the view's
 * current width.
 */
package co.raldeza.raldeza.tools.Stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import co.raldeza.raldeza.R;

/**
 * The steps of a form as numbered circles joined by a line; the steps up to the current one are
 * drawn in the accent colour, the steps still to come in grey.
 */
public class StepView extends View {
    /**
     * Two steps until setStepsNumber says otherwise.
     */
    private int stepsNumber = 2;
    private int currentStep;
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 12 * density;
        paint.setStrokeWidth(2 * density);
        textPaint.setColor(ContextCompat.getColor(context, R.color.white));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public int getStepsNumber() {
        return stepsNumber;
    }

    public void setStepsNumber(int stepsNumber) {
        this.stepsNumber = stepsNumber;
        invalidate();
    }

    /** Makes the given step (from 0) the current one. */
    public void go(int step, boolean animate) {
        // Keeps the step within 0..stepsNumber-1: with 3 steps, go(5) gives 2 and go(-1) gives 0.
        currentStep = Math.max(0, Math.min(step, stepsNumber - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One circle's diameter plus padding; the width comes from the parent.
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int done = ContextCompat.getColor(getContext(), R.color.colorAccent);
        int todo = ContextCompat.getColor(getContext(), R.color.bottomBarColorDisable);
        float y = getHeight() / 2f;
        // Segments are drawn first so the circles cover their ends. Segment i, which leads into
        // step i, takes the accent colour once step i is reached.
        for (int i = 1; i < stepsNumber; i++) {
            paint.setColor(i <= currentStep ? done : todo);
            canvas.drawLine(centerX(i - 1), y, centerX(i), y, paint);
        }
        for (int i = 0; i < stepsNumber; i++) {
            paint.setColor(i <= currentStep ? done : todo);
            canvas.drawCircle(centerX(i), y, radius, paint);
            // Moving the baseline by half of ascent plus descent centres the digits vertically in
            // the circle.
            canvas.drawText(String.valueOf(i + 1), centerX(i), y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }

    /** Steps run from right to left in a right-to-left layout. */
    private float centerX(int step) {
        float left = getPaddingLeft() + radius;
        float span = getWidth() - getPaddingRight() - radius - left;
        // A lone step sits in the middle of the span.
        if (stepsNumber == 1) return left + span / 2;
        int at = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? stepsNumber - 1 - step : step;
        // Spaces the steps evenly: 3 steps over a 200 px span put the centres 0, 100 and 200 px
        // past left. In right-to-left layouts step 0 takes 200.
        return left + span * at / (stepsNumber - 1);
    }
}
