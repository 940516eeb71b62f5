/*
 * Draws a grey track, an accent segment and two round pins, and turns sideways touches into tick
 * indexes. The constructor reads the three tick attributes once and fixes the tick count. After
 * that, leftIndex and rightIndex are the only state that changes, and drawing, touch handling and
 * the value getters all share them. x() maps an index to a pixel, onTouchEvent maps a pixel back
 * to the nearest index, and each accepted move redraws the bar and tells the listener.
 */
package co.raldeza.raldeza.tools.RangeBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import co.raldeza.raldeza.R;

/**
 * A bar with two pins that pick a range of values from tickStart to tickEnd, in steps of
 * tickInterval (attributes tickStart, tickEnd, tickInterval). The pins start at both ends; the
 * listener hears each move with the pins' indexes and values.
 */
public class RangeBar extends View {
    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    /**
     * The value at index 0; every pin value is tickStart + index * tickInterval.
     */
    private final float tickStart;
    private final float tickInterval;
    private final int tickCount;
    private int leftIndex;
    private int rightIndex;
    private boolean movingLeft;
    private OnRangeBarChangeListener listener;
    private final float pinRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeBar);
        tickStart = a.getFloat(R.styleable.RangeBar_tickStart, 0);
        float tickEnd = a.getFloat(R.styleable.RangeBar_tickEnd, 5);
        tickInterval = a.getFloat(R.styleable.RangeBar_tickInterval, 1);
        a.recycle();
        // Counts the ticks including both ends: the defaults 0 to 5 in steps of 1 give
        // round(5/1)+1 = 6 ticks, indexes 0 to 5. Rounding absorbs float error.
        tickCount = Math.round((tickEnd - tickStart) / tickInterval) + 1;
        // The right pin starts at the last index and the left at 0, so at first the whole range is
        // picked.
        rightIndex = tickCount - 1;
        float density = getResources().getDisplayMetrics().density;
        pinRadius = 10 * density;
        paint.setStrokeWidth(3 * density);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public String getLeftPinValue() {
        return value(leftIndex);
    }

    public String getRightPinValue() {
        return value(rightIndex);
    }

    private String value(int index) {
        float value = tickStart + index * tickInterval;
        // Whole values print without a decimal part. With start 0 and interval 1.5, index 2 gives
        // 3.0, shown as "3", and index 1 gives "1.5".
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Three pin radii plus padding, so the pins fit with room to spare; the width is whatever
        // the parent offers.
        int height = (int) (3 * pinRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + pinRadius;
    }

    private float x(int index) {
        float span = getWidth() - getPaddingRight() - pinRadius - left();
        // Spreads the ticks evenly: with 6 ticks and a 500 px span, index 2 sits 200 px right of
        // left(). A single tick sits at left(), which avoids dividing by zero.
        return tickCount == 1 ? left() : left() + span * index / (tickCount - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(ContextCompat.getColor(getContext(), R.color.bottomBarColorDisable));
        canvas.drawLine(x(0), y, x(tickCount - 1), y, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        canvas.drawLine(x(leftIndex), y, x(rightIndex), y, paint);
        canvas.drawCircle(x(leftIndex), y, pinRadius, paint);
        canvas.drawCircle(x(rightIndex), y, pinRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float span = x(tickCount - 1) - left();
        // Finds the nearest tick: with a 500 px span and 6 ticks, a touch 230 px right of left()
        // gives round(0.46*5) = 2. An unmeasured view gives 0.
        int index = span <= 0 ? 0 : Math.round((event.getX() - left()) / span * (tickCount - 1));
        index = Math.max(0, Math.min(tickCount - 1, index));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The pin to drag is chosen once, on the down event, as the nearer one; on a tie the
            // right pin moves.
            movingLeft = Math.abs(event.getX() - x(leftIndex)) < Math.abs(event.getX() - x(rightIndex));
            // Keeps a scrolling parent from taking over the gesture while a pin is dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Pins can't cross: the left index is capped at rightIndex and the right at leftIndex, so
        // both may meet on one tick.
        int newLeft = movingLeft ? Math.min(index, rightIndex) : leftIndex;
        int newRight = movingLeft ? rightIndex : Math.max(index, leftIndex);
        // Redraws and notifies only on a real index change, so the listener hears each tick once
        // rather than every move event.
        if (newLeft != leftIndex || newRight != rightIndex) {
            leftIndex = newLeft;
            rightIndex = newRight;
            invalidate();
            if (listener != null) {
                listener.onRangeChangeListener(this, leftIndex, rightIndex, getLeftPinValue(), getRightPinValue());
            }
        }
        return true;
    }
}
