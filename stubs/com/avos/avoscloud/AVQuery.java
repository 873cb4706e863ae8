/*
 * Stand-in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: a query over
 * one class of the local store (LocalStore). It answers for real: equal and greater-than conditions
 * (pointers match by class and id, dates and numbers by value, createdAt as a date), objects the
 * signed-in user may not read left out by their ACL, oldest first, at most limit (100 unless set),
 * and included pointers filled in with their objects.
 */
package com.avos.avoscloud;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AVQuery<T extends AVObject> {

    private final String className;
    private final Map<String, Object> equalTo = new HashMap<String, Object>();
    private final Map<String, Object> greaterThan = new HashMap<String, Object>();
    private final List<String> includes = new ArrayList<String>();
    private int limit = 100;

    public AVQuery(String className) {
        this.className = className;
    }

    public AVQuery<T> whereEqualTo(String key, Object value) {
        equalTo.put(key, value);
        return this;
    }

    public AVQuery<T> whereGreaterThan(String key, Object value) {
        greaterThan.put(key, value);
        return this;
    }

    public AVQuery<T> include(String key) {
        includes.add(key);
        return this;
    }

    /**
     * The service itself caps a query's limit at 1000. This stub returns up to the given number,
     * however large.
     */
    public AVQuery<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    public void findInBackground(final FindCallback<T> callback) {
        new LocalStore.Job<List<T>>() {
            @Override
            List<T> work() throws AVException, JSONException, IOException {
                return find(limit);
            }

            @Override
            void done(List<T> result, AVException e) {
                callback.done(result, e);
            }
        }.submit();
    }

    public void getFirstInBackground(final GetCallback<T> callback) {
        new LocalStore.Job<List<T>>() {
            @Override
            List<T> work() throws AVException, JSONException, IOException {
                return find(1);
            }

            @Override
            void done(List<T> result, AVException e) {
                callback.done(result == null || result.isEmpty() ? null : result.get(0), e);
            }
        }.submit();
    }

    @SuppressWarnings("unchecked")
    private List<T> find(int max) throws AVException, JSONException, IOException {
        AVUser user = AVUser.getCurrentUser();
        String userId = user == null ? null : user.objectId;
        JSONObject table = LocalStore.table(className);
        List<JSONObject> records = new ArrayList<JSONObject>();
        Iterator<String> ids = table.keys();
        while (ids.hasNext()) {
            JSONObject record = table.getJSONObject(ids.next());
            if (AVACL.allows(record.optJSONObject("ACL"), userId, "read") && matches(record)) {
                records.add(record);
            }
        }
        Collections.sort(records, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(a.optLong("createdAt"), b.optLong("createdAt"));
            }
        });
        List<T> result = new ArrayList<T>();
        for (JSONObject record : records.subList(0, Math.min(max, records.size()))) {
            AVObject object = AVObject.fromRecord(className, record);
            for (String key : includes) {
                AVObject pointer = object.getAVObject(key);
                JSONObject target = pointer == null ? null : LocalStore.table(pointer.className).optJSONObject(pointer.objectId);
                if (target != null && AVACL.allows(target.optJSONObject("ACL"), userId, "read")) {
                    object.fields.put(key, AVObject.fromRecord(pointer.className, target));
                }
            }
            result.add((T) object);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private boolean matches(JSONObject record) throws JSONException {
        for (Map.Entry<String, Object> condition : equalTo.entrySet()) {
            Object stored = comparable(record.opt(condition.getKey()));
            Object wanted = comparable(AVObject.encode(condition.getValue()));
            if (stored == null ? wanted != null : !stored.equals(wanted)) {
                return false;
            }
        }
        for (Map.Entry<String, Object> condition : greaterThan.entrySet()) {
            Object stored = comparable(record.opt(condition.getKey()));
            Object bound = comparable(AVObject.encode(condition.getValue()));
            if (!(stored instanceof Comparable) || stored.getClass() != bound.getClass()
                    || ((Comparable<Object>) stored).compareTo(bound) <= 0) {
                return false;
            }
        }
        return true;
    }

    /** A stored (JSON) value in a form that equals/compareTo can judge: numbers and dates as doubles, pointers as "class/id". */
    private static Object comparable(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            if ("Date".equals(json.optString("__type"))) {
                return (double) json.optLong("time");
            }
            if ("Pointer".equals(json.optString("__type"))) {
                return json.optString("className") + "/" + json.optString("objectId");
            }
            return json.toString();
        }
        return value == JSONObject.NULL ? null : value;
    }
}
