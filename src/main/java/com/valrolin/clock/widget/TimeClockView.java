/*
 * Shows a countdown as a progress arc with a dot at its end and 60 ticks that go out as time runs
 * down. start turns hours, minutes and seconds into a total and runs two clocks: a ValueAnimator
 * counting elapsed milliseconds moves the arc, and a Handler runnable takes one second off the
 * total each second, reports what is left and redraws. The animation's end reports completion.
 * pause, restart and stop need a prior start, which creates the animator.
 */
package com.valrolin.clock.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.valrolin.clock.R;
import com.valrolin.clock.utils.TimeUtil;

/**
 * 倒计时进度View
 */
public class TimeClockView extends View {

    private Paint mPaint = new Paint();
    private Context context;

    private int mWid;
    private int mHei;

    private int mDefScaleColor;//未走过的刻度颜色
    private int mSelScaleColor;//进度条及走过的刻度颜色

    //钟表显示部分宽度
    private int mClockWid;
    //钟表占总宽度比例
    private float mProportion;

    //钟表最外层半径
    private int mOuterRadius;
    //刻度线与钟面边距
    private int mSpace = 10;

    /**
     * Countdown start, 6:15:45 until start replaces it; only initCurrentTime reads these.
     */
    private int mHour = 6;
    private int mMinute = 15;
    private int mSecond = 45;

    /**
     * Seconds left; with the defaults 3600 and 60 all 60 ticks are lit before any start.
     */
    private int mTotalSecond = 60 * 60;//总秒数
    private int mItemSecond = 60;//按刻度分开每一格的秒数
    private boolean isPause = false;

    private Handler mHandler = new Handler();

    private Runnable runnable = new Runnable() {
        // A run at 0 returns without decrementing or reposting, so the count stops at 0; the
        // decrement that reaches 0 is still reported.
        @Override
        public void run() {
            //要做的事情
            if (mTotalSecond <= 0) {
                return;
            }
            mTotalSecond--;
            mHandler.postDelayed(this, 1000);
            notifyCallback();
            invalidate();
        }
    };

    private int mCenterX;
    private int mCenterY;
    private Paint circlePaint; //环形paint
    private int currentValue;//当前进度刻度
    private int maxValue = 200;//设置最大刻度
    /**
     * alphaAngle = currentValue·360/maxValue degrees; e.g. 15,000 of 60,000 ms gives 90°.
     */
    private float alphaAngle;//进度条扫过的角度
    private TimeChangeExListener listener;

    private ValueAnimator mAnimator;

    public TimeClockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public TimeClockView(Context context) {
        this(context, null);
    }

