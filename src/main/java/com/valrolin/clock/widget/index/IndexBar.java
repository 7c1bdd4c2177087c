/*
 * Draws a column of index letters and, on touch, maps the finger's y to a letter, shows it in an
 * optional TextView and scrolls the linked list to the first entry with that tag. setmSourceDatas
 * converts each entry's target to upper-case pinyin with pinyin4j, derives its tag, sorts the
 * caller's list in place, and in real-index mode rebuilds the letters from the tags present.
 * onMeasure sizes the bar from font height times letter count, while onDraw and onTouchEvent
 * divide the real height evenly among the letters through getGapHeight. setNeedRealIndex(true)
 * must come before setmSourceDatas, because it empties the letter list.
 */
package com.valrolin.clock.widget.index;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrolin.clock.R;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Vertical A-Z (and "#") bar beside a list. Touching a letter scrolls the list to the first entry
 * of that group. setmSourceDatas sorts the entries by index letter (Latin initial, or pinyin
 * initial for Chinese) and, with setNeedRealIndex(true), shows only the letters that occur.
 */
public class IndexBar extends View {

    /**
     * 27 letters with "#" last; this is the default list when real-index mode is off.
     */
    public static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint();
    private int mPressedBackground;
    /**
     * A separate list, so later changes to it never touch INDEX_STRING.
     */
    private List<String> mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
    private boolean isNeedRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private List<? extends BaseIndexPinyinBean> mSourceDatas;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default of 14sp in pixels, replaced by indexBarTextSize when the XML sets it.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mPressedBackground = Color.parseColor("#33000000");
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndexBar, defStyleAttr, 0);
        textSize = typedArray.getDimensionPixelSize(R.styleable.IndexBar_indexBarTextSize, textSize);
        mPressedBackground = typedArray.getColor(R.styleable.IndexBar_indexBarPressBackground, mPressedBackground);
        typedArray.recycle();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(textSize);
        mPaint.setColor(Color.parseColor("#666666"));
        // Centre alignment makes the x given to drawText the middle of the column.
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * A TextView that shows the touched letter while the finger is down; null for none.
     */
    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    /**
     * True: only the letters that occur in the data are shown.
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        if (needRealIndex) {
            // The bar now has no letters, so it draws nothing and ignores touches until
            // setmSourceDatas refills it.
            mIndexDatas = new ArrayList<>();
        }
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    /**
     * Fills each entry's pinyin and tag and sorts the list in place by tag ("#" last), then by
     * pinyin; so the adapter holding the same list shows it sorted.
     */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        for (BaseIndexPinyinBean bean : mSourceDatas) {
            String pinyin = toPinyin(bean.getTarget());
            bean.setBaseIndexPinyin(pinyin);
            // A blank or null target gives empty pinyin and the tag "#"; so does any first
            // character outside A-Z. "张三" becomes "ZHANGSAN" with tag "Z", and "3 Alarms" becomes
            // "3 ALARMS" with tag "#".
            String tag = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
            bean.setBaseIndexTag(tag.matches("[A-Z]") ? tag : "#");
        }
        // The caller's list must be modifiable, since it is sorted in place. Because the tag is
        // the pinyin's first letter, ordering by pinyin also orders the groups.
        Collections.sort(mSourceDatas, (a, b) -> {
            boolean aOther = "#".equals(a.getBaseIndexTag());
            boolean bOther = "#".equals(b.getBaseIndexTag());
            if (aOther != bOther) return aOther ? 1 : -1;
            return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
        });
        // The tags are collected from the sorted list, so each appears once, in alphabetical
        // order, with "#" last.
        if (isNeedRealIndex) {
            mIndexDatas = new ArrayList<>();
            for (BaseIndexPinyinBean bean : mSourceDatas) {
                if (!mIndexDatas.contains(bean.getBaseIndexTag())) {
                    mIndexDatas.add(bean.getBaseIndexTag());
                }
            }
            // The measured height depends on the letter count, so the bar must be measured again.
            requestLayout();
        }
        return this;
    }

    /**
     * Upper-case text where every Chinese character is replaced by its pinyin (first reading,
     * no tone), other characters kept.
     */
    private static String toPinyin(String target) {
        if (target == null) return "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü is written as "v", and tones are dropped, so the output holds only upper-case Latin
        // letters.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder builder = new StringBuilder();
        for (char c : target.trim().toCharArray()) {
            String[] pinyins = null;
            // Only Han characters go to pinyin4j. When the lookup throws or yields nothing, the
            // character is kept upper-cased, and for a character with several readings the first
            // one is used.
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                try {
                    pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (pinyins != null && pinyins.length > 0) {
                builder.append(pinyins[0]);
            } else {
                builder.append(Character.toUpperCase(c));
            }
        }
        return builder.toString();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // One letter slot is the ascent-to-descent height and the width of "W". resolveSize lets
        // the parent's measure spec override these, such as an exact height.
        int textHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
        int textWidth = (int) Math.ceil(mPaint.measureText("W"));
        int width = resolveSize(textWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(textHeight * mIndexDatas.size() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexDatas.isEmpty()) return;
        float gapHeight = getGapHeight();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            // This centres the text in its slot (top is negative): with a gap of 40, top -30 and
            // bottom 8, the baseline lies (40 - 8 + 30) / 2 = 31 below the slot's top.
            float baseline = getPaddingTop() + gapHeight * i + (gapHeight - metrics.bottom - metrics.top) / 2;
            canvas.drawText(mIndexDatas.get(i), centerX, baseline, mPaint);
        }
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (mIndexDatas.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(mPressedBackground);
                // The index is the truncated quotient, clamped so a finger above or below the bar
                // picks the first or last letter; with a gap of 40, no padding and y 95, it is 2
                // ("C" in the default list).
                int index = (int) ((event.getY() - getPaddingTop()) / getGapHeight());
                index = Math.max(0, Math.min(mIndexDatas.size() - 1, index));
                onIndexPressed(mIndexDatas.get(index));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // Any other action also clears the highlight. Returning true for every event keeps the
            // whole gesture coming to this view.
            default:
                setBackgroundColor(Color.TRANSPARENT);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                break;
        }
        return true;
    }

    private float getGapHeight() {
        // Before layout the height can be 0, and the floor of 1 keeps the touch division finite;
        // callers check for an empty letter list before calling this.
        return Math.max(1f, (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexDatas.size());
    }

    /**
     * Shows the letter and scrolls the list so that its group's first entry is at the top.
     */
    private void onIndexPressed(String text) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(text);
        }
        // Without a layout manager or data only the letter is shown. A linear search finds the
        // first entry with the tag, which in the sorted list starts its group; a letter with no
        // entries scrolls nothing.
        if (mLayoutManager == null || mSourceDatas == null) return;
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (text.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
