package com.valrolin.clock.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valrolin.clock.R;

/**
 * RecyclerView whose rows slide left to uncover their delete area (the view with id deleteLl).
 * A row is a horizontal layout as wide as the list whose deleteLl lies past its right edge; the
 * row view is scrolled (scrollTo) by up to deleteLl's width. One row is open at a time; touching
 * another row closes it. A tap on the uncovered deleteLl is an ordinary child click.
 */
public class SlideRecyclerView extends RecyclerView {

    private static final int ANIM_DURATION = 200;

    private final int mTouchSlop;
    private int mDownX;
    private int mDownY;
    private int mLastX;
    /**
     * The row under the current gesture, and the width it can slide (its deleteLl's width).
     */
    private View mTouchView;
    private int mMenuWidth;
    private boolean mSliding;
    /**
     * The row that is open (or opening), null when all are closed.
     */
    private View mOpenView;

    public SlideRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mLastX = x;
                mSliding = false;
                View child = findChildViewUnder(x, y);
                if (mOpenView != null && mOpenView != child) {
                    // A touch outside the open row only closes it.
                    closeMenu();
                    mTouchView = null;
                    return true;
                }
                mTouchView = child;
                mMenuWidth = getMenuWidth(child);
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = x - mDownX;
                int dy = y - mDownY;
                if (mTouchView != null && mMenuWidth > 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mSliding = true;
                    mLastX = x;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override public boolean onTouchEvent(MotionEvent e) {
        if (mSliding && mTouchView != null) {
            int x = (int) e.getX();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    int scrollX = mTouchView.getScrollX() + mLastX - x;
                    mTouchView.scrollTo(Math.max(0, Math.min(mMenuWidth, scrollX)), 0);
                    mLastX = x;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Past half the delete area the row opens, otherwise it slides back.
                    if (mTouchView.getScrollX() > mMenuWidth / 2) {
                        if (mOpenView != null && mOpenView != mTouchView) {
                            smoothScrollItem(mOpenView, 0);
                        }
                        mOpenView = mTouchView;
                        smoothScrollItem(mTouchView, mMenuWidth);
                    } else {
                        if (mOpenView == mTouchView) {
                            mOpenView = null;
                        }
                        smoothScrollItem(mTouchView, 0);
                    }
                    mSliding = false;
                    mTouchView = null;
                    break;
                default:
                    break;
            }
            return true;
        }
        return super.onTouchEvent(e);
    }

    /**
     * Slides the open row back, if there is one.
     */
    public void closeMenu() {
        if (mOpenView != null) {
            smoothScrollItem(mOpenView, 0);
            mOpenView = null;
        }
    }

    /**
     * A recycled row must not come back slid open.
     */
    @Override public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
        if (child != mOpenView && child.getScrollX() != 0) {
            child.scrollTo(0, 0);
        }
    }

    @Override public void onChildDetachedFromWindow(@NonNull View child) {
        super.onChildDetachedFromWindow(child);
        if (child == mOpenView) {
            mOpenView = null;
        }
        child.scrollTo(0, 0);
    }

    private int getMenuWidth(View itemView) {
        if (itemView == null) return 0;
        View menu = itemView.findViewById(R.id.deleteLl);
        return menu == null || menu.getVisibility() == GONE ? 0 : menu.getWidth();
    }

    private void smoothScrollItem(View itemView, int toX) {
        ValueAnimator animator = ValueAnimator.ofInt(itemView.getScrollX(), toX);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(animation -> itemView.scrollTo((int) animation.getAnimatedValue(), 0));
        animator.start();
    }
}
