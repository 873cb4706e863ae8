/*
 * Tracks study progress per type in packed integers and keeps a copy in the preference store under
 * the given key, so a record left behind can be reported or re-parsed later. Each counts value
 * holds a stage in its low four bits, a category in bits 4–6, an extended flag in bits 16–18 and a
 * complete bit. The constructor, record and markComplete save after every change. reportStats,
 * reportLocal and reportStored send stat 393054 and then delete the stored record, while
 * clearStored only deletes it.
 */
package com.valbetec.sdkcollect.studyengine.utils;

import android.support.annotation.NonNull;
import android.util.SparseIntArray;

import com.valbetec.collectlib.network.report.StatHelper;

/**
 * 学习统计
 */
public class StudyStatRecorder {

    /**
     * One more than the session stored under key, or 0 when none is stored; it is written before
     * the counts in every save.
     */
    private int sessionId;
    private String key;

    //具体计数，key为分类，value为最后级别
    private SparseIntArray counts = new SparseIntArray();
    //额外数据，里面的数和counts是分类一一对应的，表示同一个分类的额外描述数据
    private SparseIntArray extras = new SparseIntArray();

    public StudyStatRecorder(@NonNull String key) {
        this.key = key;
        sessionId = readStoredSession() + 1;
        // Seeds types 0, 1 and 2 so that every save and report lists all three; for example,
        // session 4 stores "4-0-1-2".
        counts.put(0, 0);
        counts.put(1, 0);
        counts.put(2, 0);
        extras.put(0, 0);
        extras.put(1, 0);
        extras.put(2, 0);
        save();
    }

    public synchronized StudyStatRecorder record(int type, int stage, int category) {
        return recordWithFlag(type, stage, category, false);
    }

    public synchronized StudyStatRecorder recordWithFlag(int type, int stage, int category, boolean keepStageFlag) {
        int value = counts.get(type);
        // The stage moves only one step at a time, for example from 2 to 3. A jump to 5, a repeat
        // of 2, or keepStageFlag leaves it unchanged, and it never passes 7.
        int stageValue = counts.get(type) & 0xf;
        //阶段只能逐级递增，最大为7
        if(!keepStageFlag && stageValue < 7 && stage == stageValue + 1){
            stageValue = stage;
        }
        //把分类情况记录上
        if(category != 0){
            // Category bits are ORed in. Bits in the low four are dropped by the shift below, so
            // they never change the stage.
            value = value | category;
        }
        // Rebuilds the value from the new stage plus the old value with its low four bits cleared;
        // for example, 0x12 with stage 3 and category 0x20 becomes 0x33.
        counts.put(type, stageValue + (value >> 4 << 4));
        save();
        return this;
    }

    public synchronized StudyStatRecorder markComplete(int type){
        int value = counts.get(type);
        // Sets the complete bit and forces stage 7 while keeping the other bits, so 0x13 becomes
        // 0x2000017.
        value = (value | 0x2000000) >> 4 << 4;
        value = value + 7;
        counts.put(type, value);
        save();
        return this;
    }

    public synchronized StudyStatRecorder setExtra(int type, int extra){
        // Extras are never written by save, so they live only in this instance until reportStats
        // sends them.
        extras.put(type, extra);
        return this;
    }

    public synchronized void orValue(int type, int value){
        int srcValue = counts.get(type);
        // Does not save; the change reaches the store with the next record or markComplete call.
        srcValue |= value;
        counts.put(type, srcValue);
    }

    //从SharedPreferences里读取缓存的session
    private int readStoredSession(){
        // The stored text starts with the session, so "4-0-1-2" gives 4. A non-numeric start
        // throws NumberFormatException out of the constructor.
        String stored = PrefsStore.getInstance().getValue(key);
        if(stored != null){
            String split[] = stored.split("-");
            return Integer.parseInt(split[0]);
        }else{
            return -1;
        }
    }

    //把正在缓存的统计信息保存到SharedPreferences
    private synchronized void save(){
        String sessionStr = String.valueOf(sessionId);
        String countsStr = serializeCounts(counts);
        PrefsStore.getInstance().putValue(key, sessionStr + countsStr);
    }

    //获取某个集合里的最大步骤，集合的key表示分类，value的低4位表示步骤
    private static String maxStage(SparseIntArray set){
        int stageMax = 0;
        int size = set.size();
        for(int i = 0; i< size; i++){
            int value = set.valueAt(i);
            int stage = value & 0xf;
            if(stage > stageMax){
                stageMax = stage;
            }
        }
        return String.valueOf(stageMax);
    }

