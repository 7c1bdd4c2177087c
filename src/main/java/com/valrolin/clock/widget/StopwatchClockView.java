/*
 * Draws a stopwatch face with 60 ticks, the labels 5 to 60, a small minute dial and two sweep
 * hands, and moves its time on in 30 ms steps. A java.util.Timer fires every 30 ms on its own
 * thread. Unless paused, each tick posts work to the UI thread that adds 30 ms to mCalendar and to
 * any lap calendar, copies minute and second into fields and notifies the listener. Every tenth
 * tick requests a redraw, and onDraw places the hands from those fields.
 */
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
import java.util.Timer;
import java.util.TimerTask;

/**
 * 秒表指针View
 */
public class StopwatchClockView extends View {

    /**
     * One Paint serves every drawing step, so each step sets the colour, width and style it needs
     * instead of relying on the step before.
     */
    private Paint mPaint = new Paint();
    private Context context;
    private AttributeSet attrs;

    private int mWid;
    private int mHei;

    //钟表显示部分宽度
    private int mClockWid;

    //钟表刻度颜色
    private int mPointScaleColor;
    //分钟刻度颜色
    private int mMinuteScaleColor;

    private int mSecondHandColor;
    private int mMinuteHandColor;
    private int mCenterHandColor;

    private int mMinuteStrokeWidth;
    private int mSecondStrokeWidth;
    private int mCenterStrokeWidth;
    /**
     * Base size of the hub circles: the small dial's hub is drawn at 1.5 times it and its dot at
     * half, the main hub at twice it and its dot at 1 times.
     */
    private int mCenterRadius;

    /**
     * When true, the lap and second hands start 4·mSpace (40 px) below the centre, giving a tail
     * opposite the tip.
     */
    private boolean mHasEndLine;
    //钟表占总宽度比例
    private float mProportion;

    //钟表精准旋转中心X坐标
    private int mCenterX;
    //钟表精准旋转中心Y坐标
    private int mCenterY;
    //钟表最外层半径
    private int mOuterRadius;
    //钟表刻度线距离外圆半径
    private int mInnerRadius;
    //刻度线与钟面边距
    private int mSpace = 10;

    private int mHour = 0;
    /**
     * Read from mCalendar, so always 0 to 59; the 60-step loops in drawHand rely on that range to
     * reach them.
     */
    private int mMinute = 0;
    private int mSecond = 0;

    /**
     * Running time, set to the current system time on the first tick unless setCurrentTime
     * supplied one; the listener is handed this same object.
     */
    private Calendar mCalendar;
    private boolean isPause = false;

    private TimeChangeListener listener;

    private Timer mTimer;
    private MyTimerTask mTimerTask;

    private int mScaleValueHei;

    /**
     * Second of the lap calendar; it is 0 both before any lap and at each whole minute of one.
     */
    private int mNewSecond = 0;
    private Calendar mNewCalendar;

    public StopwatchClockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public StopwatchClockView(Context context) {
        this(context, null);
    }

