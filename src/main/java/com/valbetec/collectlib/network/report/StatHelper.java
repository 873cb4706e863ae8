/*
 * Entry points for reporting actions. Each reportAsync overload starts a worker task that uploads
 * through reportSuis and then logs the action with reportEvent; the overloads differ only in what
 * happens after a failed upload. reportEvent forwards a known set of action ids to the StatService
 * analytics library under a label.
 */
package com.valbetec.collectlib.network.report;

import QQPIM.SUI;

import android.text.TextUtils;

import com.kingroot.common.filesystem.storage.pending.ParamsFormatter;
import com.kingroot.common.framework.core.FrameworkContext;
import com.valbetec.collectlib.network.upload.RecordUploader;
import com.tencent.stat.StatService;

import java.util.ArrayList;

/**
 * action helper
 */
public final class StatHelper {
    /**
     * Failed uploads from this overload are kept as pending actions; an exception while starting
     * the thread is swallowed and nothing is recorded.
     */
    public static void reportAsync(int actionId, String[] params) {
        try {
            new ReportParamsTask(actionId, params).startThread();
        } catch (Exception e) {
        }
    }

    /**
     * If the thread cannot start, the callback still receives false on the caller's thread, so
     * callers always get an answer.
     */
    public static void reportAsync(int actionId, String[] params,
                                   final ResultCallback callback) {
        try {
            new ReportCallbackTask(actionId, params, callback).startThread();
        } catch (Exception e) {
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * SDK_log
     */
    public final static void reportEvent(int actionId, String[] params) {
        // Only the action ids listed below get a label; any other id leaves tag null and nothing
        // is sent to the analytics library.
        String tag = null;
        switch (actionId) {
            case 393078:
                tag = "文章下载结果";
                break;
            case 393049:
                tag = "上传文章失败";
                break;
            case 393048:
                tag = "上传文章成功";
                break;
            case 393045:
                tag = "未登录用户";
                break;
            case 393046:
                tag = "已登录用户";
                break;
            case 393047:
                tag = "开始上传文章";
                break;
            case 393037:
                tag = "转码失败";
                break;
            case 393035:
                tag = "转码成功(总)";
                break;
            case 393034:
                tag = "接收URL成功(总)";
                break;
            case 393070:
                tag = "在浏览器打开收藏文章";
                break;
            case 393064:
                tag = "已收藏文章数";
                break;
            case 393063:
                tag = "分享文章成功";
                break;
            case 393062:
                tag = "点击分享按钮";
                break;
            case 393053:
                tag = "用户退出登录";
                break;
            case 393051:
                tag = "进行微信登录";
                break;
            case 393050:
                tag = "微信登录结果";
                break;
            case 393082:
                tag = "收藏资讯文章";
                break;
            case 393080:
                tag = "资讯频道返回的结果";
                break;
            case 393074:
                tag = "点击图片分享按钮";
                break;
            case 393019:
                tag = "进入搜索页面";
                break;
        }
        // With params the formatted string is passed as an extra argument after the label; without
        // params only the label is sent.
        if (!TextUtils.isEmpty(tag)) {
            if (params == null) {
                trackEvent(actionId, tag);
            } else {
                trackEvent(actionId, tag, ParamsFormatter.format(params));
            }
        }
    }

    /**
     * The action id becomes the event name and the label plus optional formatted params follow;
     * any error from the library is swallowed.
     */
    private final static void trackEvent(int actionId, String... params) {
        try {
            StatService.trackCustomEvent(FrameworkContext.getContext(),
                    String.valueOf(actionId), params);
        } catch (Throwable e) {
        }
    }

    /**
     * For actions without params: a failed upload is counted in ActionStateStore rather than
     * queued.
     */
    public static void reportAsync(int actionId) {
        try {
            new ReportSimpleTask(actionId).startThread();
        } catch (Exception e) {
        }
    }

    /**
     * 上报统计
     */
    public static boolean reportSuis(ArrayList<SUI> suiList) {
        // A null or empty list counts as a failure, so callers store it for retry just as they
        // would after a failed upload.
        return (suiList == null || suiList.isEmpty()) ? false : RecordUploader.getInstance()
                .upload(suiList);
    }
}
