// Stand-in for the AndroidPicker library (not served by any registry here): only the members this app calls.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items: five rows visible, the middle row is the selected one (drawn larger
 * and darker, between two lines). Dragging scrolls, a fling keeps going, and the wheel always
 * comes to rest on an item; tapping a row scrolls to it. The listener hears each new resting item.
 */
public class WheelView extends View {

    /**
     * This stub fixes five visible rows, the text sizes and the colours, and passes the
     * AttributeSet to View without reading it. The library's WheelView reads these from its own
     * XML attributes, so layout attributes that change them take no effect here.
     */
    private static final int VISIBLE_COUNT = 5;

    private final List<Object> data = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Scroller scroller;

    private final int itemHeight;

    private final float textSize;

    private final float selectedTextSize;

    private final int textColor = 0xFF999999;

    private final int selectedTextColor = 0xFF333333;

    private final int indicatorColor = 0xFFE5E5E5;

    private final int touchSlop;

    private final int minFlingVelocity;

    private final int maxFlingVelocity;

    /**
     * Distance scrolled from the first item, in px; position * itemHeight when at rest.
     */
    private float scrollOffset;

    private int currentPosition;

    private VelocityTracker velocityTracker;

    private float downY;

    private float lastY;

    private boolean dragging;

    private OnWheelChangedListener onWheelChangedListener;

    private final Runnable scrollRunnable = new Runnable() {
        @Override public void run() {
            boolean more = scroller.computeScrollOffset();
            scrollOffset = scroller.getCurrY();
            invalidate();
            if (more && !scroller.isFinished()) {
                postOnAnimation(this);
            } else {
                settle();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
        selectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Replaces the items; the selected position is kept when still in range.
     */
    public void setData(List<?> items) {
        stopScrolling();
        data.clear();
        if (items != null)
            data.addAll(items);
        currentPosition = clampPosition(currentPosition);
        scrollOffset = currentPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    /**
     * Selects the item equal to value, if there is one; the listener is not called.
     */
    public void setDefaultValue(Object value) {
        int index = data.indexOf(value);
        if (index >= 0)
            setDefaultPosition(index);
    }

    /**
     * Selects the item at position without animation; the listener is not called.
     */
    public void setDefaultPosition(int position) {
        stopScrolling();
        currentPosition = clampPosition(position);
        scrollOffset = currentPosition * itemHeight;
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * The selected item, or null when there are no items.
     */
    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        if (data.isEmpty())
            return null;
        return (T) data.get(currentPosition);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        onWheelChangedListener = listener;
    }

    /**
     * The text drawn for an item.
     */
    protected String formatItem(Object item) {
        return String.valueOf(item);
    }

    private int clampPosition(int position) {
        if (data.isEmpty())
            return 0;
        return Math.max(0, Math.min(data.size() - 1, position));
    }

    private int maxOffset() {
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    private void stopScrolling() {
        removeCallbacks(scrollRunnable);
        scroller.forceFinished(true);
    }

    /**
     * Starts an animated scroll to the item at position.
     */
    private void scrollToPosition(int position, int duration) {
        int from = Math.round(scrollOffset);
        scroller.startScroll(0, from, 0, clampPosition(position) * itemHeight - from, duration);
        removeCallbacks(scrollRunnable);
        postOnAnimation(scrollRunnable);
    }

    /**
     * Once a scroll ends: lines up exactly on the nearest item, then reports it if it changed.
     */
    private void settle() {
        int position = clampPosition(Math.round(scrollOffset / itemHeight));
        if (Math.round(scrollOffset) != position * itemHeight) {
            scrollToPosition(position, 150);
            return;
        }
        scrollOffset = position * itemHeight;
        invalidate();
        if (position != currentPosition) {
            currentPosition = position;
            if (onWheelChangedListener != null)
                onWheelChangedListener.onWheelSelected(this, position);
        }
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A scroll cut short by detaching still ends on its target item.
        if (!scroller.isFinished()) {
            stopScrolling();
            scrollOffset = scroller.getFinalY();
            settle();
        }
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(selectedTextSize);
        float maxTextWidth = paint.measureText("00");
        for (Object item : data) {
            maxTextWidth = Math.max(maxTextWidth, paint.measureText(formatItem(item)));
        }
        int width = (int) Math.ceil(maxTextWidth) + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;

        paint.setColor(indicatorColor);
        paint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2f, getWidth() - getPaddingRight(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2f, getWidth() - getPaddingRight(), centerY + itemHeight / 2f, paint);

        if (data.isEmpty())
            return;
        int half = VISIBLE_COUNT / 2;
        int middle = Math.round(scrollOffset / itemHeight);
        int first = Math.max(0, middle - half - 1);
        int last = Math.min(data.size() - 1, middle + half + 1);
        for (int i = first; i <= last; i++) {
            float itemCenterY = centerY + i * itemHeight - scrollOffset;
            float distance = Math.abs(itemCenterY - centerY) / itemHeight;
            if (distance > half + 0.5f)
                continue;
            float closeness = Math.max(0f, 1f - distance);
            paint.setTextSize(textSize + (selectedTextSize - textSize) * closeness);
            paint.setColor(distance < 0.5f ? selectedTextColor : textColor);
            paint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance / (half + 1))));
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = itemCenterY - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(formatItem(data.get(i)), centerX, baseline, paint);
        }
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty())
            return super.onTouchEvent(event);
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
                stopScrolling();
                downY = event.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop)
                    dragging = true;
                if (dragging) {
                    scrollOffset = Math.max(0, Math.min(maxOffset(), scrollOffset - (event.getY() - lastY)));
                    invalidate();
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocityY = velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        scroller.fling(0, Math.round(scrollOffset), 0, (int) -velocityY, 0, 0, 0, maxOffset());
                        // The fling is made to end exactly on an item.
                        scroller.setFinalY(clampPosition(Math.round((float) scroller.getFinalY() / itemHeight)) * itemHeight);
                        removeCallbacks(scrollRunnable);
                        postOnAnimation(scrollRunnable);
                    } else {
                        settle();
                    }
                } else {
                    // A tap selects the row under the finger.
                    float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
                    int position = Math.round((scrollOffset + event.getY() - centerY) / itemHeight);
                    scrollToPosition(position, 250);
                    performClick();
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                settle();
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
