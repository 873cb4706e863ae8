/*
 * Moves articles and their per-user links between local storage and the cloud: pushArticles
 * uploads and fetchArticles downloads. An upload either saves an Article object and then a
 * RelationMap entry, through ArticleSaveCallback and RelationSaveCallback, or saves only the
 * RelationMap entry for items that already have a cloud id. The first push for a signed-in user
 * who has no prior remote sync downloads existing entries first, through DownloadCallback. Each
 * batch tracks its progress in one-element arrays holding the success flag and the finished count,
 * and the caller's callback fires when that count equals the batch size.
 */
package com.valbetec.sdkcollect.studyengine.cloud.sync;

import android.support.annotation.NonNull;
import android.util.Base64;

import com.avos.avoscloud.AVACL;
import com.avos.avoscloud.AVObject;
import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.sdkcollect.studyengine.cloud.callback.DataListCallback;
import com.valbetec.sdkcollect.studyengine.cloud.callback.ResultCallback;
import com.valbetec.sdkcollect.studyengine.cloud.param.DataEntity;
import com.valbetec.sdkcollect.studyengine.cloud.param.UserEntity;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.sdkcollect.studyengine.storage.StorageUtils;
import com.valbetec.sdkcollect.studyengine.storage.model.SelectQuery;
import com.valbetec.sdkcollect.studyengine.storage.model.UpdateCondition;

import java.util.Arrays;
import java.util.List;

/**
 * 收藏数据同步服务
 * <p/>
 * 说明：服务器端_User用户表是系统表，用于存储用户登录、注册信息
 * Article文章表存储新闻的内容，不与用户关联
 * RelationMap表，同时存储新闻与用户的关联数据，包括关联的用户、关联的新闻objectId、是否已删除、是否已喜欢
 */
public class ArticleCloudService {
    /**
     * Shared empty array. Arrays.asList over it gives an empty list, which is used for null tag or
     * picture arrays and for fields that are always sent empty.
     */
    private static final String[] EMPTY_STRINGS = new String[]{};

    public static ArticleCloudService getInstance() {
        return ArticleCloudServiceHolder.instance;
    }

    ArticleCloudService() {
    }

    /**
     * 获取用户数据
     */
    public void fetchArticles(UserEntity user, DataListCallback callback) {
        // A missing id or the 'local' placeholder has no cloud data, so the callback receives null
        // at once and nothing is queried.
        if (user == null || user.getUserId() == null || "local".equals(user.getUserId())) {
            if (callback != null) {
                callback.onLoaded(null);
            }
            return;
        }
        /*
         * 首先查询User关联的最新的一条新闻，获取其本地的创建时间、更新时间等信息
         * 如果系统表中没有该条记录则存储在本地的记录为各种为初始值，需要下载所有数据
         * 服务器端存在数据时根据最新的一条新闻数据的时间，查询是否存在比该条新闻更新的数据
         */
        String where = "s15='" + user.getUserId() + "' and s20 is not null and s16=1";
        // Ordered by s21 descending with a limit of "1", this returns at most the single newest
        // matching row. RelationQueryTask uses that row's mCreateTime as the lower bound for the
        // cloud query.
        SelectQuery query = new SelectQuery(null, where, null, null, null, "s21 DESC", "1");
        StorageManager.getInstance().queryItems(query, new RelationQueryTask(this, user, callback));
    }


    public void pushArticles(final UserEntity user, final List<DataEntity> entities, final ResultCallback callback) {
        // Invalid or empty input reports false immediately; callback may be null on every path.
        if (user == null || user.getUserId() == null || entities == null || entities.isEmpty()) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        if ("local".equals(user.getUserId())) {
            // Placeholder user: only Article objects are saved, with no RelationMap entry.
            pushLocalArticles(entities, callback);
        } else if (!com.valbetec.collectlib.settings.LikeManager.getInstance().isRemoteSynced()) {
            // Before the first push for a signed-in user, existing cloud entries are downloaded
            // and stored locally; DownloadCallback then pushes these same entities.
            fetchArticles(user, new DownloadCallback(this, user, entities, callback));
        } else {
            pushArticlesToCloud(user, entities, callback);
        }
    }

