/*
 * Dispatches calls that pages make through the confirm-based bridge and reports each outcome back
 * later. handleJsInvoke picks a handler by function name and reads the needed argument from the
 * JSON parameter string with extractParam. It then posts a SuccessCallbackTask or an
 * ErrorCallbackTask through ThreadUtils. Native objects registered by name through
 * putCallbackParam are kept in a lazily created map and receive the getText and openImage calls;
 * clearCallbacks empties that map.
 */
package com.valbetec.westudy.main.ui.webview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.kingroot.common.thread.ThreadUtils;
import com.valbetec.westudy.main.image.ImageBrowserLauncher;
import com.valbetec.westudy.main.ui.webview.pichelper.TextCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: JsBridge
 * @Description: 用于封装与JS的交互
 */
class JsBridge {
    /**
     * Created on the first putCallbackParam, so it may be null. Keys are function names such as
     * "getText", and a later put under the same key replaces the earlier object.
     */
    private Map<String, Object> pendingCallbacks;
    /**
     * Wrapper that supplies the context and the views the callback tasks load results into.
     */
    final WebViewWrapper owner;

    JsBridge(WebViewWrapper owner) {
        this.owner = owner;
        pendingCallbacks = null;
    }

    public void clearCallbacks() {
        if (null != pendingCallbacks) {
            pendingCallbacks.clear();
        }
    }

    /**
     * 将回调对象按名称添加到参数MAP中
     *
     * @param o
     * @param key
     */
    public void putCallbackParam(Object o, String key) {
        if (null == pendingCallbacks) {
            pendingCallbacks = new HashMap<String, Object>();
        }

        pendingCallbacks.put(key, o);
    }

    /**
     * js调用函数处理
     *
     * @param sessionId
     * @param callbackId
     * @param jsFuncName
     * @param paramsStr
     */
    public void handleJsInvoke(String sessionId, int callbackId, String jsFuncName, String paramsStr) {
        do {
            if (null == jsFuncName) {
                sendErrorCallback(sessionId, callbackId, "check_arg:funcName is null");
                break;
            }

            // checkPermission is answered before the access check, so pages can query it even when
            // access is refused. The Boolean result becomes "true" or "false" in the callback.
            if ("checkPermission".equals(jsFuncName)) {
                sendCallback(sessionId, callbackId, Boolean.valueOf(checkAccess()));
                break;
            }

            // As written, checkAccess returns true, so the access_control:not_allow branch is only
            // reached if that method changes.
            if (checkAccess()) {
                if ("apiVersion".equals(jsFuncName)) {
                    // Fixed version string, sent as the ret value.
                    sendCallback(sessionId, callbackId, "20150312");
                } else if ("copy2Clipboard".equals(jsFuncName)) {
                    // allowEmpty is false, so extractParam has already posted an error for a
                    // missing or empty value. The added isEmptyParam check also drops the text
                    // "null", and in that case no callback of either kind is sent.
                    final String info = extractParam(sessionId, callbackId, jsFuncName, paramsStr, "info_value", false);
                    if (info != null && !isEmptyParam(info)) {
                        // The int code from copyToClipboard becomes the ret string, e.g. "0" on
                        // success.
                        sendCallback(sessionId, callbackId, copyToClipboard(info));
                    }
                } else if ("getText".equals(jsFuncName)) {
                    // 处理函数getText
                    final String text = extractParam(sessionId, callbackId, jsFuncName, paramsStr, "text", false);
                    if (text != null && !isEmptyParam(text)) {
                        // The result is 0 whether or not a TextCallback is registered under
                        // "getText".
                        sendCallback(sessionId, callbackId, invokeGetText(text));
                    }
                } else if ("openImage".equals(jsFuncName)) {
                    // 处理函数openImage
                    final String src = extractParam(sessionId, callbackId, jsFuncName, paramsStr, "src", false);
                    if (src != null && !isEmptyParam(src)) {
                        // Likewise, the result is 0 even when no ImageBrowserLauncher is
                        // registered under "openImage".
                        sendCallback(sessionId, callbackId, invokeOpenImage(src));
                    }
                } else {
                    // Any name not matched above gets this error.
                    sendErrorCallback(sessionId, callbackId, "system:function_not_exist");
                }
            } else {
                sendErrorCallback(sessionId, callbackId, "access_control:not_allow");
            }
        } while (false);
    }

