package com.valbetec.sdkcollect.studyengine.storage;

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
import com.valbetec.westudy.wxapi.DataUserInfo;

import java.util.List;

/**
 * Process-wide entry point. Every call is forwarded unchanged to the delegate, so behaviour,
 * threading and ordering are those of the delegate.
 */
public class StorageManager implements StorageService {

    /**
     * volatile so another thread never sees the reference before the constructor has finished,
     * which double-checked locking in getInstance relies on.
     */
    private static volatile StorageManager instance = null;

    private StorageService delegate = null;

    /**
     * Creating the delegate starts the storage background thread, so the first getInstance call
     * does that work.
     */
    private StorageManager() {
        delegate = new AsyncStorageService();
    }

    public static StorageManager getInstance() {
        // The outer check avoids locking once the instance is set. The inner check stops two
        // threads that both saw null from building two managers.
        if (instance == null) {
            synchronized (StorageManager.class) {
                if (instance == null) {
                    instance = new StorageManager();
                }
            }
        }
        return instance;
    }

    /**
     * 保存文章条目
     *
     * @param item     文章条目
     * @param callback callback
     */
    @Override
    public void saveItem(final DataItem item, CodeCallback callback) {
        // The item is passed by reference and the queued task holds this same object, so changing
        // it after the call may change what gets saved.
        delegate.saveItem(item, callback);
    }

    /**
     * 保存文章条目列表
     *
     * @param list     文章条目列表
     * @param callback callback
     */
    @Override
    public void saveItemList(List<DataItem> list, CodeCallback callback) {
        delegate.saveItemList(list, callback);
    }

    /**
     * 保存用户信息
     *
     * @param info   用户信息
     * @param callback callback
     */
    @Override
    public void saveUserInfo(DataUserInfo info, BoolCallback callback) {
        delegate.saveUserInfo(info, callback);
    }

    /**
     * 保存规则列表
     *
     * @param list     规则列表
     * @param callback callback
     */
    @Override
    public void saveRulesList(List<ParseRulesInfo> list, BoolCallback callback) {
        delegate.saveRulesList(list, callback);
    }

    /**
     * 查询条目列表
     *
     * @param query    查询条件
     * @param callback callback
     */
    @Override
    public void queryItemList(final SelectQuery query, ListCallback callback) {
        delegate.queryItemList(query, callback);
    }

    /**
     * 查询条目
     *
     * @param query    查询条件
     * @param callback callback
     */
    @Override
    public void queryItems(final SelectQuery query, ItemCallback callback) {
        delegate.queryItems(query, callback);
    }

    /**
     * 按条件删除条目
     *
     * @param condition 查询条件
     * @param callback  callback
     */
    @Override
    public void deleteItems(final DeleteCondition condition, final BoolCallback callback) {
        delegate.deleteItems(condition, callback);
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
        delegate.updateItem(condition, item, callback);
    }

    /**
     * 查询当前用户的信息
     *
     * @param callback 回调Callback
     */
    @Override
    public void loadUserInfo(final UserInfoCallback callback) {
        delegate.loadUserInfo(callback);
    }

    /**
     * 统计当前用户的记录
     *
     * @param callback 回调Callback
     */
    @Override
    public void countUserItems(final IntCallback callback) {
        delegate.countUserItems(callback);
    }

    /**
     * 统计本地用户的记录
     *
     * @param callback 回调Callback
     */
    @Override
    public void countLocalItems(final IntCallback callback) {
        delegate.countLocalItems(callback);
    }

    /**
     * 查询规则，同步调用，
     *
     * @param query 查询条件
     * @return 规则信息
     */
    @Override
    public ParseRulesInfo getRulesInfo(final SelectQuery query) {
        // Runs synchronously on the caller's thread, outside the delegate's queue, so it may run
        // before writes posted just earlier.
        return delegate.getRulesInfo(query);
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
        return delegate.updateRulesInfo(query, info);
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
        delegate.queryRulesWithCallback(query, info, callback);
    }

}
