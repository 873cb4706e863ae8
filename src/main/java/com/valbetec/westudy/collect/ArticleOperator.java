/*
 * Persists per-article new, read and like flags. Each method flips the flag on the in-memory
 * DataItem and sends an update whose condition also requires the old flag value, so only a row
 * still in the old state changes. Results reach the caller's BoolCallback through ForwardCallback
 * or LikeCallback. markNewArticlesRead is the exception: its NewArticleCallback drops them.
 */
package com.valbetec.westudy.collect;

import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.sdkcollect.studyengine.storage.callback.BoolCallback;
import com.valbetec.sdkcollect.studyengine.storage.model.UpdateCondition;

import java.util.List;

public class ArticleOperator {

    public static ArticleOperator getInstance() {
        return ArticleOperatorHolder.instance;
    }

    ArticleOperator() {
    }


    public void markNewArticlesRead(List<DataItem> items) {
        UpdateCondition target;
        for (DataItem item : items) {
            if (item.mNewArticle == 1) {
                // Matches by id and s12='1', the same test loadUnreadItems selects on.
                target = new UpdateCondition("s0=? and s12=?", new String[]{String.valueOf(item.mId), "1"});
                item.mNewArticle = 0;
                StorageManager.getInstance().updateItem(target, item, new NewArticleCallback(this));
            }
        }
        return;
    }

    public void markArticleRead(DataItem item, BoolCallback callback) {
        UpdateCondition target;
        // An already-read item issues no update, and its callback is never called.
        if (item.mArticleState == 0) {
            target = new UpdateCondition("s0=? and s10=?", new String[]{String.valueOf(item.mId), "0"});
            item.mArticleState = 1;
            StorageManager.getInstance().updateItem(target, item, new ForwardCallback(this, callback));
        }
    }

    public void toggleLike(DataItem item, BoolCallback callback) {
        UpdateCondition target = new UpdateCondition();
        if (item.mIsLike == 0) {
            target = new UpdateCondition("s0=? and s11=?", new String[]{String.valueOf(item.mId), "0"});
            item.mIsLike = 1;
        } else if (item.mIsLike == 1) {
            target = new UpdateCondition("s0=? and s11=?", new String[]{String.valueOf(item.mId), "1"});
            item.mIsLike = 0;
        }

        // If mIsLike is neither 0 nor 1, the default condition is sent and the item is left as it
        // was.
        StorageManager.getInstance().updateItem(target, item, new LikeCallback(this, callback));

    }

}
