/*
 * Stand-in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: an object's
 * access list, saved with it ({"*" or user id: {"read": true, "write": true}}) and checked by the
 * local store. An object saved without one is open to all, as the service's default.
 */
package com.avos.avoscloud;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AVACL {

    private static final String PUBLIC = "*";

    private final Map<String, Map<String, Boolean>> access = new HashMap<String, Map<String, Boolean>>();

    public void setPublicReadAccess(boolean allowed) {
        set(PUBLIC, "read", allowed);
    }

    public void setPublicWriteAccess(boolean allowed) {
        set(PUBLIC, "write", allowed);
    }

    public void setReadAccess(String userId, boolean allowed) {
        set(userId, "read", allowed);
    }

    public void setWriteAccess(String userId, boolean allowed) {
        set(userId, "write", allowed);
    }

    private void set(String who, String operation, boolean allowed) {
        Map<String, Boolean> entry = access.get(who);
        if (entry == null) {
            entry = new HashMap<String, Boolean>();
            access.put(who, entry);
        }
        if (allowed) {
            entry.put(operation, true);
        } else {
            entry.remove(operation);
        }
    }

    JSONObject toJson() {
        return new JSONObject(access);
    }

    /** Whether a stored access list (null: none) lets the user (null: nobody signed in) read or write. */
    static boolean allows(JSONObject acl, String userId, String operation) {
        if (acl == null) {
            return true;
        }
        JSONObject everyone = acl.optJSONObject(PUBLIC);
        JSONObject user = userId == null ? null : acl.optJSONObject(userId);
        return (everyone != null && everyone.optBoolean(operation)) || (user != null && user.optBoolean(operation));
    }
}
