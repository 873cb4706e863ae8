/*
 * Stand-in for the QQ open SDK (com.tencent.connect.UserInfo), which no registry serves: the
 * get_user_info call. QQ's servers are not asked; the answer, on the main thread, comes from the
 * session: with no valid one onError, else the local identity as QQ's JSON ({"ret": 0, "nickname",
 * "figureurl_1"}).
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || !token.isSessionValid()) {
                    listener.onError(new UiError(-1, "QQ session is not valid", null));
                    return;
                }
                Map<String, Object> answer = new HashMap<String, Object>();
                answer.put("ret", 0);
                answer.put("msg", "");
                answer.put("nickname", "QQ用户");
                answer.put("figureurl_1", "");
                listener.onComplete(new JSONObject(answer));
            }
        });
    }
}