    //获取集合中的分类最高项，集合的key表示分类，value的第4到6位表示分类内容
    public static int maxCategory(SparseIntArray set){
        int categoryMax = 0;
        int size = set.size();
        for(int i = 0; i< size; i++){
            int value = set.valueAt(i);
            // Compares masked values, so category 0x40 outranks 0x30 even though 0x30 has more
            // bits set.
            value = value & 0x70;
            if(value > categoryMax){
                categoryMax = value;
            }
        }
        return categoryMax;
    }

    //获取集合中的扩展Flag的最高项，集合的key表示分类，value的第16到18位表示扩展Flag
    public static int maxExtendedFlag(SparseIntArray set){
        int exMax = 0;
        int size = set.size();
        for(int i = 0; i< size; i++){
            int value = set.valueAt(i);
            value = value & 0x70000;
            if(value > exMax){
                exMax = value;
            }
        }
        return exMax;
    }

    private static SparseIntArray parseCounts(String countsStr){
        String[] split = countsStr.split("-");
        SparseIntArray counts = new SparseIntArray();
        int size = split.length;
        // Starts at 1 to skip the session. Each number splits back into type, the low two bits,
        // and value, the rest; for example, 9 gives type 1 and value 2.
        for(int i = 1; i < size; i++){
            int type = Integer.parseInt(split[i]);
            counts.put(type & 3, type >> 2);
        }
        return counts;
    }

    private static String serializeCounts(SparseIntArray counts){
        StringBuilder builder = new StringBuilder();
        int size = counts.size();
        for(int i = 0; i< size; i++){
            int type = counts.keyAt(i);
            int stage = counts.valueAt(i);
            // Packs the type into the low two bits with the value above them, so type 1 with value
            // 2 gives 9. Types must stay within 0 to 3 for parseCounts to decode them.
            int value = type + (stage << 2);
            builder.append("-");
            builder.append(value);
        }
        return builder.toString();
    }

    //根据统计数据返回上报的状态码
    private int resolveState(SparseIntArray counts){
        int pass = 0;
        int size = counts.size();
        for(int i = 0; i< size; i++) {
            int value = counts.valueAt(i);
            int stage = value & 0xf;
            if (stage > pass) {
                pass = stage;
            }
        }

        int category = maxCategory(counts);
        int exFlag = maxExtendedFlag(counts);

        int state = 0;

        // State 1 when the best stage is 1. State 2 or 3 when no category is set, the best stage
        // is 3 and the highest extended flag is 0x10000 or 0x20000. State 0 otherwise.
        if(pass == 1) state = 1;
        else if(category == 0 && pass == 3 && exFlag == 0x10000) state = 2;
        else if(category == 0 && pass == 3 && exFlag == 0x20000) state = 3;

        return state;
    }

    public void clearStored(){
        PrefsStore.getInstance().removeValue(key);
    }

    public synchronized void reportStats(){
        String passStr = maxStage(counts);
        // Report fields in order: best stage, session plus counts, extras without a session prefix
        // ("-0-1-2" when all are zero), key, a blank, and the state code.
        String stageStr = String.valueOf(sessionId) + serializeCounts(counts);
        String extraStr = serializeCounts(extras);
        String stateStr = String.valueOf(resolveState(counts));

        StatHelper.reportAsync(393054, new String[]{
                passStr,
                stageStr,
                extraStr,
                key,
                " ",
                stateStr
        });

        PrefsStore.getInstance().removeValue(key);
    }

    //上报本地解析的统计
    public synchronized void reportLocal() {

        // Sends fixed values: stage 7, the zeroed record for session 0, extra "0", the key,
        // "local" and state 1.
        StatHelper.reportAsync(393054, new String[]{
                String.valueOf(7),
                "0-0-1-2",
                "0",
                key,
                "local",
                "1"
        });
        PrefsStore.getInstance().removeValue(key);
    }

    public static void reportStored(String key){
        // Expects a stored value for key, since parseCounts splits it directly; the raw stored
        // text is sent as the second field, with state 0.
        String value = PrefsStore.getInstance().getValue(key);

        StatHelper.reportAsync(393054, new String[]{
                maxStage(parseCounts(value)),
                value,
                "",
                key,
                "",
                String.valueOf(0)
        });
        PrefsStore.getInstance().removeValue(key);
    }
}
