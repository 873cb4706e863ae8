/*
 * Stand-in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves: the user.
 * Sign-in is a plain stand-in that signs in a local identity, a _User record of the local store: sign
 * up with a username and password (kept salted and hashed) or sign in with them, or sign in with a
 * QQ/WeChat token (auth data), which finds or makes the record for that openid. No sign-in service
 * is asked. The signed-in user is remembered in filesDir/avoscloud/currentUser until logOut.
 */
package com.avos.avoscloud;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AVUser extends AVObject {

    private static final String CURRENT_USER_FILE = "currentUser";

    private static AVUser currentUser;
    private static boolean currentUserLoaded;

    private String password;

    public AVUser() {
        super("_User");
    }

    public static synchronized AVUser getCurrentUser() {
        if (!currentUserLoaded && AVOSCloud.context != null) {
            currentUserLoaded = true;
            try {
                byte[] id = LocalStore.read(CURRENT_USER_FILE);
                JSONObject record = id == null ? null : LocalStore.table("_User").optJSONObject(new String(id, "UTF-8"));
                currentUser = record == null ? null : (AVUser) fromRecord("_User", record);
            } catch (AVException | JSONException | IOException e) {
                currentUser = null;
            }
        }
        return currentUser;
    }

    public static synchronized void logOut() {
        currentUser = null;
        currentUserLoaded = true;
        try {
            LocalStore.delete(CURRENT_USER_FILE);
        } catch (AVException e) {
            // not initialised: nothing was remembered
        }
    }

    static synchronized void forgetCurrentUser() {
        currentUser = null;
        currentUserLoaded = false;
    }

    private static synchronized void signIn(AVUser user) throws AVException, IOException {
        LocalStore.write(CURRENT_USER_FILE, user.objectId.getBytes("UTF-8"));
        currentUser = user;
        currentUserLoaded = true;
    }

    public String getUsername() {
        return getString("username");
    }

    public void setUsername(String username) {
        put("username", username);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMobilePhoneNumber() {
        return getString("mobilePhoneNumber");
    }

    public String getEmail() {
        return getString("email");
    }

    public void signUpInBackground(final SignUpCallback callback) {
        new LocalStore.Job<Void>() {
            @Override
            Void work() throws AVException, JSONException, IOException {
                if (TextUtils.isEmpty(getUsername())) {
                    throw new AVException(AVException.USERNAME_MISSING, "Username is missing or empty");
                }
                if (TextUtils.isEmpty(password)) {
                    throw new AVException(AVException.PASSWORD_MISSING, "Password is missing or empty");
                }
                if (findRecord("username", getUsername()) != null) {
                    throw new AVException(AVException.USERNAME_TAKEN, "Username has already been taken.");
                }
                LocalStore.save(AVUser.this, null);
                signIn(AVUser.this);
                return null;
            }

            @Override
            void done(Void result, AVException e) {
                callback.done(e);
            }
        }.submit();
    }

    public static void logInInBackground(final String username, final String password, final LogInCallback<AVUser> callback) {
        new SignInJob(callback) {
            @Override
            AVUser find() throws AVException, JSONException, IOException {
                JSONObject record = findRecord("username", username);
                if (record == null) {
                    throw new AVException(AVException.USER_DOESNOT_EXIST, "Could not find user");
                }
                String stored = record.optString("password");
                String salt = stored.substring(0, stored.indexOf('$') + 1);
                if (password == null || !stored.equals(hash(salt, password))) {
                    throw new AVException(AVException.USERNAME_PASSWORD_MISMATCH, "The username and password mismatch.");
                }
                return (AVUser) fromRecord("_User", record);
            }
        }.submit();
    }

    /** Signs in the local identity for a QQ/WeChat openid, making its record on first use. */
    @SuppressWarnings("unchecked")
    public static void loginWithAuthData(final AVThirdPartyUserAuth auth, final LogInCallback<AVUser> callback) {
        new SignInJob(callback) {
            @Override
            AVUser find() throws AVException, JSONException, IOException {
                if (TextUtils.isEmpty(auth.accessToken) || TextUtils.isEmpty(auth.userId)) {
                    throw new AVException(AVException.OTHER_CAUSE, "Invalid auth data: access token and openid are required");
                }
                JSONObject record = findRecord("authData." + auth.snsType + ".openid", auth.userId);
                AVUser user = record == null ? new AVUser() : (AVUser) fromRecord("_User", record);
                Map<String, Object> authData = new HashMap<String, Object>();
                if (record == null) {
                    user.setUsername(LocalStore.newId());
                } else if (user.fields.get("authData") instanceof Map) {
                    authData.putAll((Map<String, Object>) user.fields.get("authData"));
                }
                Map<String, Object> token = new HashMap<String, Object>();
                token.put("openid", auth.userId);
                token.put("access_token", auth.accessToken);
                token.put("expires_in", auth.expiredAt);
                authData.put(auth.snsType, token);
                user.put("authData", authData);
                LocalStore.save(user, user.objectId);
                return user;
            }
        }.submit();
    }

    /** A sign-in on the store's thread: the user that find() gives becomes the current user. */
    private abstract static class SignInJob extends LocalStore.Job<AVUser> {

        private final LogInCallback<AVUser> callback;

        SignInJob(LogInCallback<AVUser> callback) {
            this.callback = callback;
        }

        abstract AVUser find() throws AVException, JSONException, IOException;

        @Override
        final AVUser work() throws AVException, JSONException, IOException {
            AVUser user = find();
            signIn(user);
            return user;
        }

        @Override
        final void done(AVUser user, AVException e) {
            callback.done(user, e);
        }
    }

    /** The first _User record whose value at the dotted path equals the given one, or null. */
    private static JSONObject findRecord(String path, String value) throws AVException, JSONException, IOException {
        JSONObject table = LocalStore.table("_User");
        Iterator<String> ids = table.keys();
        while (ids.hasNext()) {
            JSONObject record = table.getJSONObject(ids.next());
            JSONObject node = record;
            String[] keys = path.split("\\.");
            for (int i = 0; node != null && i < keys.length - 1; i++) {
                node = node.optJSONObject(keys[i]);
            }
            if (node != null && value.equals(node.optString(keys[keys.length - 1], null))) {
                return record;
            }
        }
        return null;
    }

    /** A new user's record also gets its password hash and the service's default ACL (all read, self write). */
    @Override
    void writeTo(JSONObject record) throws JSONException {
        super.writeTo(record);
        if (password != null) {
            // Unlike the SDK, which sends the password to the service, this stub hashes it on the
            // device as a random 24-character salt plus "$" plus the SHA-256 hex digest. Because
            // the password field stays set after sign-up, each later save of the same AVUser
            // object stores a new salt and hash. logInInBackground splits the stored value at the
            // "$" to recover the salt and compares the rebuilt string.
            record.put("password", hash(LocalStore.newId() + "$", password));
        }
        if (!record.has("ACL")) {
            AVACL acl = new AVACL();
            acl.setPublicReadAccess(true);
            acl.setReadAccess(record.getString("objectId"), true);
            acl.setWriteAccess(record.getString("objectId"), true);
            record.put("ACL", acl.toJson());
        }
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes("UTF-8"));
            StringBuilder text = new StringBuilder(salt);
            for (byte b : digest) {
                text.append(String.format("%02x", b));
            }
            return text.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class AVThirdPartyUserAuth {

        final String accessToken;
        final String expiredAt;
        final String snsType;
        final String userId;

        public AVThirdPartyUserAuth(String accessToken, String expiredAt, String snsType, String userId) {
            this.accessToken = accessToken;
            this.expiredAt = expiredAt;
            this.snsType = snsType;
            this.userId = userId;
        }
    }
}
