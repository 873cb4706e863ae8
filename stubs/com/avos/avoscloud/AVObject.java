/*
 * Stand-in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: a cloud
 * object, saved for real into the local store (LocalStore), which gives it objectId, createdAt and
 * updatedAt. Values are kept as the service's JSON: strings, numbers, booleans, lists and maps as
 * they are; byte[], Date and other objects (as pointers) as {"__type": "Bytes" | "Date" | "Pointer"}.
 */
package com.avos.avoscloud;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AVObject {

    private static final List<String> RESERVED = Arrays.asList("objectId", "createdAt", "updatedAt", "ACL", "password");

    final String className;
    volatile String objectId;
    volatile Date createdAt;
    private AVACL acl;
    final Map<String, Object> fields = new HashMap<String, Object>();

    public AVObject(String className) {
        this.className = className;
    }

    public static AVObject createWithoutData(String className, String objectId) {
        AVObject object = "_User".equals(className) ? new AVUser() : new AVObject(className);
        object.objectId = objectId;
        return object;
    }

    public String getObjectId() {
        return objectId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void put(String key, Object value) {
        fields.put(key, value);
    }

    public void setACL(AVACL acl) {
        this.acl = acl;
    }

    public String getString(String key) {
        Object value = fields.get(key);
        return value instanceof String ? (String) value : null;
    }

    public byte[] getBytes(String key) {
        Object value = fields.get(key);
        return value instanceof byte[] ? (byte[]) value : null;
    }

    public List getList(String key) {
        Object value = fields.get(key);
        return value instanceof List ? (List) value : null;
    }

    public int getInt(String key) {
        Object value = fields.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public long getLong(String key) {
        Object value = fields.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public boolean getBoolean(String key) {
        Object value = fields.get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    @SuppressWarnings("unchecked")
    public <T extends AVObject> T getAVObject(String key) {
        Object value = fields.get(key);
        return value instanceof AVObject ? (T) value : null;
    }

    public void saveInBackground(final SaveCallback callback) {
        new LocalStore.Job<Void>() {
            @Override
            Void work() throws AVException, JSONException, IOException {
                AVUser user = AVUser.getCurrentUser();
                LocalStore.save(AVObject.this, user == null ? null : user.objectId);
                return null;
            }

            @Override
            void done(Void result, AVException e) {
                if (callback != null) {
                    callback.done(e);
                }
            }
        }.submit();
    }

    /** Puts this object's fields (and ACL, if set) into its stored record. */
    void writeTo(JSONObject record) throws JSONException {
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            record.put(field.getKey(), encode(field.getValue()));
        }
        if (acl != null) {
            record.put("ACL", acl.toJson());
        }
    }

    static AVObject fromRecord(String className, JSONObject record) throws JSONException {
        AVObject object = createWithoutData(className, record.getString("objectId"));
        object.createdAt = new Date(record.getLong("createdAt"));
        Iterator<String> keys = record.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!RESERVED.contains(key)) {
                object.fields.put(key, decode(record.get(key)));
            }
        }
        return object;
    }

    static Object encode(Object value) throws JSONException {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof byte[]) {
            return new JSONObject().put("__type", "Bytes").put("base64", Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        }
        if (value instanceof Date) {
            // Dates are stored as {"__type": "Date", "time": milliseconds since the epoch},
            // whereas the LeanCloud service's JSON writes a Date as an ISO 8601 string under
            // "iso"; decode reads back only the "time" form.
            return new JSONObject().put("__type", "Date").put("time", ((Date) value).getTime());
        }
        if (value instanceof AVObject) {
            AVObject object = (AVObject) value;
            return new JSONObject().put("__type", "Pointer").put("className", object.className).put("objectId", object.objectId);
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(encode(item));
            }
            return array;
        }
        if (value instanceof Map) {
            JSONObject map = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), encode(entry.getValue()));
            }
            return map;
        }
        return value;
    }

    static Object decode(Object value) throws JSONException {
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < array.length(); i++) {
                list.add(decode(array.get(i)));
            }
            return list;
        }
        if (!(value instanceof JSONObject)) {
            return value;
        }
        JSONObject json = (JSONObject) value;
        String type = json.optString("__type");
        if ("Bytes".equals(type)) {
            return Base64.decode(json.getString("base64"), Base64.NO_WRAP);
        }
        if ("Date".equals(type)) {
            return new Date(json.getLong("time"));
        }
        if ("Pointer".equals(type)) {
            return createWithoutData(json.getString("className"), json.getString("objectId"));
        }
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, decode(json.get(key)));
        }
        return map;
    }
}
