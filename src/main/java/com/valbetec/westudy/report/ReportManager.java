/*
 * reportPending queries the matching local rows. ReportUploadCallback turns them into records with
 * buildRecords and uploads them. On success, UploadResultCallback stores the new report time and
 * marks each item through updateItem. The last report time in LikeManager is the only gate between
 * runs, and it moves only after a successful upload.
 */
package com.valbetec.westudy.report;

import JceStruct.MMGRReport.ReportRecord;

import android.support.annotation.NonNull;

import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.utils.system.DeviceUtils;
import com.valbetec.collectlib.settings.LikeManager;
import com.valbetec.collectlib.settings.SwitchManager;
import com.valbetec.collectlib.util.TimeUtils;
import com.valbetec.sdkcollect.studyengine.EngineFacade;
import com.valbetec.sdkcollect.studyengine.cloud.UserSession;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.sdkcollect.studyengine.storage.model.SelectQuery;
import com.valbetec.sdkcollect.studyengine.storage.model.UpdateCondition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//负责将本地的分享文章数据上报到服务器端
//按天上传
public class ReportManager {

    ReportManager() {

    }

    public static ReportManager getInstance() {
        return ReportManagerHolder.instance;
    }

    public void reportPending() {
        // Skipped for logged-in users and when the SwitchManager switch is off.
        if(UserSession.getInstance().isLoggedIn())
            return;
        if(!SwitchManager.getInstance().isEnabled())
            return;
        // The span passed is one day in milliseconds, 86,400,000. An empty result leaves the time
        // unchanged, so the query repeats on every call until an upload succeeds.
        if (TimeUtils.isTimeout(LikeManager.getInstance().getLastReportTime(), 1000 * 60 * 60 * 24)){
            SelectQuery query = new SelectQuery(null , "s15='local' and s20 is null and s17!= 0", null, null, null, null);
            EngineFacade.getInstance().getStorage().queryItemList(query, new ReportUploadCallback(this));}

    }

    /**
     * Only a non-null userId or cloudId and a non-zero time overwrite the item, while isUploaded
     * is always written. The row is matched by its s0 id alone.
     */
    final void updateItem(@NonNull DataItem item, String userId, String cloudId, int isUploaded, long time) {
        if (userId != null)
            item.mUserId = userId;
        if (cloudId != null)
            item.mCloudId = cloudId;
        if (time != 0)
            item.mCreateTime = time;
        item.mIsUploaded = isUploaded;
        //更新
        UpdateCondition tW = new UpdateCondition("s0=?", new String[]{item.mId + ""});
        StorageManager.getInstance().updateItem(tW, item, new ClearCallback(this));
    }

    /**
     * Builds one record per item in input order; key 9 holds the same device id on every record.
     */
    final ArrayList<ReportRecord> buildRecords(List<DataItem> data) {
        ArrayList<ReportRecord> reports = new ArrayList<ReportRecord>();
        for (DataItem item : data) {
            ReportRecord r = new ReportRecord();
            r.mapRecord = new HashMap<Integer, String>();
            r.mapRecord.put(1, item.mUrl);//文章链接url
            r.mapRecord.put(2, item.mTitle);//文章标题
            r.mapRecord.put(3, item.getTags());//tags标签
            r.mapRecord.put(4, item.mAppName);//应用名字
            r.mapRecord.put(5, String.valueOf(item.mTime));//分享时间
            r.mapRecord.put(6, String.valueOf(item.mHasVideo)); //是否包含视频
            r.mapRecord.put(7, item.getPicUrls());//图片urls
            r.mapRecord.put(8, String.valueOf(item.mTextSize));//文章字符数
            r.mapRecord.put(9, DeviceUtils.getDeviceId(FrameworkContext.getContext()));
            reports.add(r);
        }
        return reports;
    }

}
