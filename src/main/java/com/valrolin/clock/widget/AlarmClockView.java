package com.valrolin.clock.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.valrolin.clock.R;

import java.util.Calendar;

/**
 * Analog clock with a face and three hands. It ticks once a second: start() shows the current time,
 * start(TimeChangeListener) the current time moved by the offset of the calendar given to
 * setCurrentTime, so a late tick still shows the right time. setStyle picks the
 * hand colors of clock styles 1-3, or 4 for the Alarm tab.
 */
public class AlarmClockView extends View {
    private Context context;
    private AttributeSet attrs;
    /**
     * 屏幕宽度
     */
    private int mWid;
    private int mHei;
    /**
     * 圆的宽
     */
    private int mClockWid;
    /**
     * 画笔
     */
    private Paint mPaint = new Paint();
    /**
     * 开始弧的颜色
     */
    private int mOuterCircleColor;
    /**
     * 渐变弧的颜色
     */
    private int mInnerCircleColor;
    /**
     * 外半径
     */
    private int mOuterRadius;
    /**
     * 内半径
     */
    private int mInnerRadius;
    /**
     * 秒钟（指针）颜色
     */
    private int mSecondHandColor;
    /**
     * 分钟（指针）颜色
     */
    private int mMinuteHandColor;
    /**
     * 小时（指针）颜色
     */
    private int mHourHandColor;
    /**
     * 分钟刻度颜色
     */
    private int mMinuteScaleColor;
    /**
     * 秒钟刻度颜色
     */
    private int mPointScaleColor;
    /**
     * 刻度线的间距
     */
    private int mSpace = 30;

    private int mHour = 6;
    private int mMinute = 15;
    private int mSecond = 45;
    private int mApm;
    private int mWeek;
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * 中心点x
     */
    private int mCenterX;
    /**
     * 中心点Y
     */
    private int mCenterY;
    /**
     * 圆心（中心点颜色）
     */
    private int mCenterHandColor;
    /**
     * 圆心粗细
     */
    private int mCenterStrokeWidth;
    /**
     * 时针粗细
     */
    private int mHourStrokeWidth;

    private Handler mHandler = new Handler();
    /**
     * 分针粗细
     */
    private int mMinuteStrokeWidth;
    /**
     * 秒针粗细
     */
    private int mSecondStrokeWidth;
    /**
     * 终点横线
     */
    private boolean mHasEndLine;

