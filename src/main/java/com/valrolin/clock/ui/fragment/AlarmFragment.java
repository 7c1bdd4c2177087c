/*
 * Shows the alarms stored through AlarmSettingDb as a list sorted by stored time, and keeps that
 * list, the database and the system alarms in step. updateList reads every row into AlarmBean
 * objects and hands them to AlarmAdapter. A row tap opens EditAlarmActivity with the row id. The
 * delete and switch buttons change the adapter first, then write to the database, then schedule or
 * cancel through AlarmCommonDefs. An AddAlarmEvent reloads everything from the database. A
 * ChangeDefaultTimeZoneEvent only rebinds the existing rows.
 */
package com.valrolin.clock.ui.fragment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.valrolin.clock.R;
import com.valrolin.clock.base.BaseFragment;
import com.valrolin.clock.bean.AlarmBean;
import com.valrolin.clock.databinding.FragmentAlarmBinding;
import com.valrolin.clock.db.AlarmSettingDb;
import com.valrolin.clock.event.AddAlarmEvent;
import com.valrolin.clock.event.ChangeDefaultTimeZoneEvent;
import com.valrolin.clock.ui.activity.EditAlarmActivity;
import com.valrolin.clock.ui.adapter.AlarmAdapter;
import com.valrolin.clock.utils.AlarmCommonDefs;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AlarmFragment extends BaseFragment<FragmentAlarmBinding> {

    /**
     * Its list is replaced as a whole by updateList and changed in place by doDelete and doSwitch.
     */
    private AlarmAdapter mAdapter;
    /**
     * Created in init; each database helper below also creates it if it is still null.
     */
    private AlarmSettingDb mDb;

    public static AlarmFragment newInstance() {
        return new AlarmFragment();
    }

    @Subscribe
    public void onEvent(AddAlarmEvent event) {
        updateList();
    }

    @Subscribe
    public void onEvent(ChangeDefaultTimeZoneEvent event) {
        // Rebinds the rows already held without querying the database, and only when the event's
        // changeTime flag is set.
        if (event.changeTime){
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean needEvent() {
        // Answers true so that the base class treats this fragment as needing events, which the
        // two @Subscribe handlers depend on.
        return true;
    }

    @Override
    protected void init() {
        super.init();
        ImmersionBar.with(this).statusBarView(binding.statusBarView).statusBarDarkFont(true, 0.2f).init();
        mDb = new AlarmSettingDb(requireContext());

        binding.clock.setStyle(4);
        binding.clock.start();

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.alarmRv.setLayoutManager(manager);

        // The guard keeps a second decoration from being stacked on the same RecyclerView; each
        // added decoration would apply its negative offset again.
        if (binding.alarmRv.getItemDecorationCount() == 0) {
            binding.alarmRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int pos = parent.getChildPosition(view);
                    // The decoration reads mAdapter when layout runs, not when it is created, and
                    // it gives the last row no overlap.
                    if (pos == mAdapter.getData().size() - 1) return;
                    // A negative bottom offset pulls the next row up by 100 pixels, so consecutive
                    // cards overlap.
                    outRect.bottom = -100;
                }
            });
        }

        mAdapter = new AlarmAdapter(new ArrayList<>());
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only these two child views act; clicks from any other registered child are
                // ignored.
                if (view.getId() == R.id.deleteLl) {
                    doDelete(position);
                } else if (view.getId() == R.id.switchIv) {
                    doSwitch(position);
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                AlarmBean alarmBean = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                // Only the row id is passed, under the key "id"; the edit screen receives nothing
                // else about the alarm.
                bundle.putInt("id", alarmBean.getId());
                ActivityUtils.startActivity(bundle, EditAlarmActivity.class);
            }
        });
        binding.alarmRv.setAdapter(mAdapter);
        updateList();
    }

    private void doDelete(int position) {
        AlarmBean alarmBean = mAdapter.getItem(position);
        // The row is removed from the adapter before the database is touched, so the UI updates
        // even if deleteAlarm fails and prints its exception.
        mAdapter.remove(alarmBean);
        // When the last alarm is removed, the empty-list tip is shown and the open swipe menu is
        // closed.
        if (ObjectUtils.isEmpty(mAdapter.getData())) {
            binding.tipTv.setText(R.string.no_alarm);
            binding.alarmRv.closeMenu();
        }
        // Deletes the database row, then cancels the scheduled alarm, any pending snooze and the
        // snooze notification for the same id.
        deleteAlarm(alarmBean.getId());
        cancelAlarm(alarmBean.getId());
        cancelSnooze(alarmBean.getId());
        cancelSnoozeNotification(alarmBean.getId());
        // A full refresh also makes the decoration recompute which row is now last.
        mAdapter.notifyDataSetChanged();
    }

    private void doSwitch(int position) {
        AlarmBean item = mAdapter.getData().get(position);
        // The flag is flipped in memory and the row is redrawn first; updateAlarmEnable then
        // persists the new value.
        item.setOpen(!item.isOpen());
        mAdapter.notifyItemChanged(position);
        updateAlarmEnable(item.getId(), item.isOpen());
        // Turning an alarm on schedules it from its stored time and shows a toast. Turning it off
        // cancels the alarm, its snooze and its snooze notification.
        if (item.isOpen()) {
            setAlarm(item.getId());
            showSetAlarmToast();
        } else {
            cancelAlarm(item.getId());
            cancelSnooze(item.getId());
            cancelSnoozeNotification(item.getId());
        }
    }

    private void updateList() {
        try {
            if (mDb == null) mDb = new AlarmSettingDb(requireContext());
            List<AlarmBean> listData = new ArrayList<>();
            SQLiteDatabase dbRead = mDb.getReadableDatabase();
            // 查询
            String selection = null;
            String[] selectionArgs = null;
            String orderBy = null;
            // The columns and order of AlarmSettingDb.query(), so the DB_INDEX_* values below
            // apply. Reordering it changes what every getInt and getString call reads.
            String[] columns = new String[]{"id", "enable", "time", "day",
                    "sound", "soundVolume", "soundInMannerMode",
                    "vibration", "snooze", "snoozeDuration", "label",
                    "repeatDesc"};
            Cursor dbCursor = dbRead.query(AlarmSettingDb.DB_TABLE_NAME, columns, selection, selectionArgs, null, null, orderBy);
            // moveToFirst positions the cursor on row 0, and the do/while reads that row before
            // calling moveToNext. The getCount check skips the loop entirely when the table is
            // empty.
            dbCursor.moveToFirst();
            if (dbCursor.getCount() != 0) {
                do {
                    // 赋值
                    AlarmBean bean = new AlarmBean();
                    // The str* strings built in this loop are used only in the debug log line
                    // below.
                    String id = String.valueOf(dbCursor.getInt(AlarmSettingDb.DB_INDEX_ID));
                    bean.setId(dbCursor.getInt(AlarmSettingDb.DB_INDEX_ID));
                    int enable = dbCursor.getInt(AlarmSettingDb.DB_INDEX_ENABLE);
                    String strEnable = String.valueOf(enable);
                    bean.setOpen(enable == 1);
                    int time = dbCursor.getInt(AlarmSettingDb.DB_INDEX_TIME);
                    String strTime = String.valueOf(time);
                    // The single stored time integer is split into hour and minute by
                    // AlarmSettingDb, and it is also kept whole in the bean for sorting.
                    bean.setHour(AlarmSettingDb.getHour(time));
                    bean.setMinute(AlarmSettingDb.getMin(time));
                    bean.setTime(time);
                    int day = dbCursor.getInt(AlarmSettingDb.DB_INDEX_DAY);
                    String strDay = String.valueOf(day);
                    // The stored day value is turned into the bean's repeat list in two steps by
                    // AlarmSettingDb.
                    bean.setRepeatList(AlarmSettingDb.getRepeatList(AlarmSettingDb.getDayValue(day)));
                    String sound = dbCursor.getString(AlarmSettingDb.DB_INDEX_SOUND);
                    bean.setRingtoneUri(sound);
                    int soundVolume = dbCursor.getInt(AlarmSettingDb.DB_INDEX_SOUND_VOLUME);
                    String strSV = String.valueOf(soundVolume);
                    int soundInMannerMode = dbCursor.getInt(AlarmSettingDb.DB_INDEX_SOUND_IN_MANNER_MODE);
                    String strSIMM = String.valueOf(soundInMannerMode);
                    int vibration = dbCursor.getInt(AlarmSettingDb.DB_INDEX_VIBRATION);//0,1
                    String strVibration = String.valueOf(vibration);
                    bean.setVibrate(vibration == 1);
                    int snooze = dbCursor.getInt(AlarmSettingDb.DB_INDEX_SNOOZE);
                    String strSE = String.valueOf(snooze);
                    int snoozeDuration = dbCursor.getInt(AlarmSettingDb.DB_INDEX_SNOOZE_DURATION);
                    String strSD = String.valueOf(snoozeDuration);
                    String label = dbCursor.getString(AlarmSettingDb.DB_INDEX_LABEL);
                    bean.setLabel(label);
                    String repeatDesc = dbCursor.getString(AlarmSettingDb.DB_INDEX_REPEAT_DESC);
                    bean.setRepeatDesc(repeatDesc);
                    // Logs the raw column values of each row in column order. The label and
                    // repeatDesc columns are not included.
                    String des = "[" + id + "," + strEnable + "," + strTime + "," + strDay + "," + sound + "," + strSV + "," + strSIMM + ","
                            + strVibration + "," + strSE + "," + strSD + "]";
                    Log.d("kairylab", des);
                    listData.add(bean);
                } while (dbCursor.moveToNext());
            }
            dbCursor.close();
            dbRead.close();
            // The empty-list tip is set on an empty table and cleared otherwise, so it reflects
            // the result of this query.
            if (ObjectUtils.isEmpty(listData)) {
                listData = new ArrayList<>();
                binding.tipTv.setText(R.string.no_alarm);
            } else {
                binding.tipTv.setText("");
            }
            //排序
            Collections.sort(listData, new Comparator<AlarmBean>() {
                @Override
                public int compare(AlarmBean o1, AlarmBean o2) {
                    // Sorts ascending by the stored time integer, so the alarm with the smaller
                    // value is listed first.
                    return o1.getTime() - o2.getTime();
                }
            });
            // Replaces the adapter's whole list. If anything above throws, the exception is
            // printed and the adapter keeps its previous list.
            mAdapter.setNewInstance(listData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据id，更新指定的记录项
     */
    private void updateAlarmEnable(int id, boolean enable) {
        try {
            if (mDb == null) mDb = new AlarmSettingDb(requireContext());
            // The columns are read straight from the returned cursor without moving it, so this
            // relies on query(id) returning a cursor already positioned on that row.
            Cursor dbCursor = mDb.query(id);
            int time = dbCursor.getInt(AlarmSettingDb.DB_INDEX_TIME);
            int day = dbCursor.getInt(AlarmSettingDb.DB_INDEX_DAY);
            String sound = dbCursor.getString(AlarmSettingDb.DB_INDEX_SOUND);
            int vibration = dbCursor.getInt(AlarmSettingDb.DB_INDEX_VIBRATION);//0,1
            String label = dbCursor.getString(AlarmSettingDb.DB_INDEX_LABEL);
            String repeatDesc = dbCursor.getString(AlarmSettingDb.DB_INDEX_REPEAT_DESC);
            // 更新
            mDb.replace(enable, id, time, day, sound, vibration == 1, label, repeatDesc);
            dbCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据id删除指定的记录项
     */
    private void deleteAlarm(int id) {
        try {
            if (mDb == null) mDb = new AlarmSettingDb(requireContext());
            mDb.delete(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cancelAlarm(int id) {
        AlarmCommonDefs.cancelAlarm(requireContext(), id);
    }

    private void cancelSnooze(int id) {
        AlarmCommonDefs.cancelSnooze(requireContext(), id);
    }

    private void cancelSnoozeNotification(int id) {
        // Unlike the other cancel helpers, this one also hands over the database helper together
        // with the id.
        AlarmCommonDefs.cancelSnoozeNotification(requireContext(), mDb, id);
    }

    /**
     * Schedules the alarm at the stored time of this id's row.
     */
    private void setAlarm(int id) {
        // Reads the time from the database rather than from the bean; like updateAlarmEnable, it
        // relies on query(id) returning a cursor already on the row.
        Cursor dbCursor = mDb.query(id);
        AlarmCommonDefs.setAlarm(requireContext(), dbCursor.getInt(AlarmSettingDb.DB_INDEX_TIME), id);
        dbCursor.close();
    }

    private void showSetAlarmToast() {
        Toasty.success(requireContext(), R.string.toast_set_alarm).show();
    }
}
