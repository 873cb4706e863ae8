/*
 * Stand-in for the kingroot pending action store (com.kingroot.common.filesystem.storage.pending),
 * which no registry serves: report actions kept in a preference file until an upload takes them
 * (read back as StorageHelper's records).
 */
package com.kingroot.common.filesystem.storage.pending;

import android.content.SharedPreferences;
import android.util.Log;

import com.kingroot.common.filesystem.storage.StorageHelper;
import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.utils.ArrayUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class PendingActionStore {

    private static final String TAG = "PendingActionStore";
    private static final PendingActionStore INSTANCE = new PendingActionStore();

    private PendingActionStore() {
    }

    public static PendingActionStore getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences preferences() {
        return StorageHelper.getPreferences(FrameworkContext.getContext(), "pending_actions");
    }

    public synchronized void add(PendingAction action) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", action.getActionId());
            json.put("time", action.getTime());
            if (action.getParams() != null) {
                JSONArray params = new JSONArray();
                for (String param : action.getParams()) {
                    params.put(param == null ? JSONObject.NULL : param);
                }
                json.put("params", params);
            }
            String key = action.getTime() + "_" + action.getActionId() + "_" + System.nanoTime();
            preferences().edit().putString(key, json.toString()).commit();
        } catch (JSONException e) {
            Log.w(TAG, "action not kept", e);
        }
    }

    /** Every kept action, oldest first. */
    public synchronized List<PendingAction> getAll() {
        List<PendingAction> actions = new ArrayList<PendingAction>();
        for (Map.Entry<String, ?> entry : preferences().getAll().entrySet()) {
            try {
                JSONObject json = new JSONObject(String.valueOf(entry.getValue()));
                JSONArray array = json.optJSONArray("params");
                String[] params = null;
                if (array != null) {
                    params = new String[array.length()];
                    for (int i = 0; i < params.length; i++) {
                        params[i] = array.isNull(i) ? null : array.getString(i);
                    }
                }
                actions.add(new PendingAction(json.getInt("id"), json.getLong("time"), params));
            } catch (JSONException e) {
                Log.w(TAG, "unreadable action " + entry.getKey(), e);
            }
        }
        Collections.sort(actions, new Comparator<PendingAction>() {
            @Override
            public int compare(PendingAction a, PendingAction b) {
                return a.getTime() < b.getTime() ? -1 : (a.getTime() == b.getTime() ? 0 : 1);
            }
        });
        return actions;
    }

    /** Drops every kept action with one of these ids. */
    public synchronized void remove(int[] actionIds) {
        SharedPreferences.Editor editor = preferences().edit();
        for (Map.Entry<String, ?> entry : preferences().getAll().entrySet()) {
            try {
                int id = new JSONObject(String.valueOf(entry.getValue())).getInt("id");
                if (ArrayUtils.contains(actionIds, id)) {
                    editor.remove(entry.getKey());
                }
            } catch (JSONException e) {
                editor.remove(entry.getKey());
            }
        }
        editor.commit();
    }
}