    /**
     * 判断参数值是否为空
     *
     * @param info
     * @return
     */
    private boolean isEmptyParam(String info) {
        // Counts null, "" and "null" in any letter case as empty; org.json's getString gives the
        // text "null" for a JSON null value.
        return TextUtils.isEmpty(info) || "null".equalsIgnoreCase(info);
    }

    /**
     * 提取参数
     *
     * @param sessionId
     * @param callbackId
     * @param jsFuncName
     * @param paramsStr
     * @param paramName
     * @param allowEmpty
     * @return
     */
    private String extractParam(String sessionId, int callbackId, String jsFuncName, String paramsStr, String paramName, boolean allowEmpty) {
        // Returns the value on success. Otherwise it returns null (null paramsStr, bad JSON or
        // missing key) or "" (empty value with allowEmpty false), and in each failure it has
        // already posted an error callback, so callers must not send another.
        String result = null;
        do {
            String param = null;
            if (paramsStr == null) {
                sendErrorCallback(sessionId, callbackId, "check_arg:params is null");
                break;
            }

            try {
                JSONObject jsonObject = new JSONObject(paramsStr);
                // getString throws for a missing key, so asking for "text" in {"x":1} lands in the
                // catch and reports the parse message.
                param = jsonObject.getString(paramName);
            } catch (JSONException e) {
                sendErrorCallback(sessionId, callbackId, "invoke " + jsFuncName + ", parse arguments exception: " + e.getMessage());
                break;
            }

            if (null != param) {
                // With allowEmpty true, an empty string is returned as is; every caller here
                // passes false.
                if (allowEmpty || !"".equals(param)) {
                    result = param;
                    break;
                }

                sendErrorCallback(sessionId, callbackId, String.format("argument '%s' must not be null or empty", paramName));
                // The empty result marks the failure while staying non-null; callers filter it out
                // with isEmptyParam.
                result = "";
            } else {
                sendErrorCallback(sessionId, callbackId, String.format("argument '%s' must not be null or empty", paramName));
            }
        } while (false);

        return result;
    }

    private void sendCallback(String sessionId, int callbackId, Object retValue) {
        // The reply is posted, not loaded here; the task reads the wrapper's view only when it
        // runs.
        ThreadUtils.post(new SuccessCallbackTask(this, sessionId, callbackId, retValue));
    }

    private void sendErrorCallback(String sessionId, int callbackId, String errMsg) {
        ThreadUtils.post(new ErrorCallbackTask(this, sessionId, callbackId, errMsg));
    }

    /**
     * 检查权限
     *
     * @return
     */
    private boolean checkAccess() {
        return true;
    }

    /**
     * @param textToCopy
     * @return 0: 成功
     * -1: 剪贴板不可用或内容为空
     * -2: 获取剪贴板时异常
     */
    private int copyToClipboard(String textToCopy) {
        // Only getSystemService is inside the try, so -2 covers failure to obtain the service. A
        // null manager or null text gives -1, and setPrimaryClip runs outside the try.
        ClipboardManager clipboard;
        try {
            clipboard = (ClipboardManager) owner.context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (null == clipboard || null == textToCopy) {
                return -1;
            }
        } catch (Exception e) {
            return -2;
        }
        // Plain-text clip with a null label.
        ClipData clip = ClipData.newPlainText(null, textToCopy);
        clipboard.setPrimaryClip(clip);
        return 0;
    }

    /**
     * 调用getText接口
     *
     * @param text
     */
    private int invokeGetText(String text) {
        int result = 0;
        // Uses the object registered under "getText" only if it is a TextCallback; a missing entry
        // or another type is skipped silently.
        if (null != pendingCallbacks && null != pendingCallbacks.get("getText")) {
            Object getTextParam = pendingCallbacks.get("getText");
            if (null != getTextParam && getTextParam instanceof TextCallback) {
                TextCallback textCallback = (TextCallback) getTextParam;
                textCallback.onTextReceived(text);
            }
        }

        return result;
    }

    /**
     * 调用openImage接口
     *
     * @param src
     */
    private int invokeOpenImage(String src) {
        int result = 0;
        // Same lookup as getText, keyed by "openImage" and requiring an ImageBrowserLauncher.
        if (null != pendingCallbacks && null != pendingCallbacks.get("openImage")) {
            Object openImageParam = pendingCallbacks.get("openImage");
            if (null != openImageParam && openImageParam instanceof ImageBrowserLauncher) {
                ImageBrowserLauncher imageBrowserCallback = (ImageBrowserLauncher) openImageParam;
                imageBrowserCallback.openImage(src);
            }
        }

        return result;
    }

}
