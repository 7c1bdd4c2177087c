package com.valrolin.clock.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/*  알람 데이터를 SQLite상에서 관리하기 위해 사용한다.
    Database에 column으로 추가하여 저장/불러오기 하는것은 아래의 내용과 같으며
    column의 이름을 추가/삭제 하게 된다면 insert(), replace()등 다른 함수들도 수정이 필요하다.
 */
public class AlarmSettingDb extends SQLiteOpenHelper {
    // 데이터베이스 불러올때 Index 번호
    public static final int DB_INDEX_ID = 0;
    /**
     * These indexes follow the column order in onCreate and in the column arrays of query() and
     * hasEnabledAlarm(). Reordering either side makes cursor reads return the wrong column.
     */
    public static final int DB_INDEX_ENABLE = 1;
    public static final int DB_INDEX_TIME = 2;
    public static final int DB_INDEX_DAY = 3;
    public static final int DB_INDEX_SOUND = 4;
    public static final int DB_INDEX_SOUND_VOLUME = 5;
    public static final int DB_INDEX_SOUND_IN_MANNER_MODE = 6;
    public static final int DB_INDEX_VIBRATION = 7;
    public static final int DB_INDEX_SNOOZE = 8;
    public static final int DB_INDEX_SNOOZE_DURATION = 9;
    public static final int DB_INDEX_LABEL = 10;
    public static final int DB_INDEX_REPEAT_DESC = 11;

    // 알람 작동시 1, 비작동시 0 (Boolean)
    public static final int DB_BOOLEAN_TRUE = 1;
    public static final int DB_BOOLEAN_FALSE = 0;

    // SB_SOUND_VOLUME기본값 (75%)
    public static final int DB_SOUND_VOLUME_DEFAULT = 75;

    // 요일 인덱스 (월 : 0, 화 : 1 ...) 10의 자리 수로 적용됨
    public static final int DB_DAY_INDEX_MONDAY = 0;
    public static final int DB_DAY_INDEX_TUESDAY = 1;
    public static final int DB_DAY_INDEX_WEDNESDAY = 2;
    public static final int DB_DAY_INDEX_THURSDAY = 3;
    public static final int DB_DAY_INDEX_FRIDAY = 4;
    public static final int DB_DAY_INDEX_SATURDAY = 5;
    public static final int DB_DAY_INDEX_SUNDAY = 6;

    // 기본 카테고리 값
    public static final String DB_CATEGORY_DEFAULT = "0000";

    // 무음모드에서의 사운드 설정 on/off 값 (TRUR/FALSE)
    public static final int DB_SOUND_IN_MANNER_MODE_ON = 1;
    public static final int DB_SOUND_IN_MANNER_MODE_OFF = 0;

    // 알람 스누즈 설정 기본 값
    public static final int DB_SNOOZE_DURATION_DEFAULT = 5;

    // 알람 스누즈 설정 index값
    public static final int DB_SNOOZE_DURATION_INDEX_1MIN = 0;
    public static final int DB_SNOOZE_DURATION_INDEX_2MIN = 1;
    public static final int DB_SNOOZE_DURATION_INDEX_3MIN = 2;
    public static final int DB_SNOOZE_DURATION_INDEX_5MIN = 3;
    public static final int DB_SNOOZE_DURATION_INDEX_10MIN = 4;
    public static final int DB_SNOOZE_DURATION_INDEX_15MIN = 5;
    public static final int DB_SNOOZE_DURATION_INDEX_30MIN = 6;

    /**
     * This name is passed to super as the database file name and is also used as the table name.
     */
    public static final String DB_TABLE_NAME = "my_map_info";

