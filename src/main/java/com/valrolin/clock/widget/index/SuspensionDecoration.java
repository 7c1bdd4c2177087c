/*
 * Draws letter headers for the groups that IndexBar.setmSourceDatas tagged, looking tags up by
 * layout position in mDatas, so mDatas must be the list the adapter shows, in the same order.
 * getItemOffsets reserves mTitleHeight above each group-start row, and onDraw paints headers into
 * those gaps beneath the rows. onDrawOver paints the first visible row's header pinned at the top
 * over the rows, shifting it up as the next group approaches. All three rely on getTag and
 * isGroupStart.
 */
package com.valrolin.clock.widget.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Draws a letter header above the first row of each index group, and keeps the current group's
 * header stuck to the top of the list (the next header pushes it up).
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private List<? extends BaseIndexPinyinBean> mDatas;
    private final Paint mPaint = new Paint();
    private final Rect mBounds = new Rect();
    private final int mTitleHeight;
    private final int mTextLeft;
    private int mColorTitleBg = Color.parseColor("#F2F2F2");
    private int mColorTitleFont = Color.parseColor("#999999");

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        this.mDatas = datas;
        // Header height (30dp) and text inset (16dp) are converted to pixels once, at
        // construction.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        mTextLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    /**
     * The list the adapter shows, tagged by IndexBar.setmSourceDatas.
     */
    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    private String getTag(int position) {
        // No data, or a position out of range such as -1, gives null, so no header is reserved or
        // drawn.
        if (mDatas == null || position < 0 || position >= mDatas.size()) return null;
        return mDatas.get(position).getBaseIndexTag();
    }

    /**
     * True for the first row of a group.
     */
    private boolean isGroupStart(int position) {
        String tag = getTag(position);
        if (tag == null) return false;
        // A row starts a group when it is first or its tag differs from the previous row's.
        return position == 0 || !tag.equals(getTag(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The layout position matches the rows as laid out, which is what the tag lookup indexes.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (isGroupStart(position)) {
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (isGroupStart(position)) {
                // The header fills the gap reserved above the child, ending at its top margin.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, bottom - mTitleHeight, right, bottom, getTag(position));
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The pinned header needs the first visible position, so other layout managers get none.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) return;
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        String tag = getTag(position);
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        if (tag == null || holder == null) return;
        View child = holder.itemView;
        boolean pushed = false;
        String nextTag = getTag(position + 1);
        // The next group's header pushes this one up when the last row of the group leaves.
        if (nextTag != null && !tag.equals(nextTag) && child.getHeight() + child.getTop() < mTitleHeight) {
            // The condition means the first visible row ends its group and its bottom is above
            // mTitleHeight. The negative shift moves the header's bottom to the row's bottom: with
            // a title of 90, a top of -50 and a height of 100, the shift is 50 - 90 = -40. save
            // and restore keep the shift from reaching later drawing.
            c.save();
            pushed = true;
            c.translate(0, child.getHeight() + child.getTop() - mTitleHeight);
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(), parent.getPaddingTop() + mTitleHeight, tag);
        if (pushed) {
            c.restore();
        }
    }

    private void drawTitle(Canvas c, int left, int top, int right, int bottom, String tag) {
        mPaint.setColor(mColorTitleBg);
        c.drawRect(left, top, right, bottom, mPaint);
        mPaint.setColor(mColorTitleFont);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // The baseline sits half the free space above the bottom: a 90px header with 40px-tall
        // text puts it 25px above the bottom. The paint is shared, so its colour is reset on each
        // call.
        c.drawText(tag, left + mTextLeft, bottom - (mTitleHeight - mBounds.height()) / 2f, mPaint);
    }
}