    final void pushArticlesToCloud(UserEntity user, List<DataEntity> entities, ResultCallback callback) {
        // Read and write access on every object in this batch is limited to the pushing user.
        AVACL acl = new AVACL();
        acl.setReadAccess(user.getUserId(), true);
        acl.setWriteAccess(user.getUserId(), true);

        // Every completion callback of the batch receives these same arrays, so they all update
        // one success flag and one finished count.
        final boolean[] success = new boolean[]{true};
        final int[] count = new int[]{0};
        final int size = entities.size();

        for (DataEntity entity : entities) {
            if (entity == null || entity.getDataItem() == null || entity.getDataItem().mUserId == null) {
                // Skipped entities still count toward size. Example: with 3 entities where one has
                // no mUserId, count becomes 1 here and reaches 3 after the other two saves finish.
                // If every entity is skipped, the callback fires inside this loop.
                if (++count[0] == size && callback != null) {
                    callback.onResult(success[0]);
                }
                continue;
            }
            final SyncResultReport report = new SyncResultReport(entity.getDataItem().mUrl);
            // Items owned by 'local' or lacking mCloudId get an Article object first, saved with
            // isCollectedByUser true, and ArticleSaveCallback then links it. The other items
            // already have an Article, so only the link is saved.
            if ("local".equals(entity.getDataItem().mUserId) || entity.getDataItem().mCloudId == null) {
                StatHelper.reportAsync(393047, new String[]{entity.getDataItem().mUrl});
                AVObject item = buildArticleObject(entity.getDataItem(), true, acl);
                item.saveInBackground(new ArticleSaveCallback(this, item, entity, user, acl, count, report, success, size, callback));
            } else {
                saveRelation(entity.getDataItem(), acl, success, count, size, callback, report);
            }
        } //end for
    }

    private void pushLocalArticles(List<DataEntity> entities, ResultCallback callback) {
        AVACL acl = new AVACL();
        // Public read and write are both switched off, and no user is granted access.
        acl.setPublicReadAccess(false);
        acl.setPublicWriteAccess(false);

        final boolean[] success = new boolean[]{true};
        final int[] count = new int[]{0};
        final int size = entities.size();

        for (DataEntity entity : entities) {
            if (entity == null || entity.getDataItem() == null) {
                if (++count[0] == size && callback != null) {
                    callback.onResult(success[0]);
                }
                continue;
            }
            StatHelper.reportAsync(393047, new String[]{entity.getDataItem().mUrl});
            // Saved with isCollectedByUser set to false, unlike the signed-in path.
            final AVObject item = buildArticleObject(entity.getDataItem(), false, acl);
            item.saveInBackground(new ArticleEntitySaveCallback(this, count, entity, item, success, size, callback));
        }
    }

    private void saveRelation(@NonNull final DataItem dataItem, AVACL acl, boolean[] success, int[] count, int size, ResultCallback callback, SyncResultReport report) {
        // Links the item's own mUserId, not the pushing user's id, to its existing mCloudId. The
        // caller has already ruled out null and 'local' for mUserId, and mCloudId is non-null on
        // this branch.
        final AVObject post = buildRelationObject(dataItem, dataItem.mUserId, dataItem.mCloudId, acl);
        post.saveInBackground(new ItemSaveCallback(this, count, dataItem, post, report, success, size, callback));

    }

    private AVObject buildArticleObject(@NonNull DataItem dataItem, boolean isLiked, AVACL acl) {
        AVObject post = new AVObject("Article");
        post.put("author", "");
        post.put("title", dataItem.mTitle == null ? "" : dataItem.mTitle);
        post.put("source", dataItem.mAppName == null ? "" : dataItem.mAppName);
        post.put("url", dataItem.mUrl == null ? "" : dataItem.mUrl);
        // The item list is serialized with StorageUtils and then Base64-encoded with flag 0,
        // Android's default mode; buildDataEntity reverses both steps.
        post.put("content", Base64.encode(StorageUtils.serialize(dataItem.mItemList), 0));
        // Null tag and picture arrays become empty lists rather than null fields.
        post.put("keywords", Arrays.asList(dataItem.mTags == null ? EMPTY_STRINGS : dataItem.mTags));
        post.put("picUrls", Arrays.asList(dataItem.mPicUrls == null ? EMPTY_STRINGS : dataItem.mPicUrls));
        post.put("picCdnUrls", Arrays.asList(EMPTY_STRINGS));
        post.put("mediaUrls", Arrays.asList(EMPTY_STRINGS));
        post.put("isCollectedByUser", isLiked);
        post.put("picType", dataItem.mPicType);
        post.put("time", dataItem.mTime);
        post.put("textSize", dataItem.mTextSize);
        post.put("hasVideo", dataItem.mHasVideo);

        if (acl != null) {
            post.setACL(acl);
        }

        return post;
    }

