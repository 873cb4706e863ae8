/*
 * Handles the RelationMap query issued by RelationQueryTask. On error it reports and marks remote
 * sync as not done. On success it marks sync done, converts each entry and its included article
 * into a DataEntity for the task's callback, and passes null instead when nothing newer exists.
 */
package com.valbetec.sdkcollect.studyengine.cloud.sync;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.sdkcollect.studyengine.cloud.param.DataEntity;

import java.util.ArrayList;
import java.util.List;

class RelationFindCallback extends FindCallback<AVObject> {
    final RelationQueryTask task;

    RelationFindCallback(RelationQueryTask task) {
        this.task = task;
    }

    @Override
    public void done(List<AVObject> list, AVException e) {
        if (e != null) {
            //如果服务器端返回错误，记录后直接返回
            StatHelper.reportAsync(393078, new String[]{task.user.getUserId(), String.valueOf(-1), String.valueOf(1), e.getMessage()});
            com.valbetec.collectlib.settings.LikeManager.getInstance().setRemoteSynced(false);
        } else {
            com.valbetec.collectlib.settings.LikeManager.getInstance().setRemoteSynced(true);
            if (list != null && !list.isEmpty()) {
                StatHelper.reportAsync(393078, new String[]{task.user.getUserId(), String.valueOf(list.size()), String.valueOf(0)});
                List<DataEntity> entities = new ArrayList<DataEntity>();
                for (AVObject entity : list) {
                    // Available because the query called include("article"); buildDataEntity reads
                    // its fields.
                    AVObject dataItem = entity.getAVObject("article");
                    DataEntity dataEntity = task.owner.buildDataEntity(task.user.getUserId(), entity, dataItem);
                    entities.add(dataEntity);
                }
                if (task.callback != null) {
                    task.callback.onLoaded(entities);
                }
            } else {
                StatHelper.reportAsync(393078, new String[]{task.user.getUserId(), String.valueOf(0), String.valueOf(0)});
                if (task.callback != null) {
                    task.callback.onLoaded(null);
                }
            }
        }
    }
}
