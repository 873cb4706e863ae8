/*
 * Stand-in for the JSON object of the vendored Tencent Cloud API SDK (its Utilities.Json copy of
 * org.json, served by no registry), on the platform's org.json.
 */
package com.valbetec.sdkcollect.qcloud.Utilities.Json;

import org.json.JSONObject;

import java.util.Iterator;

public class JsonObject {
    private final JSONObject json;

    public JsonObject(String source) throws JSONException {
        try {
            json = new JSONObject(source);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public Iterator<String> keys() {
        return json.keys();
    }

    public Object get(String key) throws JSONException {
        try {
            return json.get(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JsonArray getArray(String key) throws JSONException {
        try {
            return new JsonArray(json.getJSONArray(key));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }
}