    final AVObject buildRelationObject(@NonNull DataItem dataItem, @NonNull String userId, @NonNull String objectId, AVACL acl) {
        AVObject relation = new AVObject("RelationMap");
        // Pointers are built from ids only, so neither the user nor the article is fetched or
        // saved here.
        relation.put("user", AVObject.createWithoutData("_User", userId));
        relation.put("article", AVObject.createWithoutData("Article", objectId));
        relation.put("delete", false);
        // Only an mIsLike of exactly 1 is stored as favorite; any other value stores false.
        relation.put("favorite", dataItem.mIsLike == 1);
        if (acl != null) {
            relation.setACL(acl);
        }
        return relation;
    }

    /**
     * Rebuilds a local DataItem from a RelationMap entry and its included Article.
     * RelationFindCallback calls it once for each entry it receives.
     */
    DataEntity buildDataEntity(@NonNull String userId, @NonNull AVObject relation, @NonNull AVObject item) {
        DataEntity resp = new DataEntity();

        DataItem dataItem = new DataItem();
        dataItem.mUserId = userId;
        dataItem.mCloudId = item.getObjectId();
        dataItem.mUrl = item.getString("url");
        dataItem.mTitle = item.getString("title");
        dataItem.mAppName = item.getString("source");
        dataItem.mItemList = StorageUtils.deserialize(Base64.decode(item.getBytes("content"), 0));
        dataItem.mTags = toStringArray(item.getList("keywords"));
        dataItem.mPicUrls = toStringArray(item.getList("picUrls"));
        dataItem.mPicType = item.getInt("picType");
        dataItem.mHasVideo = item.getInt("hasVideo");
        // Example: hasVideo 0 with an empty or missing item list gives mIsCodec 0 and mCodecTime
        // 0. If either video or items are present, mIsCodec is 1 and mCodecTime takes the
        // relation's creation time.
        if (dataItem.mHasVideo == 0 && (dataItem.mItemList == null || dataItem.mItemList.isEmpty())) {
            dataItem.mIsCodec = 0;
        } else {
            dataItem.mIsCodec = 1;
        }
        dataItem.mCodecTime = dataItem.mIsCodec == 0 ? 0 : relation.getCreatedAt().getTime();
        // Marked as uploaded because the item came from the cloud.
        dataItem.mIsUploaded = 1;
        dataItem.mIsLike = relation.getBoolean("favorite") ? 1 : 0;
        dataItem.mNewArticle = 1; //新文章
        dataItem.mArticleState = 1;
        dataItem.mTime = item.getLong("time"); //新闻时间
        dataItem.mTextSize = item.getInt("textSize"); //新闻文本长度
        // The relation's creation time becomes mCreateTime, which is the value RelationQueryTask
        // later reads back as its lower bound when this is the newest stored item.
        dataItem.mCreateTime = relation.getCreatedAt().getTime();

        resp.setDataItem(dataItem);

        return resp;
    }

    /**
     * A null userId or objectId, and a createTime of 0, leave those fields unchanged, while
     * uploaded is always written. The row is matched by mId on column s0.
     */
    final void updateLocalItem(@NonNull DataItem item, String userId, String objectId, int uploaded, long createTime) {
        if (userId != null) {
            item.mUserId = userId;
        }
        if (objectId != null) {
            item.mCloudId = objectId;
        }
        if (createTime != 0) {
            item.mCreateTime = createTime;
        }
        item.mIsUploaded = uploaded;
        UpdateCondition where = new UpdateCondition("s0=?", new String[]{"" + item.mId});
        StorageManager.getInstance().updateItem(where, item, new NoOpResultListener(this));
    }


    /**
     * Returns null, not an empty array, for a missing or empty list, and converts each element
     * with toString.
     */
    private String[] toStringArray(List<?> array) {
        String result[] = null;
        if (array == null || array.isEmpty()) {
            return result;
        }
        Object[] objs = array.toArray();
        result = new String[objs.length];
        for (int i = 0; i < objs.length; i++) {
            result[i] = objs[i].toString();
        }
        return result;
    }
}
