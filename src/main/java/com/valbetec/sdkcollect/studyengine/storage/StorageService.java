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
 * Storage operations for articles, user info and parse rules. Methods that take a callback report
 * their result through it, and in AsyncStorageService they return before the work is done, so the
 * caller must not assume the data is written or read yet. getRulesInfo and updateRulesInfo instead
 * return directly and block the calling thread. Counts use -1 when no user id is available.
 */
interface StorageService {
    /**
     * 保存文章条目
     *
     * @param item     文章条目
     * @param callback callback
     */
    void saveItem(final DataItem item, CodeCallback callback);

    /**
     * 保存文章条目列表
     *
     * @param list     文章条目列表
     * @param callback callback
     */
    void saveItemList(List<DataItem> list, CodeCallback callback);

    /**
     * 保存用户信息
     *
     * @param info   用户信息
     * @param callback callback
     */
    void saveUserInfo(DataUserInfo info, BoolCallback callback);

    /**
     * 保存规则列表
     *
     * @param list     规则列表
     * @param callback callback
     */
    void saveRulesList(List<ParseRulesInfo> list, BoolCallback callback);

    /**
     * 查询条目列表
     *
     * @param query    查询条件
     * @param callback callback
     */
    void queryItemList(final SelectQuery query, ListCallback callback);

    /**
     * 查询条目
     *
     * @param query    查询条件
     * @param callback callback
     */
    void queryItems(final SelectQuery query, ItemCallback callback);

    /**
     * 按条件删除条目
     *
     * @param condition 查询条件
     * @param callback  callback
     */
    void deleteItems(final DeleteCondition condition, final BoolCallback callback);

    /**
     * 更新文章条目
     *
     * @param condition 条件
     * @param item      更新成item项
     * @param callback  callback
     */
    void updateItem(final UpdateCondition condition, final DataItem item, final BoolCallback callback);

    /**
     * 查询当前用户的信息
     *
     * @param callback 回调Callback
     */
    void loadUserInfo(final UserInfoCallback callback);

    /**
     * 统计当前用户的记录
     *
     * @param callback 回调Callback
     */
    void countUserItems(final IntCallback callback);

    /**
     * 统计本地用户的记录
     *
     * @param callback 回调Callback
     */
    void countLocalItems(final IntCallback callback);

    /**
     * 查询规则，同步调用，
     *
     * @param query 查询条件
     * @return 规则信息
     */
    ParseRulesInfo getRulesInfo(final SelectQuery query);

    /**
     * 更新规则信息
     *
     * @param query 查询条件
     * @param info 规则信息
     * @return 规则信息
     */
    ParseRulesInfo updateRulesInfo(final SelectQuery query, ParseRulesInfo info);

    /**
     * 查询规则，异步调用，
     *
     * @param query    查询条件
     * @param info     规则信息
     * @param callback 结果回调
     */
    void queryRulesWithCallback(final SelectQuery query, ParseRulesInfo info, final RulesCallback callback);
}
