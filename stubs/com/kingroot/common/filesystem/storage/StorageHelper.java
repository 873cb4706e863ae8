/*
 * Stand-in for the kingroot storage helpers (com.kingroot.common.filesystem.storage), which no
 * registry serves: named preference files, and the stored report records (the actions that
 * PendingActionStore keeps until an upload takes them).
 */
package com.kingroot.common.filesystem.storage;

import QQPIM.SUI;

import android.content.Context;
import android.content.SharedPreferences;

import com.kingroot.common.filesystem.storage.pending.ParamsFormatter;
import com.kingroot.common.filesystem.storage.pending.PendingAction;
import com.kingroot.common.filesystem.storage.pending.PendingActionStore;
import com.kingroot.common.network.statics.StatManager;

import java.util.ArrayList;
import java.util.List;

public final class StorageHelper {

    private static final StorageHelper INSTANCE = new StorageHelper();

    private StorageHelper() {
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static StorageHelper getInstance() {
        return INSTANCE;
    }

    /** Every stored record, oldest first. */
    public List<SUI> getRecords() {
        return toRecords(PendingActionStore.getInstance().getAll(), false, 0);
    }

    /** The stored records of one action id, oldest first. */
    public List<SUI> getRecords(int actionId) {
        return toRecords(PendingActionStore.getInstance().getAll(), true, actionId);
    }

    /** Drops the stored records of these action ids, which are then counted as reported. */
    public void removeRecords(int[] actionIds) {
        PendingActionStore.getInstance().remove(actionIds);
        StatManager.getInstance().markReported(actionIds);
    }

    private static List<SUI> toRecords(List<PendingAction> actions, boolean oneId, int actionId) {
        List<SUI> records = new ArrayList<SUI>();
        for (PendingAction action : actions) {
            if (!oneId || action.getActionId() == actionId) {
                SUI sui = new SUI();
                sui.id = action.getActionId();
                sui.desc = "1";
                sui.time = (int) (action.getTime() / 1000);
                sui.paramvalues = ParamsFormatter.format(action.getParams());
                records.add(sui);
            }
        }
        return records;
    }
}
