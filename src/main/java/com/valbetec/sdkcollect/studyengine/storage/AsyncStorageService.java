/*
 * Runs storage requests off the caller's thread by wrapping each one in a small Runnable task and
 * queueing it on a private HandlerThread. The asynchronous methods return at once; later the task
 * calls DatabaseProvider and passes on the caller's callback. One looper serves the queue, so
 * tasks run one at a time in the order they were posted. The two rules methods that return a value
 * skip the queue and call DatabaseProvider directly on the calling thread.
 */
package com.valbetec.sdkcollect.studyengine.storage;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.valbetec.sdkcollect.studyengine.parser.rules.ParseRulesInfo;
import com.valbetec.sdkcollect.studyengine.storage.callback.BoolCallback;
import com.valbetec.sdkcollect.studyengine.storage.callback.CodeCallback;
import com.valbetec.sdkcollect.studyengine.storage.callback.IntCallback;
import com.valbetec.sdkcollect.studyengine.storage.callback.ItemCallback;
import com.valbetec.sdkcollect.studyengine.storage.callback.ListCallback;
import com.valbetec.sdkcollect.studyengine.storage.callback.RulesCallback;
import com.valbetec.sdkcollect.studyengine.storage.callback.UserInfoCallback;
import com.valbetec.sdkcollect.studyengine.storage.model.SelectQuery;
import com.valbetec.sdkcollect.studyengine.storage.model.DeleteCondition;
import com.valbetec.sdkcollect.studyengine.storage.model.UpdateCondition;
import com.valbetec.sdkcollect.studyengine.storage.db.DatabaseProvider;
import com.valbetec.westudy.wxapi.DataUserInfo;

import java.util.List;

class AsyncStorageService implements StorageService {

    /**
     * Bound to handlerThread's looper. postTask sends through it, so it has to exist before any
     * request method runs, and the constructor makes sure of that.
     */
    private Handler handler;
    private HandlerThread handlerThread;

    /**
     * Each instance starts its own thread named storage_manager. StorageManager, a double-checked
     * singleton, builds exactly one instance as its delegate.
     */
    public AsyncStorageService() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("storage_manager");
            // start() has to come before getLooper(), which waits until the new thread has
            // prepared its looper.
            handlerThread.start();
        }
        if (handler == null) {
            handler = new StorageHandler(this, handlerThread.getLooper());
        }
    }

    /**
     * 保存文章条目
     *
     * @param item     文章条目
     * @param callback callback
     */
    @Override
    public void saveItem(final DataItem item, CodeCallback callback) {
        // The asynchronous methods share this pattern: capture the arguments in a task and enqueue
        // it. The task keeps references rather than copies, so argument objects are read later on
        // the storage thread.
        postTask(new SaveItemTask(this, item, callback));
    }

    /**
     * 保存文章条目列表
     *
     * @param list     文章条目列表
     * @param callback callback
     */
    @Override
    public void saveItemList(List<DataItem> list, CodeCallback callback) {
        postTask(new SaveItemListTask(this, list, callback));
    }

    /**
     * 查询条目列表
     *
     * @param query    查询条件
     * @param callback callback
     */
    @Override
    public void queryItemList(final SelectQuery query, ListCallback callback) {
        postTask(new FetchListTask(this, query, callback));
    }

    /**
     * 查询条目
     *
     * @param query    查询条件
     * @param callback callback
     */
    @Override
    public void queryItems(final SelectQuery query, ItemCallback callback) {
        postTask(new FetchItemTask(this, query, callback));
    }

    /**
     * 按条件删除条目
     *
     * @param condition 查询条件
     * @param callback  callback
     */
    @Override
    public void deleteItems(final DeleteCondition condition, final BoolCallback callback) {
        postTask(new DeleteItemsTask(this, condition, callback));
    }

    /**
     * 更新文章条目
     *
     * @param condition 条件
     * @param item      更新成item项
     * @param callback  callback
     */
    @Override
    public void updateItem(final UpdateCondition condition, final DataItem item, final BoolCallback callback) {
        postTask(new UpdateItemTask(this, condition, item, callback));
    }

    /**
     * 保存用户信息
     *
     * @param info   用户信息
     * @param callback callback
     */
    @Override
    public void saveUserInfo(DataUserInfo info, BoolCallback callback) {
        postTask(new SaveUserInfoTask(this, info, callback));
    }

    /**
     * 保存规则列表
     *
     * @param list     规则列表
     * @param callback callback
     */
    @Override
    public void saveRulesList(List<ParseRulesInfo> list, BoolCallback callback) {
        postTask(new SaveRulesListTask(this, list, callback));
    }

    /**
     * 查询当前用户的信息
     *
     * @param callback 回调Callback
     */
    @Override
    public void loadUserInfo(final UserInfoCallback callback) {
        postTask(new LoadUserInfoTask(this, callback));
    }

    /**
     * 统计当前用户的记录
     *
     * @param callback 回调Callback
     */
    @Override
    public void countUserItems(final IntCallback callback) {
        postTask(new CountUserItemsTask(this, callback));
    }

    /**
     * 统计本地用户的记录
     *
     * @param callback 回调Callback
     */
    @Override
    public void countLocalItems(final IntCallback callback) {
        postTask(new CountLocalItemsTask(this, callback));
    }

    /**
     * 查询规则，同步调用，
     *
     * @param info 查询条件
     * @return 规则信息
     */
    @Override
    public ParseRulesInfo getRulesInfo(final SelectQuery info) {
        // Runs on the caller's thread, not the storage thread. It blocks the caller for the
        // database work and is not ordered after requests still waiting in the queue, such as a
        // saveRulesList posted just before.
        return DatabaseProvider.getInstance().getRulesInfo(info);
    }

    /**
     * 更新规则信息
     *
     * @param query 查询条件
     * @param info 规则信息
     * @return 规则信息
     */
    @Override
    public ParseRulesInfo updateRulesInfo(final SelectQuery query, ParseRulesInfo info) {
        // Also synchronous on the caller's thread; it returns whatever DatabaseProvider returns
        // for the update.
        return DatabaseProvider.getInstance().updateRulesInfo(query, info);
    }

    /**
     * 查询规则，异步调用，
     *
     * @param query    查询条件
     * @param info     规则信息
     * @param callback 结果回调
     */
    @Override
    public void queryRulesWithCallback(final SelectQuery query, ParseRulesInfo info, final RulesCallback callback) {
        // Unlike getRulesInfo, this goes through the queue and hands the callback on.
        postTask(new QueryRulesTask(this, query, info, callback));
    }

    /**
     * Packs the task into a pooled Message tagged what = 1 and sends it to handler. The message is
     * delivered on the storage thread to StorageHandler, which is a Handler subclass.
     */
    private void postTask(Runnable task) {
        Message msg = handler.obtainMessage();
        msg.what = 1;
        msg.obj = task;
        msg.sendToTarget();
    }
}