    /**
     * 文字大小
     */
    private int mScaleValueHei;


    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Reposts itself before updating, so the view redraws about once per second until the
            // callbacks are removed from mHandler.
            mHandler.postDelayed(this, 1000);
            initCurrentTime();
        }
    };
    /**
     * 时钟占比总屏幕宽度
     */
    private float mProportion;
    private int mCenterRadius;

    /**
     * The calendar the ticks set and the listener gets. Null means a fresh one on every tick.
     */
    private Calendar mCalendar;
    /**
     * Milliseconds from the system time to the time shown; setCurrentTime sets it.
     */
    private long mOffset;

    public AlarmClockView(Context context) {
        this(context, null);
    }

    public AlarmClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public AlarmClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Reads the AlarmClockView attributes. Hand colors default to clock style 1; the circles
     * default to transparent, so the background image shows through.
     */
    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        this.attrs = attrs;
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.AlarmClockView);
        mOuterCircleColor = mTypedArray.getColor(R.styleable.AlarmClockView_outerCircleColor, Color.TRANSPARENT);
        mInnerCircleColor = mTypedArray.getColor(R.styleable.AlarmClockView_innerCircleColor, Color.TRANSPARENT);
        mHourHandColor = mTypedArray.getColor(R.styleable.AlarmClockView_hourHandColor, getResources().getColor(R.color.cl_clock_hour_one));
        mMinuteHandColor = mTypedArray.getColor(R.styleable.AlarmClockView_minuteHandColor, getResources().getColor(R.color.cl_clock_minute_one));
        mSecondHandColor = mTypedArray.getColor(R.styleable.AlarmClockView_secondHandColor, getResources().getColor(R.color.cl_clock_second_one));
        mCenterHandColor = mTypedArray.getColor(R.styleable.AlarmClockView_centerHandColor, getResources().getColor(R.color.cl_clock_center_one));
        mMinuteScaleColor = mTypedArray.getColor(R.styleable.AlarmClockView_minuteScaleColor, Color.parseColor("#993A3C40"));
        mPointScaleColor = mTypedArray.getColor(R.styleable.AlarmClockView_scaleColor, Color.parseColor("#3A3C40"));

        mHourStrokeWidth = mTypedArray.getInteger(R.styleable.AlarmClockView_hourStrokeWidth, 12);
        mMinuteStrokeWidth = mTypedArray.getInteger(R.styleable.AlarmClockView_minuteStrokeWidth, 8);
        mSecondStrokeWidth = mTypedArray.getInteger(R.styleable.AlarmClockView_secondStrokeWidth, 4);
        mCenterStrokeWidth = mTypedArray.getInteger(R.styleable.AlarmClockView_centerStrokeWidth, 4);
        // The center dot's radius is mSpace / mCenterRadius, so 0 is not allowed.
        mCenterRadius = Math.max(1, mTypedArray.getInteger(R.styleable.AlarmClockView_centerRadius, 2));
        mHasEndLine = mTypedArray.getBoolean(R.styleable.AlarmClockView_hasEndLine, true);

        mProportion = mTypedArray.getFloat(R.styleable.AlarmClockView_proportion, 0.8f);
        if (mProportion > 1 || mProportion < 0) {
            mProportion = 0.8f;
        }
        mTypedArray.recycle();
        mPaint.setAntiAlias(true);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWid = w;
        mHei = h;
        // Example: width 1000 and proportion 0.8 give a clock width of 800, an outer radius of 400
        // and an inner radius of 370.
        mClockWid = (int) (mWid * mProportion);
        mOuterRadius = mClockWid / 2;
        mInnerRadius = mOuterRadius - mSpace;
        //中心点坐标
        mCenterX = mWid / 2;
        // The center Y is taken from the width, not the height, so the clock sits at the top of a
        // square of the view's width. onMeasure makes the view square unless the height is
        // EXACTLY.
        mCenterY = mWid / 2;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widSize = MeasureSpec.getSize(widthMeasureSpec);
        int heiMode = MeasureSpec.getMode(heightMeasureSpec);
        // When the height is not EXACTLY, it is set to the width so the clock stays round.
        if (heiMode == MeasureSpec.UNSPECIFIED || heiMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widSize, widSize);
        }

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(Color.TRANSPARENT);
        canvas.drawRect(0, 0, mWid, mHei, mPaint);
        drawFace(canvas);
        drawHand(canvas);

    }

    /**
     * Outer and inner circle, then 60 ticks in the ring between them; every fifth tick is longer
     * and uses the scale color.
     */
    private void drawFace(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mOuterCircleColor);
        canvas.drawCircle(mCenterX, mCenterY, mOuterRadius, mPaint);
        mPaint.setColor(mInnerCircleColor);
        canvas.drawCircle(mCenterX, mCenterY, mInnerRadius, mPaint);
        canvas.save();
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < 60; i++) {
            boolean hourScale = i % 5 == 0;
            mPaint.setColor(hourScale ? mPointScaleColor : mMinuteScaleColor);
            mPaint.setStrokeWidth(hourScale ? 6 : 3);
            float endY = mCenterY - mInnerRadius + (hourScale ? mSpace / 2f : 0);
            canvas.drawLine(mCenterX, mCenterY - mOuterRadius + mSpace / 3f, mCenterX, endY, mPaint);
            canvas.rotate(6, mCenterX, mCenterY);
        }
        canvas.restore();
    }

    private void drawHand(Canvas canvas) {
        //保存之前的画布状态
        canvas.save();
        //指针的粗细

        //指针颜色
        mPaint.setColor(mHourHandColor);
        mPaint.setStrokeWidth(mHourStrokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        //从中心开始画线

        for (int i = 0; i < 12; i++) {
            if (i != mHour) {
                canvas.rotate(30, mCenterX, mCenterY);
            } else {
                float p = mMinute / 60f;
                //画布旋转最小角度（每1分钟旋转0.5度)
                int rotate = (int) (30 * p);
                canvas.rotate(rotate, mCenterX, mCenterY);

                // With an end line, the hand starts 2*mSpace below the center, forming a tail.
                // Otherwise it starts at the center.
                float y = mHasEndLine ? mCenterY + mSpace * 2 : mCenterY;
                // The tip is 3*mSpace inside the inner radius. The minute and second hands stop 2*
                // and 1*mSpace inside, so the hour hand is shortest.
                canvas.drawLine(mCenterX, y, mCenterX, mCenterY - mInnerRadius + mSpace * 3, mPaint);
                break;
            }
        }
        canvas.restore();
        //分针
        canvas.save();
        //指针的粗细
        //指针颜色
        mPaint.setColor(mMinuteHandColor);
        mPaint.setStrokeWidth(mMinuteStrokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        //从中心开始画线

        for (int i = 0; i < 60; i++) {
            if (i != mMinute) {
                canvas.rotate(6, mCenterX, mCenterY);
            } else {
                float l = mSecond / 60f;
                //画布旋转最小角度（每1秒钟旋转0.1度)
                float rotate = 6.0f * l;
                // The cast truncates to whole degrees. For example, second 45 gives 4.5°, which
                // rotates by 4°.
                canvas.rotate((int) rotate, mCenterX, mCenterY);

                float y = mHasEndLine ? mCenterY + mSpace * 2 : mCenterY;
                canvas.drawLine(mCenterX, y, mCenterX, mCenterY - mInnerRadius + mSpace * 2, mPaint);
                break;
            }
        }
        canvas.restore();
        //秒针
        canvas.save();
        mPaint.setColor(mSecondHandColor);
        mPaint.setStrokeWidth(mSecondStrokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawCircle(mCenterX, mCenterY, mSpace / 2, mPaint);
        for (int i = 0; i < 60; i++) {
            if (i != mSecond) {
                canvas.rotate(6, mCenterX, mCenterY);
            } else {
                float y = mHasEndLine ? mCenterY + mSpace * 2 : mCenterY;
                canvas.drawLine(mCenterX, y, mCenterX, mCenterY - mInnerRadius + mSpace, mPaint);
                break;
            }
        }
        canvas.save();
        mPaint.setColor(mCenterHandColor);
        mPaint.setStrokeWidth(mCenterStrokeWidth);
        canvas.drawCircle(mCenterX, mCenterY, mSpace / mCenterRadius, mPaint);
        canvas.restore();
        canvas.restore();
    }

    /**
     * One tick: the widget's calendar, or a fresh one, is set to the current time plus the offset,
     * then goes on one second.
     */
    public void initCurrentTime() {
        Calendar calendar = mCalendar != null ? mCalendar : Calendar.getInstance();
        calendar.setTimeInMillis(Calendar.getInstance().getTimeInMillis() + mOffset);
        resetTime(calendar, true);
        invalidate();
    }

    /**
     * add=false only reads the fields (setCurrentTime); add=true also moves the calendar on one
     * second and calls the listener.
     */
    private void resetTime(Calendar calendar, boolean add) {
        // Advances a copy of the current time by one second before reading it, so the hands show
        // the coming second. The hour field is 0–11, which matches the 12-step hour loop.
        if (add) {
            calendar.add(Calendar.SECOND, 1);
        }
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mWeek = calendar.get(Calendar.DAY_OF_WEEK);

        mHour = (calendar.get(Calendar.HOUR));
        mMinute = calendar.get(Calendar.MINUTE);
        mSecond = calendar.get(Calendar.SECOND);
        mApm = calendar.get(Calendar.AM_PM);
        if (add && listener != null) {
            listener.onTimeChange(calendar);
        }
    }


    private TimeChangeListener listener;

    /**
     * Runs on the current time, without a listener.
     */
    public void start() {
        mCalendar = null;
        mOffset = 0;
        listener = null;
        startTick();
    }

    /**
     * Runs on from the calendar given to setCurrentTime (the current time if none), calling the
     * listener with it once now and then on every tick.
     */
    public void start(TimeChangeListener listener) {
        this.listener = listener;
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
        }
        startTick();
    }

    private void startTick() {
        mHandler.removeCallbacks(runnable);
        runnable.run();
    }

    /**
     * Stops the ticks; the hands stay where they are.
     */
    public void stop() {
        mHandler.removeCallbacks(runnable);
    }

    /**
     * Stops the clock and shows the given time; start(listener) then runs on from it.
     */
    public void setCurrentTime(Calendar calendar) {
        stop();
        mCalendar = calendar;
        mOffset = calendar.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
        resetTime(calendar, false);
        invalidate();
    }

    /**
     * The calendar the clock runs on, or the current time when it runs on the system clock.
     */
    public Calendar getCurCalendar() {
        return mCalendar != null ? mCalendar : Calendar.getInstance();
    }

    /**
     * Hand colors: styles 1 and 2 use the "one" colors (they differ in the background the caller
     * sets), 3 and 4 (the Alarm tab) the "three" colors. Other values change nothing.
     */
    public void setStyle(int type) {
        if (type == 1 || type == 2) {
            mHourHandColor = getResources().getColor(R.color.cl_clock_hour_one);
            mMinuteHandColor = getResources().getColor(R.color.cl_clock_minute_one);
            mSecondHandColor = getResources().getColor(R.color.cl_clock_second_one);
            mCenterHandColor = getResources().getColor(R.color.cl_clock_center_one);
        } else if (type == 3 || type == 4) {
            mHourHandColor = getResources().getColor(R.color.cl_clock_hour_three);
            mMinuteHandColor = getResources().getColor(R.color.cl_clock_minute_three);
            mSecondHandColor = getResources().getColor(R.color.cl_clock_second_three);
            mCenterHandColor = getResources().getColor(R.color.cl_clock_center_three);
        }
        invalidate();
    }

}