    public StopwatchClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        this.attrs = attrs;
        //获取自定义属性值
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.AlarmClockView);
        if (mTypedArray == null)
            return;

        mSecondHandColor = mTypedArray.getColor(R.styleable.AlarmClockView_secondHandColor, this.getResources().getColor(R.color.cl_clock_second_three));
        mMinuteHandColor = mTypedArray.getColor(R.styleable.AlarmClockView_minuteHandColor, this.getResources().getColor(R.color.cl_clock_minute_three));
        mCenterHandColor = mTypedArray.getColor(R.styleable.AlarmClockView_centerHandColor, this.getResources().getColor(R.color.cl_clock_center_three));

        mMinuteScaleColor = mTypedArray.getColor(R.styleable.AlarmClockView_minuteScaleColor, Color.parseColor("#3A3C40"));
        mPointScaleColor = mTypedArray.getColor(R.styleable.AlarmClockView_scaleColor, Color.parseColor("#3A3C40"));

        mSecondStrokeWidth = mTypedArray.getInteger(R.styleable.AlarmClockView_secondStrokeWidth, 8);
        mMinuteStrokeWidth = mTypedArray.getInteger(R.styleable.AlarmClockView_minuteStrokeWidth, 8);
        mCenterStrokeWidth = mTypedArray.getInteger(R.styleable.AlarmClockView_centerStrokeWidth, 4);
        mCenterRadius = mTypedArray.getInteger(R.styleable.AlarmClockView_centerStrokeWidth, 4);

        mHasEndLine = mTypedArray.getBoolean(R.styleable.AlarmClockView_hasEndLine, true);

        //占钟表比列
        mProportion = mTypedArray.getFloat(R.styleable.AlarmClockView_proportion, 0.75f);
        // A proportion outside 0 to 1, such as 1.2 or -0.5, falls back to 0.75.
        if (mProportion > 1 || mProportion < 0) {
            mProportion = 0.75f;
        }

        //回收
        mTypedArray.recycle();
    }

    /**
     * Geometry comes from the width only; e.g. w = 400 at proportion 0.75 gives a 300 px face,
     * outer radius 150, tick radius 140 and centre (200, 200).
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWid = w;
        mHei = h;
        mClockWid = (int) (w * mProportion);
        //计算圆的半径
        mOuterRadius = mClockWid / 2;
        mInnerRadius = mOuterRadius - mSpace;
        //确定钟表中心点，默认在控件中心
        mCenterX = w / 2;
        mCenterY = w / 2;
    }

    /**
     * With a wrap_content or unspecified height the view becomes a square as wide as it is given,
     * which keeps the width-based centre in the middle.
     */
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

    /**
     * Hands are drawn last so they sit over the ticks and labels; the ROUND cap set here applies
     * to every later line.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //初始化画笔
        mPaint.setColor(Color.TRANSPARENT);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        //画布背景色
        canvas.drawRect(0, 0, mWid, mHei, mPaint);

        //绘制刻度
        drawTickMark(canvas);
        //绘制刻度值
        drawScaleValue(canvas);
        //绘制时针、分针、秒针
        drawHand(canvas);
    }

    /**
     * Draws one vertical line just inside the top of the face, then turns the canvas 6° about the
     * centre, 60 times. Indices 0, 5 … 55 give 12 long ticks reaching 4·mSpace inward at width 10;
     * the rest reach 3·mSpace at width 5.
     */
    private void drawTickMark(Canvas canvas) {
        //保存系统默认画布状态
        canvas.save();
        for (int i = 0; i < 60; i++) {
            if (i % 5 == 0) {
                mPaint.setColor(mPointScaleColor);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setStrokeWidth(10);
                mPaint.setAntiAlias(true);
                mPaint.setTextAlign(Paint.Align.CENTER);
                mPaint.setTextSize(30);
                //绘制刻度,因为已经旋转了画布，因此钟表所有刻度的起点坐标均为
                //(mCenterX,mCenterY - mOuterRadius + mSpace)
                canvas.drawLine(mCenterX, mCenterY - mOuterRadius + mSpace,
                        mCenterX, mCenterY - mOuterRadius + mSpace*4, mPaint);
            } else {
                mPaint.setColor(mMinuteScaleColor);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setStrokeWidth(5);
                mPaint.setAntiAlias(true);
                //绘制刻度,因为已经旋转了画布，因此钟表所有刻度的起点坐标均为
                //(mCenterX,mCenterY - mOuterRadius + mSpace)
                canvas.drawLine(mCenterX, mCenterY - mOuterRadius + mSpace,
                        mCenterX, mCenterY - mOuterRadius + mSpace*3, mPaint);
            }
            /*每次画完一根刻度线需要画布旋转6度，不然下一刻度无法在下一位置上画出*/
            canvas.rotate(6, mCenterX, mCenterY);
        }
        //这里实际上已经把画布旋转360度回到了系统默认位置(0,0)，canvas.save保存的画布恢复
        canvas.restore();
    }

    /**
     * Labels are placed by computed offsets, not by rotation, so the text stays upright. With text
     * size 40 the label circle has radius mInnerRadius − 60; e.g. 140 gives 80, and label 15 at
     * 90° lands at (mCenterX + 80, mCenterY + 20) after the half-size baseline shift.
     */
    private void drawScaleValue(Canvas canvas) {
        /*12个数字画布不用旋转，通过在圆心360°方向上计算canvas绘制起始坐标*/
        mPaint.setColor(Color.parseColor("#3A3C40"));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(5);
        mPaint.setAntiAlias(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(40);
        //获取文本高度
        Paint.FontMetricsInt fontMetricsInt = mPaint.getFontMetricsInt();
        mScaleValueHei = fontMetricsInt.bottom - fontMetricsInt.top;
        for (int i = 0; i < 12; i++) {
            int value = i + 1;
            String text = value * 5 + "";
            float[] pointArr = this.calculatePoint(value * 30,//坐标运算角度°
                    mInnerRadius - mSpace * 4 - mPaint.getTextSize() / 2);//刻度圆的半径
            canvas.drawText(text,
                    mCenterX + pointArr[2],
                    mCenterY + pointArr[3] + mPaint.getTextSize() / 2,//文本基线下移半个字号，数字看上去会更加居中
                    mPaint);
        }
    }

    /**
     * 精确计算指定角度的坐标
     *
     * @param angle
     * @param radius
     * @return
     */
    private float[] calculatePoint(float angle, float radius) {
        // Each branch reduces the angle to 0–90° and gives the same result: [2] = r·sin(angle) and
        // [3] = −r·cos(angle), the offset for an angle measured clockwise from twelve o'clock with
        // y growing downward; [0] and [1] are −sin and cos, unscaled. E.g. 180° with r 80 gives
        // (0, 80), straight below the centre. Angles above 360 match no branch and return zeros.
        float[] pointArr = new float[4];//x,y,双向坐标x,y
        if (angle <= 90) {
            double pi = angle * Math.PI / 180;
            pointArr[0] = -(float) Math.sin(pi) * 1;//符号代表当前x为正或负
            pointArr[1] = (float) Math.cos(pi) * 1;//符号代表当前y为正或负

            pointArr[2] = (float) Math.sin(pi) * radius;//符号代表已0度为基准在当前直径的象限坐标
            pointArr[3] = -(float) Math.cos(pi) * radius;//符号代表已0度为基准在当前直径的象限坐标
        } else if (angle <= 180) {
            float angle2 = angle - 90;
            double pi = angle2 * Math.PI / 180;
            pointArr[0] = -(float) Math.cos(pi) * 1;
            pointArr[1] = -(float) Math.sin(pi) * 1;

            pointArr[2] = (float) Math.cos(pi) * radius;
            pointArr[3] = (float) Math.sin(pi) * radius;
        } else if (angle <= 270) {
            float angle2 = angle - 180;
            double pi = angle2 * Math.PI / 180;
            pointArr[0] = (float) Math.sin(pi) * 1;
            pointArr[1] = -(float) Math.cos(pi) * 1;

            pointArr[2] = -(float) Math.sin(pi) * radius;
            pointArr[3] = (float) Math.cos(pi) * radius;

        } else if (angle <= 360) {
            float angle2 = angle - 270;
            double pi = angle2 * Math.PI / 180;
            pointArr[0] = (float) Math.cos(pi) * 1;
            pointArr[1] = (float) Math.sin(pi) * 1;

            pointArr[2] = -(float) Math.cos(pi) * radius;
            pointArr[3] = -(float) Math.sin(pi) * radius;
        }
        return pointArr;
    }

    /**
     * Each hand is placed by turning the canvas in fixed steps until the loop index equals the
     * value, then drawing one vertical line.
     */
    private void drawHand(Canvas canvas) {
        //绘制分钟指针旋转角度
        //保存系统默认画布状态
        canvas.save();
        mPaint.setColor(mSecondHandColor);
        mPaint.setStrokeWidth((int)(mMinuteStrokeWidth / 1.5));
        // The y coordinate of the small dial pivot: mCenterY / 4 * 3, with integer division
        // first. Example: 200 gives 50*3 = 150.
        float dialCenterY = mCenterY / 4 * 3;

        // The loop turns 12° per minute, so the small dial goes round once every 30 minutes.
        for (int i = 0; i < 60; i++) {
            if (i == mMinute) {
                // rotateAngle is the seconds in whole tenths of a minute, 0 to 5, each adding 2°.
                // E.g. minute 5, second 30: the loop turns 60°, then 3·2 + 180 = 186 more, 246° in
                // all. With centre 200 and radius 150 the hand runs from y 150 to 163.
                int rotateAngle = (int) ((mSecond / 60f) * 6);
                //由于改变canvas的锚点，需要将开始角度传180度
                canvas.rotate(rotateAngle * 2 + 180, mCenterX, dialCenterY);
                //绘制分针,改变锚点后，向下回执
                canvas.drawLine(mCenterX, dialCenterY, mCenterX, mCenterY - mOuterRadius / 4, mPaint);
                break;
            }
            /*每走一分钟画布旋转12度*/
            canvas.rotate(12, mCenterX, dialCenterY);
        }
        canvas.restore();

        canvas.save();

        //绘制分针圆心
        mPaint.setColor(mSecondHandColor);
        mPaint.setStrokeWidth(mCenterStrokeWidth);
        // With the default radius 4 this ring has radius 6 and the dot drawn over it radius 2.
        int drawCenterRadius = (int) (mCenterRadius * 1.5);
        canvas.drawCircle(mCenterX, dialCenterY, drawCenterRadius, mPaint);

        canvas.save();

        //绘制时分针中心点
        mPaint.setColor(mCenterHandColor);
        mPaint.setStrokeWidth(mCenterStrokeWidth / 2);
        canvas.drawCircle(mCenterX, dialCenterY, mCenterRadius / 2, mPaint);

        canvas.save();

        //绘制秒针旋转角度
        //绘制结束圆
        mPaint.setColor(mMinuteHandColor);
        mPaint.setStrokeWidth(mMinuteStrokeWidth);
        canvas.drawCircle(mCenterX, mCenterY, mSpace/2, mPaint);

        // Both a fresh lap and a whole minute take the else branch, which draws the hand straight
        // up with the tail whatever mHasEndLine says; otherwise the canvas turns 6° per second,
        // e.g. 15 s gives 90°, three o'clock.
        if (mNewSecond != 0) {
            for (int i = 0; i < 60; i++) {
                if (i == mNewSecond) {
                    float endLineY = !mHasEndLine ? mCenterY : mCenterY + mSpace*4;
                    canvas.drawLine(mCenterX, endLineY,
                            mCenterX, mCenterY - mOuterRadius, mPaint);
                    break;
                }
                /*每次画完一跟分钟刻度线需要画布旋转6度，不然下一刻度无法在下一刻度圆心上画出*/
                canvas.rotate(6, mCenterX, mCenterY);
            }
        } else {
            canvas.drawLine(mCenterX, mCenterY + mSpace*4,
                    mCenterX, mCenterY - mOuterRadius, mPaint);
        }

        // This restore drops the lap rotation, so the second hand is again measured from twelve
        // o'clock.
        canvas.restore();

        canvas.save();

        //绘制秒针圆心
        mPaint.setColor(mSecondHandColor);
        mPaint.setStrokeWidth(mSecondStrokeWidth);
        canvas.drawCircle(mCenterX, mCenterY, mSpace/2, mPaint);

        // At second 0 the loop breaks at once and the hand points straight up; 45 gives 270°, nine
        // o'clock.
        for (int i = 0; i < 60; i++) {
            if (i == mSecond) {
                float endLineY = !mHasEndLine ? mCenterY : mCenterY + mSpace*4;
                canvas.drawLine(mCenterX, endLineY,
                        mCenterX, mCenterY - mOuterRadius, mPaint);
                break;
            }
            /*每次画完一跟分钟刻度线需要画布旋转6度，不然下一刻度无法在下一刻度圆心上画出*/
            canvas.rotate(6, mCenterX, mCenterY);
        }

        // The hub circles are centred on the rotation pivot, so the rotation still applied does
        // not move them.
        canvas.save();
        //绘制秒针中心点
        mPaint.setColor(mSecondHandColor);
        mPaint.setStrokeWidth(mCenterStrokeWidth * 2);
        canvas.drawCircle(mCenterX, mCenterY, mCenterRadius * 2, mPaint);

        canvas.save();

        //绘制秒针中心点
        mPaint.setColor(mCenterHandColor);
        mPaint.setStrokeWidth(mCenterStrokeWidth);
        canvas.drawCircle(mCenterX, mCenterY, mCenterRadius, mPaint);

        //恢复画布
        canvas.restore();
    }

    private int refreshCount = 0;

    private Handler mHandler = new Handler();

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //要做的事情
            mHandler.postDelayed(this, 30);
            initCurrentTime();
        }
    };

    /**
     * 走表一次（增加30毫秒）并通知监听
     */
    public void initCurrentTime(){
        // Runs one tick on the caller's thread with the same steps MyTimerTask posts, but ignores
        // isPause and redraws only on every 20th call.
        if (null == mCalendar){
            //获取当前系统时间
            mCalendar = Calendar.getInstance();
        }
        this.resetTime(true);
        this.resetLapTime();
        // The listener receives the live mCalendar, so a value it keeps changes with the next
        // tick.
        if (listener != null){
            listener.onTimeChange(mCalendar);
        }
        refreshCount++;
        if (refreshCount >= 20){
            invalidate();
            refreshCount = 0;
        }
    }

    /**
     * Calendar carries overflow: 00:00:59.990 plus 30 ms becomes 00:01:00.020, giving minute 1 and
     * second 0.
     */
    private void resetTime(boolean add){
        if (add){
            mCalendar.add(Calendar.MILLISECOND, 30);
        }
        mHour = mCalendar.get(Calendar.HOUR);
        mMinute = mCalendar.get(Calendar.MINUTE);
        mSecond = mCalendar.get(Calendar.SECOND);
    }

    /**
     * Until addNewCurrentTime sets a lap calendar this does nothing; afterwards the lap moves by
     * the same 30 ms as the main time.
     */
    private void resetLapTime(){
        if (null == mNewCalendar){
            return;
        }
        mNewCalendar.add(Calendar.MILLISECOND, 30);
        mNewSecond = mNewCalendar.get(Calendar.SECOND);
    }

    /**
     * 重新开始走表
     * @param listener
     */
    public void start(TimeChangeListener listener) {
        // mCalendar is kept, so the time continues from its last value; initTimer cancels any
        // earlier timer, so repeated calls leave one running.
        mNewCalendar = null;
        mNewSecond = 0;
        this.listener = listener;
        initTimer();
    }


    /**
     * 停止走表
     */
    public void pause() {
        // The timer keeps firing, but each run returns at once, so time and hands stand still.
        isPause = true;
    }

    /**
     * 重新开始走表
     */
    public void restart() {
        // Resumes only an existing timer; after stop none exists and start is needed.
        isPause = false;
    }

    /**
     * 复位时间
     */
    public void stop() {
        // mCalendar is kept, so the hands stay at the stopped time.
        mNewCalendar = null;
        mNewSecond = 0;
        desTimer();
    }

    /**
     * 停止走表并显示指定时间
     * @param calendar
     */
    public void setCurrentTime(Calendar calendar) {
        // The caller's Calendar itself is stored, so ticks after a later start change that object;
        // resetTime(false) reads it without adding 30 ms.
        this.mCalendar = calendar;
        this.stop();
        this.resetTime(false);
        invalidate();
    }

    /**
     * 在现有时间戳上增加指针显示，用来比较两个分钟走过的时间
     */
    public void addNewCurrentTime(){
        // The lap calendar is today's date with time fields set to 0, so the lap hand starts at
        // twelve; calling again restarts the lap from zero.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        mNewCalendar = cal;
    }

    /**
     * 初始化定时器
     */
    private void initTimer() {
        // desTimer sets isPause, so it is cleared afterwards; delay 0 makes the first tick fire at
        // once.
        try {
            desTimer();
            isPause = false;
            mTimer = new Timer();
            mTimerTask = new MyTimerTask();
            mTimer.schedule(mTimerTask, 0, 30);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 定时任务类
     */
    class MyTimerTask extends TimerTask {

        /**
         * Runs on the Timer's thread, so the time update goes to the UI thread through post, and
         * the redraw uses postInvalidate.
         */
        @Override
        public void run() {
            try {
                if (isPause) {
                    return;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCalendar == null)
                            mCalendar = Calendar.getInstance();
                        resetTime(true);
                        resetLapTime();
                        if (listener != null) {
                            listener.onTimeChange(mCalendar);
                        }
                    }
                });
                refreshCount++;
                // Every tenth tick, about each 300 ms, redraws the face; ticks between only update
                // fields and the listener.
                if (refreshCount >= 10) {
                    postInvalidate();
                    refreshCount = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The screen is gone: its timer thread ends with it.
        desTimer();
    }

    /**
     * 销毁定时器
     */
    private void desTimer() {
        // isPause is set before cancelling so a run that has not yet checked it returns early;
        // both references are cleared because a cancelled Timer cannot be scheduled again.
        try {
            isPause = true;
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            if (mTimerTask != null) {
                mTimerTask.cancel();
                mTimerTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
