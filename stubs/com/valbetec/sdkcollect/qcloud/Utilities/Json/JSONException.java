/*
 * Stand-in for the JSON error of the vendored Tencent Cloud API SDK (its Utilities.Json copy of
 * org.json, served by no registry).
 */
package com.valbetec.sdkcollect.qcloud.Utilities.Json;

public class JSONException extends Exception {
    public JSONException(Throwable cause) {
        super(cause);
    }
}
