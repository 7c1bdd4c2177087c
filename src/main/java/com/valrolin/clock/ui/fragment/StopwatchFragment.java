/*
 * Drives a stopwatch screen through three states kept in viewStatus: idle, running and paused. The
 * right button moves between these states and starts, pauses or resumes the stopwatch view. On
 * each tick, the view's callback stores the Calendar in curCalendar and formats the elapsed time.
 * While running, the left button records a lap at the top of the list and copies curCalendar into
 * lastCalendar, so later ticks can show the time since that lap. While paused, the left button
 * instead saves the run and its laps to history in MMKV and returns everything to idle.
 */
package com.valrolin.clock.ui.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valrolin.clock.R;
import com.valrolin.clock.base.BaseFragment;
import com.valrolin.clock.bean.StopwatchCountBean;
import com.valrolin.clock.bean.StopwatchHistoryBean;
import com.valrolin.clock.databinding.FragmentStopwatchBinding;
import com.valrolin.clock.ui.adapter.StopwatchCountAdapter;
import com.valrolin.clock.utils.ConfigManager;
import com.valrolin.clock.utils.TimeUtil;
import com.valrolin.clock.widget.TimeChangeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StopwatchFragment extends BaseFragment<FragmentStopwatchBinding> {
    public static StopwatchFragment newInstance() {
        return new StopwatchFragment();
    }

    /**
     * Each handler that changes this value calls updateViewStatus right after, so the button icons
     * follow it.
     */
    private int viewStatus = 0;//0：初始状态  1：计时中  2：暂停状态
    /**
     * A copy of curCalendar at the latest lap, date and AM/PM included. Null until the first lap
     * is recorded; the tick handler hides the increment while it is null.
     */
    private Calendar lastCalendar;
    /**
     * Set by the tick callback on every update. The lap handler clones it, so it must have been
     * set by a tick before a lap is taken.
     */
    private Calendar curCalendar;


    /**
     * Laps are inserted at index 0, so the newest lap is first and the list size equals the number
     * of laps taken.
     */
    private StopwatchCountAdapter countAdapter;

    @Override
    protected void init() {
        super.init();
        ImmersionBar.with(this).statusBarView(binding.statusBarView)
                .statusBarDarkFont(true, 0.2f).init();

        countAdapter = new StopwatchCountAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.stopwatchRv.setLayoutManager(layoutManager);
        binding.stopwatchRv.setAdapter(countAdapter);
        binding.stopwatchRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The row at the last adapter position, which is the oldest lap, keeps a zero
                // offset.
                if (parent.getChildPosition(view) == countAdapter.getData().size() - 1) {
                    return;
                }
                // Every other row gets a bottom offset of -50, so consecutive rows overlap by 50
                // pixels.
                outRect.bottom = -50;
            }
        });

        //左边功能按钮
        ClickUtils.applySingleDebouncing(binding.leftFunRl, view -> {
            switch (viewStatus) {
                case 0:
                    // While idle the left button does nothing.
                    return;
                case 1://计次
                    // On the first lap the increment equals the total time, so both columns show
                    // the same value. For example, a display of 00:05.20 gives the lap text
                    // "+00:05.20".
                    if (lastCalendar == null) {
                        //第一次计时
                        String timeTxt = binding.timeTv.getText().toString();
                        countAdapter.addData(0, new StopwatchCountBean(getString(R.string.times_count) + "1", "+" + timeTxt, timeTxt));

                        // The clone gives lastCalendar its own object, separate from the one held
                        // in curCalendar.
                        lastCalendar = (Calendar) curCalendar.clone();

                        binding.stopwatchView.addNewCurrentTime();
                        return;
                    }
                    // The number comes from the list size. With two laps recorded, the new row is
                    // labelled as lap 3.
                    int count = countAdapter.getData().size() + 1;
                    // The increment is taken from addTimeTv, which holds the value computed at the
                    // latest tick.
                    countAdapter.addData(0, new StopwatchCountBean(getString(R.string.times_count) + count, binding.addTimeTv.getText().toString(), binding.timeTv.getText().toString()));
                    lastCalendar = (Calendar) curCalendar.clone();

                    binding.stopwatchView.addNewCurrentTime();
                    break;
                case 2://重置
                    // If nothing has been stored yet or the parsed list is empty, a new list is
                    // used instead.
                    String stopwatchHistoryJson = MMKV.defaultMMKV().getString("stopwatchHistoryJson", "");
                    List<StopwatchHistoryBean> data = GsonUtils.fromJson(
                            stopwatchHistoryJson, GsonUtils.getListType(StopwatchHistoryBean.class));
                    if (ObjectUtils.isEmpty(data)) {
                        data = new ArrayList<>();
                    }
                    //先插入历史纪录
                    data.add(0, new StopwatchHistoryBean(System.currentTimeMillis(), binding.timeTv.getText().toString(), countAdapter.getData()));
                    // The new entry goes in at index 0, so the stored history is newest first.
                    MMKV.defaultMMKV().putString("stopwatchHistoryJson", GsonUtils.toJson(data));
                    viewStatus = 0;
                    // Clearing lastCalendar makes the first lap of the next run take the first-lap
                    // branch again.
                    lastCalendar = null;
                    // History is written before this call because resetStopwatch replaces the
                    // adapter's lap list with an empty one.
                    resetStopwatch();
                    updateViewStatus();
                    break;
            }
        });

        //右边的功能按钮
        ClickUtils.applySingleDebouncing(binding.rightFunRl, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (viewStatus) {
                    case 0://点击了开始
                        viewStatus = 1;
                        updateViewStatus();
                        ConfigManager.getInstance().sendAnalytics("useStopwatch");
                        binding.stopwatchView.start(new TimeChangeListener() {
                            @Override
                            public void onTimeChange(Calendar calendar) {
                                curCalendar = calendar;
                                // HOUR is the 12-hour field (0 to 11), so the hours part only
                                // appears when it is above zero.
                                int hour = calendar.get(Calendar.HOUR);
                                int minute = calendar.get(Calendar.MINUTE);
                                int second = calendar.get(Calendar.SECOND);
                                // Dividing by 10 turns milliseconds into hundredths. For example,
                                // 870 ms is shown as 87, as in "01:05.87".
                                int millisecond = calendar.get(Calendar.MILLISECOND);
                                if (hour > 0) {
                                    binding.timeTv.setText(TimeUtil.formatTime(hour) + ":" +
                                            TimeUtil.formatTime(minute) + ":" +
                                            TimeUtil.formatTime(second) + "." +
                                            TimeUtil.formatTime(millisecond / 10));
                                } else {
                                    binding.timeTv.setText(TimeUtil.formatTime(minute) + ":" +
                                            TimeUtil.formatTime(second) + "." +
                                            TimeUtil.formatTime(millisecond / 10));
                                }

                                // The increment stays hidden until a first lap exists.
                                if (countAdapter.getData().size() == 0 || lastCalendar == null) {
                                    binding.addTimeTv.setVisibility(View.GONE);
                                    return;
                                }
                                binding.addTimeTv.setVisibility(View.VISIBLE);
                                //增量
                                long timeSpan = TimeUtils.getTimeSpan(curCalendar.getTime(), lastCalendar.getTime(), TimeConstants.MSEC);
                                binding.addTimeTv.setText(TimeUtil.formatTimeStopwatch(timeSpan));
                            }
                        });
                        break;
                    case 1://计时中
                        viewStatus = 2;
                        updateViewStatus();
                        binding.stopwatchView.pause();
                        break;
                    case 2://暂停中
                        viewStatus = 1;
                        updateViewStatus();
                        binding.stopwatchView.restart();
                        break;
                }
            }
        });
        // Sets the zeroed start time and the idle icons and texts before any button is pressed.
        resetStopwatch();
        updateViewStatus();
    }

    private void updateViewStatus() {
        // Only the idle state clears the texts. Running and paused only swap the button icons.
        switch (viewStatus) {
            case 0:
                binding.leftFunIv.setImageResource(R.mipmap.ic_fun_reset_no);
                binding.rightFunIv.setImageResource(R.mipmap.ic_fun_start);
                binding.timeTv.setText("");
                binding.addTimeTv.setText("");
                break;
            case 1:
                binding.leftFunIv.setImageResource(R.mipmap.ic_fun_stopwatch);
                binding.rightFunIv.setImageResource(R.mipmap.ic_fun_pause_b);
                break;
            case 2:
                binding.leftFunIv.setImageResource(R.mipmap.ic_fun_reset_work);
                binding.rightFunIv.setImageResource(R.mipmap.ic_fun_start);
                break;
        }
    }

    /**
     * Builds today's Calendar with the 12-hour HOUR, MINUTE, SECOND and MILLISECOND set to zero,
     * leaving the date and AM/PM unchanged. The tick handler reads those same fields, so they
     * count up from zero. It also empties the lap list.
     */
    private void resetStopwatch() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        binding.stopwatchView.setCurrentTime(calendar);
        countAdapter.setNewInstance(new ArrayList<>());
    }
}
