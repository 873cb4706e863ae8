/*
 * Stand-in for the JSON array of the vendored Tencent Cloud API SDK (its Utilities.Json copy of
 * org.json, served by no registry), on the platform's org.json.
 */
package com.valbetec.sdkcollect.qcloud.Utilities.Json;

import org.json.JSONArray;

public class JsonArray {
    private final JSONArray json;

    JsonArray(JSONArray json) {
        this.json = json;
    }

    public int length() {
        return json.length();
    }

    public Object get(int index) throws JSONException {
        try {
            return json.get(index);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }
}