    public TimeClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        //获取自定义属性值
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeClockView);
        if (mTypedArray != null) {
            mDefScaleColor = mTypedArray.getColor(R.styleable.TimeClockView_defScaleColor, this.getResources().getColor(R.color.black));
            mSelScaleColor = mTypedArray.getColor(R.styleable.TimeClockView_selScaleColor, this.getResources().getColor(R.color.black));

            //占钟表比列
            mProportion = mTypedArray.getFloat(R.styleable.TimeClockView_timeProportion, 0.75f);
            if (mProportion > 1 || mProportion < 0) {
                mProportion = 0.75f;
            }

            //回收
            mTypedArray.recycle();
        }

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
    }

    /**
     * E.g. w = 400 at proportion 0.75 gives radius 150 and centre (200, 200); both centre
     * coordinates come from the width.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWid = w;
        mHei = h;
        mClockWid = (int) (w * mProportion);
        //计算圆的半径
        mOuterRadius = mClockWid / 2;
        //确定钟表中心点，默认在控件中心
        mCenterX = w / 2;
        mCenterY = w / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //设置控件宽度
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, widthSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //初始化画笔
        mPaint.setColor(Color.TRANSPARENT);
        mPaint.setAntiAlias(true);

        //画布背景色
        canvas.drawRect(0, 0, mWid, mHei, mPaint);

        //绘制进度条
        drawCircle(canvas);
        //绘制刻度
        drawTickMark(canvas);
    }

    /**
     * The first currentCount ticks clockwise from twelve are lit. E.g. a 600 s total gives 10 s
     * per tick, and with 555 s left 55 are lit. A 90 s total also gets 1 s per tick, so all 60
     * stay lit until 60 s remain.
     */
    private void drawTickMark(Canvas canvas) {
        //保存系统默认画布状态
        canvas.save();
        int currentCount = mTotalSecond / mItemSecond;
        for (int i = 0; i < 60; i++) {
            if (currentCount > i) {
                mPaint.setColor(mSelScaleColor);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setStrokeWidth(3);
                mPaint.setAntiAlias(true);
                //绘制刻度,因为已经旋转了画布，因此钟表所有刻度的起点坐标均为
                //(mCenterX,mCenterY - mOuterRadius)
                canvas.drawLine(mCenterX, mCenterY - mOuterRadius,
                        mCenterX, mCenterY - mOuterRadius + mSpace * 3, mPaint);
            } else {
                mPaint.setColor(mDefScaleColor);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setStrokeWidth(3);
                mPaint.setAntiAlias(true);
                //绘制刻度,因为已经旋转了画布，因此钟表所有刻度的起点坐标均为
                //(mCenterX,mCenterY - mOuterRadius)
                canvas.drawLine(mCenterX, mCenterY - mOuterRadius,
                        mCenterX, mCenterY - mOuterRadius + mSpace * 3, mPaint);
            }
            /*每次画完一根刻度线需要画布旋转6度，不然下一刻度无法在下一位置上画出*/
            canvas.rotate(6, mCenterX, mCenterY);
        }
        //这里实际上已经把画布旋转360度回到了系统默认位置(0,0)，canvas.save保存的画布恢复
        canvas.restore();
    }

    /**
     * The full ring is drawn transparent, then the arc sweeps counterclockwise from twelve inside
     * a square inset 6·mSpace = 60 px; mCenterX doubles as the y centre. STROKE is set each time
     * because the end dot leaves the paint at FILL.
     */
    private void drawCircle(Canvas canvas) {
        circlePaint.setStrokeWidth(15);
        circlePaint.setShader(null);
        circlePaint.setColor(Color.TRANSPARENT);
        circlePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(mCenterX, mCenterX, mOuterRadius, circlePaint);
        int padding = mSpace * 6;

        RectF rectF = new RectF(mCenterX - mOuterRadius + padding, mCenterX - mOuterRadius + padding,
                mCenterX + mOuterRadius - padding, mCenterX + mOuterRadius - padding);
        circlePaint.setColor(mSelScaleColor);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        alphaAngle=(currentValue * 360.0f / maxValue * 1.0f);
        canvas.drawArc(rectF, -90, -alphaAngle, false, circlePaint);
        // The dot sits at the arc's end, radius mOuterRadius − 60 at −alphaAngle − 90°; e.g.
        // alphaAngle 90 gives −180°, the nine o'clock point.
        double angle = Math.toRadians(-alphaAngle-90);
        double cx = mCenterX + Math.cos(angle) * (mOuterRadius - padding);
        double cy = mCenterY + Math.sin(angle) * (mOuterRadius - padding);
        int circleR = 18;//小圆点的半径
        circlePaint.setColor(mSelScaleColor);
        circlePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((float) cx, (float) cy, circleR, circlePaint);
    }

    /**
     * 初始化当前时间
     */
    public void initCurrentTime() {
        // E.g. 0:10:00 gives 600 s and 10 s per tick; 0:00:30 gives 0, raised to 1.
        mTotalSecond = mHour * 60 * 60 + mMinute * 60 + mSecond;
        mItemSecond = mTotalSecond / 60;
        if(mItemSecond<=0){
            mItemSecond = 1;
        }
        this.invalidate();
    }

    /**
     * E.g. 3725 s gives hour 1, minute 2, second 5; hours are not capped, so 90,000 s reports 25.
     */
    private void notifyCallback(){
        int hour, minute, second;
        if (mTotalSecond >= 1 * 60 * 60) {
            hour = mTotalSecond / (1 * 60 * 60);
        } else {
            hour = 0;
        }
        minute = mTotalSecond % (1 * 60 * 60) / 60;
        second = mTotalSecond % (1 * 60 * 60) % 60;
        if (null != listener) {
            listener.onTimeChange(TimeUtil.formatTime(hour), TimeUtil.formatTime(minute), TimeUtil.formatTime(second));
        }
    }

    /**
     * 开始走表
     *
     * @param hour
     * @param minute
     * @param second
     * @param listener
     */
    public void start(int hour,int minute,int second, TimeChangeExListener listener) {
        // Starts both the arc animation, running total*1000 ms, and the 1 s countdown. The
        // listener receives the starting value immediately. A countdown still running is stopped.
        if (mAnimator != null) stop();
        isPause = false;
        this.mHour = hour;
        this.mMinute = minute;
        this.mSecond = second;
        this.listener = listener;
        this.initCurrentTime();
        // setAnimDuration needs the total initCurrentTime just set; a total of 0 gives a
        // zero-length animation that ends at once and reports onTimeOver.
        this.setAnimDuration(mTotalSecond);
        notifyCallback();
        mHandler.postDelayed(runnable, 1000);
    }

    private void setAnimDuration(int second) {
        // The animated value is elapsed milliseconds; e.g. 60 s animates 0 to 60,000 over 60,000
        // ms. The product fits an int only up to 2,147,483 s.
        maxValue = second * 1000;
        mAnimator = ValueAnimator.ofInt(0, maxValue);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentValue = (int) animation.getAnimatedValue();
                // Each frame clears isPause, so after restart the flag reads false once the
                // resumed animation draws.
                isPause = false;
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);
                if (null != listener) {
                    listener.onTimeOver();
                }
            }
        });
        // A linear curve keeps the arc in step with the one-second countdown.
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(maxValue);
        mAnimator.start();
    }

    /**
     * 停止走表
     */
    public void pause() {
        isPause = true;
        mAnimator.pause();
        mHandler.removeCallbacks(runnable);
    }

    /**
     * 重新开始走表
     */
    public void restart() {
        mAnimator.resume();
        // The next second is taken off one second after resume, as during a run, and only once.
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 1000);
    }

    /**
     * 复位时间
     */
    public void stop() {
        mHandler.removeCallbacks(runnable);
        // The listener is let go first: cancel also ends the animation, and onAnimationEnd must not
        // report a stopped countdown as over. The count and arc stay where they were.
        listener = null;
        mAnimator.cancel();
    }

    /**
     * True after pause; start and every animation frame set it back to false.
     */
    public boolean isPause() {
        return isPause;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The screen is gone: the countdown ends with it, and reports nothing.
        if (mAnimator != null) stop();
    }
}