    public AlarmSettingDb(Context context) {
        // The schema version is 1 and onUpgrade is empty, so raising this number alone changes
        // nothing in an existing table.
        super(context, DB_TABLE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql;
        // The column order here defines the DB_INDEX_* values.
        sql = "create table " + DB_TABLE_NAME + " (";
        sql+= "id integer primary key, ";
        sql+= "enable integer, ";
        sql+= "time integer, ";
        sql+= "day integer, ";
        sql+= "sound text, ";
        sql+= "soundVolume integer," ;
        sql+= "soundInMannerMode integer," ;
        sql+= "vibration integer," ;
        sql+= "snooze integer," ;
        sql+= "snoozeDuration integer," ;
        sql+= "label text," ;
        sql+= "repeatDesc text";
        sql+= ");";

        // SQL 문을 실행한다.
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    // region public SQLite_Functions
    /**
     * 데이터베이스에 정보를 저장하는 함수
     * @param alarmEnable : 알람 작동 여부
     * @param alarmTime : 알람 time(16:40 >> '1640')
     * @param day : 알람 요일(일주일/주중 제외/주말 등)
     * @param alarmSound : 알람 음원 주소
     *
     * @return 저장된 데이터의 id(int), 실패시 -1
     */
    public int insert(boolean alarmEnable, int alarmTime, int day, String alarmSound, boolean vibration, String alarmLabel, String alarmRepeatDesc){
        SQLiteDatabase db = getReadableDatabase();

        ContentValues values = new ContentValues();

        // The Boolean is stored as 1 or 0. hasEnabledAlarm() compares it against 1.
        values.put("enable", alarmEnable);
        values.put("time", alarmTime);
        values.put("day", day);
        values.put("sound", alarmSound);
        // Volume, manner mode, snooze and snoozeDuration are fixed here instead of taken from
        // parameters. replace() writes the same fixed values.
        values.put("soundVolume", DB_SOUND_VOLUME_DEFAULT);
        values.put("soundInMannerMode", DB_SOUND_IN_MANNER_MODE_ON);
        values.put("vibration", (vibration ? 1 : 0));
        values.put("snooze", 1);
        values.put("snoozeDuration", 10);
        values.put("label", alarmLabel);
        values.put("repeatDesc", alarmRepeatDesc);

        // SQLiteDatabase.insert returns -1 on failure and the new ROWID otherwise.
        long insertedRowId = db.insert(DB_TABLE_NAME, "", values);

        int id = -1;

        if (insertedRowId != -1) {
            // id is declared "integer primary key", so it aliases ROWID. This reads back the id of
            // the row just inserted.
            Cursor cur = db.query(DB_TABLE_NAME, new String[]{"id"}, "ROWID = " + Long.toString(insertedRowId),
                    null, null, null, null);
            cur.moveToFirst();

            id = cur.getInt(0);

            cur.close();
        }

        // The id was already copied into an int, so closing here does not affect the return value.
        db.close();

        return id;
    }

    /**
     * 데이터베이스에서 알람 정보를 불러오는 역할을 한다.
     * @param id : 해당 알람 정보를 가져오기 위함.
     * @return Cursor(데이터베이스에 저장된 데이터를 가져오기 위한 방법)
     */
    public Cursor query(int id){
        SQLiteDatabase db = getReadableDatabase();

        String[] columns =
                {
                        "id",
                        "enable",
                        "time",
                        "day",
                        "sound",
                        "soundVolume",
                        "soundInMannerMode",
                        "vibration",
                        "snooze",
                        "snoozeDuration",
                        "label",
                        "repeatDesc",
                };

        // id is an int, so building the selection by concatenation needs no quoting.
        String selection = "id = " + Integer.toString(id);

        Cursor cur = db.query(DB_TABLE_NAME, columns, selection, null, null, null, null);

        // If no row has this id, the cursor is empty and reads from it will fail. The caller owns
        // the returned cursor and must close it.
        cur.moveToFirst();

        db.close();

        return cur;
    }

    /**
     * Database에 저장된 알람 정보를 삭제하는 역할을 한다.
     * @param id : 삭제할 데이터의 Index 번호
     */
    public void delete(int id){
        SQLiteDatabase db = getReadableDatabase();

        db.delete(DB_TABLE_NAME, "id=" + Integer.toString(id), null);

        db.close();
    }

    /**
     * 데이터베이스에 저장되어있는 정보를 수정(덮어쓰기)하는 함수
     * @param alarmEnable : 알람 작동 여부
     * @param index : 몇번째 데이터인지 알려주는 Index, query함수 참조
     * @param time : 알람 time(16:40 >> '1640')
     * @param day : 알람 요일(일주일/주중 제외/주말 등)
     * @param alarmSound : 알람 음원 주소
     *
     */
    public void replace(boolean alarmEnable, int index, int time, int day, String alarmSound, boolean vibration, String alarmLabel, String alarmRepeatDesc){
        // Every column is overwritten, and the fixed settings are reset to the same values
        // insert() uses.
        ContentValues values = new ContentValues();

        values.put("enable", alarmEnable);
        values.put("time", time);
        values.put("day", day);
        values.put("sound", alarmSound);
        values.put("soundVolume", DB_SOUND_VOLUME_DEFAULT);
        values.put("soundInMannerMode", DB_SOUND_IN_MANNER_MODE_ON);
        values.put("vibration", (vibration ? 1 : 0));
        values.put("snooze", 1);
        values.put("snoozeDuration", 10);
        values.put("label", alarmLabel);
        values.put("repeatDesc", alarmRepeatDesc);

        SQLiteDatabase db = getReadableDatabase();

        // If no row has this id, update changes nothing and raises no error.
        db.update(DB_TABLE_NAME,values,"id = "+ index, null);
        db.close();
    }
    // endregion

    // region Values manipulation
    /**
     * 요일 설정된 integer to boolean array로 변환
     * 예를들어 101001 이라면 화(1), 목(3), 일(6) 이 설정되어 있으므로 {false, true, false, true, false, false, true} 리턴
     * @param integer : 각 자리수가 요일을 표현하는 정수
     * @return 요일 설정된 boolean값
     */
    public static boolean[] getDayValue(int integer){
        // Digits other than 1 count as false. Only the lowest seven digits are read.
        boolean[] result = new boolean[7];

        for(int i = 6; i >= 0; i--){
            // This shifts the wanted digit to the ones place. For 1000001 with i = 6, number is 1.
            int number = (int)(integer/Math.pow(10,i));

            // This is number % 10, which gives the current digit.
            if((number - (number/10) * 10) == 1)
                result[6-i] = true;
            else
                result[6-i] = false;
        }

        return result;
    }
    /**
     * 요일 설정된 boolean array to integer로 변환
     * 예를들어 {false, true, false, true, false, false, true} 이면 101001 리턴
     * @param array : 요일 설정된 boolean array값
     * @return 각 자리수가 요일을 표현하는 정수
     */

    public static int getDayValue(boolean[] array){
        int total = 0;

        for(int i = 0; i < 7; i++){
            // The += casts the double back to int. {true, false, false, false, false, false, true}
            // gives 1000001. The array needs at least 7 entries.
            if(array[i]) total += Math.pow(10, 6-i);
        }

        return total;
    }

    /**
     * time int value를 분 단위로만 전환하여 리턴
     * @param time : 시간 값이 포함된 time
     * @return 분 단위 시간
     */
    public static int getMin(int time){
        // time is HHMM, so 1640 gives 40.
        return (time % 100);
    }
    /**
     * time int value를 시간 단위로만 전환하여 리턴
     * @param time : 시간 값이 포함된 time
     * @return 시간 단위 시간
     */
    public static int getHour(int time){
        // 1640 gives 16.
        return (time / 100);
    }

    /**
     * 알람이 울릴 날짜를 integer값으로 리턴
     * @param dayBoolean : 요일 값(for 문)
     * @return 설정된 요일 인덱스 목록
     */
    public static List<Integer> getRepeatList(boolean[] dayBoolean){
        // This returns day indexes 0 (Monday) to 6 (Sunday) in order. If no day is set, the list
        // is empty.
        List<Integer> repeatDay = new ArrayList<Integer>();

        for (int i = 0; i < dayBoolean.length; i++){
            if (dayBoolean[i]) {
                repeatDay.add(i);
            }
        }

        return repeatDay;
    }
    // endregion

    // region check AlarmEnable
    /**
     * 설정된 알람 중 작동되고 있는 알람이 있는지 체크 한다.
     *
     * @return 알람 작동 여부(작동 중 : true, 그렇지 않다면 : false)
     */
    public boolean hasEnabledAlarm(){
        SQLiteDatabase db = getReadableDatabase();

        String[] columns =
                {
                        "id",
                        "enable",
                        "time",
                        "day",
                        "sound",
                        "soundVolume",
                        "soundInMannerMode",
                        "vibration",
                        "snooze",
                        "snoozeDuration",
                        "label",
                        "repeatDesc",
                };


        Cursor cur = db.query(DB_TABLE_NAME, columns, null, null, null, null, null);

        cur.moveToFirst();

        // With no rows the cursor points at no row and getInt would throw, so the count is checked
        // first.
        if (cur.getCount() == 0) {
            // If there is no alarm, return false.
            cur.close();
            db.close();

            return false;
        }

        // Find alarm which is enabled, if finds, return true.
        while (cur.getInt(DB_INDEX_ENABLE) != 1) {
            if (cur.moveToNext() == false) {
                cur.close();
                db.close();

                return false;
            }
        }

        cur.close();
        db.close();

        return true;
    }
    // endregion

    // region Get Snooze Duration INT
    public static int getSnoozeDuration(int intIndex) {
        // This converts a snooze index to minutes. An unknown index gives
        // DB_SNOOZE_DURATION_DEFAULT (5).
        int snoozeTime;

        switch (intIndex) {
            case DB_SNOOZE_DURATION_INDEX_1MIN:
                snoozeTime = 1;
                break;
            case DB_SNOOZE_DURATION_INDEX_2MIN:
                snoozeTime = 2;
                break;
            case DB_SNOOZE_DURATION_INDEX_3MIN:
                snoozeTime = 3;
                break;
            case DB_SNOOZE_DURATION_INDEX_5MIN:
                snoozeTime = 5;
                break;
            case DB_SNOOZE_DURATION_INDEX_10MIN:
                snoozeTime = 10;
                break;
            case DB_SNOOZE_DURATION_INDEX_15MIN:
                snoozeTime = 15;
                break;
            case DB_SNOOZE_DURATION_INDEX_30MIN:
                snoozeTime = 30;
                break;
            default:
                snoozeTime = DB_SNOOZE_DURATION_DEFAULT;
                break;
        }

        return snoozeTime;
    }
    // endregion

    // region Get Snooze Duration Index
    public static int getSnoozeDurationIndex(int intDuration){
        // This is the inverse of getSnoozeDuration(). Any minute value not listed maps to the
        // 5-minute index.
        int snoozeTime;

        if(intDuration == 1) {
            snoozeTime = DB_SNOOZE_DURATION_INDEX_1MIN;
        } else if(intDuration == 2) {
            snoozeTime = DB_SNOOZE_DURATION_INDEX_2MIN;
        } else if(intDuration == 3) {
            snoozeTime = DB_SNOOZE_DURATION_INDEX_3MIN;
        } else if(intDuration == 5) {
            snoozeTime = DB_SNOOZE_DURATION_INDEX_5MIN;
        } else if(intDuration == 10) {
            snoozeTime = DB_SNOOZE_DURATION_INDEX_10MIN;
        } else if(intDuration == 15) {
            snoozeTime = DB_SNOOZE_DURATION_INDEX_15MIN;
        } else if(intDuration == 30) {
            snoozeTime = DB_SNOOZE_DURATION_INDEX_30MIN;
        } else {
            snoozeTime = DB_SNOOZE_DURATION_INDEX_5MIN;
        }

        return snoozeTime;
    }

    // endregion
}
