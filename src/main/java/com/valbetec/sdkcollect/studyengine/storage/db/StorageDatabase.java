/*
 * Keeps articles, the user profile and parse rules in three SQLite tables that CacheDatabase
 * builds from getTables. Each column array lines up by index with its type array. Writes and
 * queries report through callbacks. saveItem and saveUserInfo first query for a matching row and
 * let ItemInserter or UserInfoInserter, fed by cursor handlers, choose between insert and update.
 * fillItems and buildItemValues mirror each other column by column, so a column present in only
 * one of them does not round-trip.
 */
package com.valbetec.sdkcollect.studyengine.storage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.kingroot.common.filesystem.storage.database.CursorCallback;
import com.valbetec.sdkcollect.studyengine.parser.rules.ParseRulesInfo;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.StorageUtils;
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
import com.valbetec.sdkcollect.studyengine.storage.sqlite.CacheDatabase;
import com.valbetec.sdkcollect.studyengine.storage.sqlite.TableDefinition;
import com.valbetec.sdkcollect.studyengine.utils.CryptoUtils;
import com.valbetec.sdkcollect.studyengine.utils.TextArrayParser;
import com.valbetec.westudy.wxapi.DataUserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's database: articles (d_i), the signed-in user (u_i) and parse rules (r_i). Version 4:
 * v1 had s1-s13, v2 added s14, v3 s15-s21 and v4 s22 (the columns SchemaOpenHelper drops when it
 * migrates). Arrays are kept as Arrays.toString text, the item list as a serialized blob, and the
 * rule names and values encrypted as RuleRepository queries them.
 */
public class StorageDatabase extends CacheDatabase {

    /**
     * s0 is not listed; it goes to TableDefinition separately and fillItems reads it as the id.
     */
    private static final String[] ITEM_COLUMNS = {"s1", "s2", "s3", "s4", "s5", "s6", "s7", "s8", "s9", "s10", "s11",
            "s12", "s13", "s14", "s15", "s16", "s17", "s18", "s19", "s20", "s21", "s22"};
    /**
     * Types match ITEM_COLUMNS by position: s13, the serialized item list, is the only blob; times
     * and flags are integers and arrays are text.
     */
    private static final String[] ITEM_TYPES = {"text", "text", "text", "text", "text", "integer", "integer",
            "integer", "text", "integer", "integer", "integer", "blob", "integer", "text", "integer", "integer",
            "integer", "text", "text", "integer", "integer"};
    private static final String[] USER_COLUMNS = {"u1", "u4", "i0", "i1", "i2", "i3"};
    private static final String[] USER_TYPES = {"text", "text", "integer", "text", "text", "text"};
    private static final String[] RULE_COLUMNS = {"r1", "r2", "r3", "r4", "r5"};
    /**
     * r1 id, r2 encrypted source name, r3 rule type, r4 encrypted value, r5 parse flag.
     */
    private static final String[] RULE_TYPES = {"integer", "text", "integer", "text", "integer"};

    public StorageDatabase(Context context) {
        super(context);
    }

    @Override
    protected List<TableDefinition> getTables() {
        // The second argument of each definition is the key column, s0, u0 or r0, which the column
        // arrays leave out.
        return Arrays.asList(new TableDefinition("d_i", "s0", ITEM_COLUMNS, ITEM_TYPES),
                new TableDefinition("u_i", "u0", USER_COLUMNS, USER_TYPES),
                new TableDefinition("r_i", "r0", RULE_COLUMNS, RULE_TYPES));
    }

    @Override
    protected int getVersion() {
        return 4;
    }

    @Override
    protected String getDbName() {
        return "study.db";
    }

    private void select(String table, SelectQuery query, CursorCallback callback) {
        // A table named in the query replaces the method's default; every other query field is
        // passed on unchanged.
        queryWithCallback(query.table != null ? query.table : table, query.columns, query.selection, query.args,
                query.groupBy, query.having, query.orderBy, query.limit, callback);
    }

    // ---------------------------------------------------------------- articles (d_i)

    /**
     * 0 for a new row, 1 when a row with this URL or title is kept, -1 on a database error; a
     * stored row with fewer items is overwritten (ItemInserter).
     */
    public void saveItem(DataItem item, CodeCallback callback) {
        // Without a title only the URL can match; with one, a stored row with the same URL or the
        // same title counts as a duplicate even when the other field differs.
        boolean noTitle = item.mTitle == null;
        SelectQuery query = new SelectQuery("d_i", null, noTitle ? "s1=?" : "s1=? or s2=?",
                noTitle ? new String[]{item.mUrl} : new String[]{item.mUrl, item.mTitle}, null, null, null);
        // The cursor handler fills the list with matching rows, and ItemInserter uses them to
        // choose an insert, an overwrite or keeping the stored row.
        select("d_i", query, new ItemFetchCursorHandler(this, new ArrayList(),
                new ItemInserter(this, item, item.mUrl, item.mTitle, callback)));
    }

    public void saveItemList(List<DataItem> list, CodeCallback callback) {
        List<ContentValues> values = new ArrayList<ContentValues>();
        for (DataItem item : list) {
            values.add(buildItemValues(item));
        }
        // Inserted without the duplicate check that saveItem does, and the callback gets 0 or -1
        // with no kept-row code.
        boolean saved = insertAll("d_i", values);
        if (callback != null) {
            callback.onResult(saved ? 0 : -1);
        }
    }

    public void queryList(SelectQuery query, ListCallback callback) {
        select("d_i", query, new ListFetchCursorHandler(this, new ArrayList(), callback));
    }

    public void queryItem(SelectQuery query, ItemCallback callback) {
        select("d_i", query, new ItemFetchCursorHandler(this, new ArrayList(), callback));
    }

    public void countItems(SelectQuery query, IntCallback callback) {
        String table = query.table != null ? query.table : "d_i";
        // Built as raw SQL: table and selection are concatenated, and only args are bound, e.g.
        // "select count(*) from d_i where s10=?".
        readFirstInt("select count(*) from " + table + (query.selection != null ? " where " + query.selection : ""),
                query.args, callback);
    }

    public void updateItem(UpdateCondition condition, DataItem item, BoolCallback callback) {
        // buildItemValues sets s1 to s22, so every matched row takes all of the item's fields, and
        // null fields become NULL columns.
        int rows = update(condition.table != null ? condition.table : "d_i", buildItemValues(item),
                condition.selection, condition.args);
        if (callback != null) {
            // True only when at least one row changed; zero matches also gives false.
            callback.onResult(rows > 0);
        }
    }

    /** Deletes the articles the condition matches. */
    public void deleteItems(DeleteCondition condition, BoolCallback callback) {
        int rows = delete(condition.table != null ? condition.table : "d_i", condition.selection, condition.args);
        if (callback != null) {
            // Zero matched rows reports false, the same as a failed delete.
            callback.onResult(rows > 0);
        }
    }

    /**
     * getColumnIndexOrThrow makes this throw if the cursor lacks any of s0 to s22, so queries
     * feeding it must select every column.
     */
    static void fillItems(Cursor c, List list) {
        while (c.moveToNext()) {
            DataItem item = new DataItem();
            item.mId = c.getInt(c.getColumnIndexOrThrow("s0"));
            item.mUrl = c.getString(c.getColumnIndexOrThrow("s1"));
            item.mTitle = c.getString(c.getColumnIndexOrThrow("s2"));
            // Tags, picture URLs and CDN URLs come back from the "[a, b]" text that toText wrote.
            item.mTags = TextArrayParser.parseArray(c.getString(c.getColumnIndexOrThrow("s3")));
            item.mAppName = c.getString(c.getColumnIndexOrThrow("s4"));
            item.mPkgName = c.getString(c.getColumnIndexOrThrow("s5"));
            item.mTime = c.getLong(c.getColumnIndexOrThrow("s6"));
            item.mPicType = c.getInt(c.getColumnIndexOrThrow("s7"));
            item.mHasVideo = c.getInt(c.getColumnIndexOrThrow("s8"));
            item.mPicUrls = TextArrayParser.parseArray(c.getString(c.getColumnIndexOrThrow("s9")));
            item.mArticleState = c.getInt(c.getColumnIndexOrThrow("s10"));
            item.mIsLike = c.getInt(c.getColumnIndexOrThrow("s11"));
            item.mNewArticle = c.getInt(c.getColumnIndexOrThrow("s12"));
            // The blob is Java-serialized, so the item classes must stay compatible for old rows
            // to load.
            item.mItemList = StorageUtils.deserialize(c.getBlob(c.getColumnIndexOrThrow("s13")));
            item.mTextSize = c.getInt(c.getColumnIndexOrThrow("s14"));
            item.mUserId = c.getString(c.getColumnIndexOrThrow("s15"));
            item.mIsUploaded = c.getInt(c.getColumnIndexOrThrow("s16"));
            item.mIsCodec = c.getInt(c.getColumnIndexOrThrow("s17"));
            item.mCodecTime = c.getLong(c.getColumnIndexOrThrow("s18"));
            item.mPicCdnUrls = TextArrayParser.parseArray(c.getString(c.getColumnIndexOrThrow("s19")));
            item.mCloudId = c.getString(c.getColumnIndexOrThrow("s20"));
            item.mCreateTime = c.getLong(c.getColumnIndexOrThrow("s21"));
            item.mReadMode = c.getInt(c.getColumnIndexOrThrow("s22"));
            list.add(item);
        }
    }

    /**
     * s0 is left out, so an insert gets a fresh key and an update never changes a row's id.
     */
    static ContentValues buildItemValues(DataItem item) {
        ContentValues values = new ContentValues();
        values.put("s1", item.mUrl);
        values.put("s2", item.mTitle);
        values.put("s3", toText(item.mTags));
        values.put("s4", item.mAppName);
        values.put("s5", item.mPkgName);
        values.put("s6", item.mTime);
        values.put("s7", item.mPicType);
        values.put("s8", item.mHasVideo);
        values.put("s9", toText(item.mPicUrls));
        values.put("s10", item.mArticleState);
        values.put("s11", item.mIsLike);
        values.put("s12", item.mNewArticle);
        values.put("s13", StorageUtils.serialize(item.mItemList));
        values.put("s14", item.mTextSize);
        values.put("s15", item.mUserId);
        values.put("s16", item.mIsUploaded);
        values.put("s17", item.mIsCodec);
        values.put("s18", item.mCodecTime);
        values.put("s19", toText(item.mPicCdnUrls));
        values.put("s20", item.mCloudId);
        values.put("s21", item.mCreateTime);
        values.put("s22", item.mReadMode);
        return values;
    }

    /** The form TextArrayParser reads back: "[a, b]". */
    private static String toText(String[] array) {
        // A null array is stored as NULL rather than "null".
        return array == null ? null : Arrays.toString(array);
    }

    // ---------------------------------------------------------------- user (u_i)

    public void saveUserInfo(DataUserInfo info, BoolCallback callback) {
        // The lookup by user id lets UserInfoInserter choose between update and insert.
        SelectQuery query = new SelectQuery("u_i", null, "u0=?", new String[]{info.getId()}, null, null, null);
        queryUserInfo(query, new UserInfoInserter(this, info, callback));
    }

    public void queryUserInfo(SelectQuery query, UserInfoCallback callback) {
        select("u_i", query, new UserInfoCursorHandler(this, callback));
    }

    public void updateUserInfo(UpdateCondition condition, DataUserInfo info, BoolCallback callback) {
        int rows = update(condition.table != null ? condition.table : "u_i", buildUserInfoValues(info),
                condition.selection, condition.args);
        if (callback != null) {
            callback.onResult(rows > 0);
        }
    }

    /** The first row, or null when there is none. */
    static DataUserInfo readUserInfo(Cursor c) {
        // Only the first row is read; any further rows are ignored.
        if (!c.moveToFirst()) {
            return null;
        }
        DataUserInfo info = new DataUserInfo();
        info.setId(c.getString(c.getColumnIndexOrThrow("u0")));
        info.setNickName(c.getString(c.getColumnIndexOrThrow("u1")));
        info.setHeadimgurl(c.getString(c.getColumnIndexOrThrow("u4")));
        info.setSex(c.getInt(c.getColumnIndexOrThrow("i0")));
        info.setProvince(c.getString(c.getColumnIndexOrThrow("i1")));
        info.setCity(c.getString(c.getColumnIndexOrThrow("i2")));
        info.setCountry(c.getString(c.getColumnIndexOrThrow("i3")));
        return info;
    }

    static ContentValues buildUserInfoValues(DataUserInfo info) {
        ContentValues values = new ContentValues();
        // Unlike the article values, u0 is included, so updateUserInfo rewrites the id column as
        // well.
        values.put("u0", info.getId());
        values.put("u1", info.getNickName());
        values.put("u4", info.getHeadimgurl());
        values.put("i0", info.getSex());
        values.put("i1", info.getProvince());
        values.put("i2", info.getCity());
        values.put("i3", info.getCountry());
        return values;
    }

    // ---------------------------------------------------------------- rules (r_i)

    /** Replaces the stored rules with the list; an empty list keeps them. */
    public void saveRulesList(List<ParseRulesInfo> list, BoolCallback callback) {
        List<ContentValues> values = new ArrayList<ContentValues>();
        for (ParseRulesInfo info : list) {
            ContentValues row = new ContentValues();
            row.put("r1", info.getId());
            // Names and values are encrypted before storage, so selections on r2 or r4 must
            // compare against encrypted text.
            row.put("r2", CryptoUtils.encrypt(info.getSourceName()));
            row.put("r3", info.getType());
            row.put("r4", CryptoUtils.encrypt(info.getValue()));
            row.put("r5", info.getParseFlag());
            values.add(row);
        }
        // Short-circuit order: an empty list returns false before anything is deleted; otherwise
        // all rows go, then the new ones are inserted.
        boolean saved = !values.isEmpty() && delete("r_i", null, null) >= 0 && insertAll("r_i", values);
        if (callback != null) {
            callback.onResult(saved);
        }
    }

    /** The first matching row, or null. */
    public ParseRulesInfo getRulesInfo(SelectQuery query) {
        List<ParseRulesInfo> rows = queryRules(query);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Fills the rules of every matching row into info and returns it. */
    public ParseRulesInfo updateRulesInfo(SelectQuery query, ParseRulesInfo info) {
        for (ParseRulesInfo row : queryRules(query)) {
            // Every row type goes into the map, type 1 included, which the ParseRulesInfo
            // constructor skips. Rows of types 1, 2 and 6 give keys 1, 2 and 6, with the domain
            // under 1.
            info.getRules().put(row.getType(), row.getValue());
        }
        return info;
    }

    public void queryRulesWithCallback(SelectQuery query, ParseRulesInfo info, RulesCallback callback) {
        // The callback receives the same object that was passed in, now filled.
        ParseRulesInfo filled = updateRulesInfo(query, info);
        if (callback != null) {
            callback.onResult(filled);
        }
    }

    private List<ParseRulesInfo> queryRules(SelectQuery query) {
        final List<ParseRulesInfo> rows = new ArrayList<ParseRulesInfo>();
        select("r_i", query, new CursorCallback() {
            @Override
            public void onResult(Cursor c) {
                while (c.moveToNext()) {
                    // Each row is decrypted, and its own constructor stores the value as a rule
                    // unless the type is 1.
                    rows.add(new ParseRulesInfo(c.getInt(c.getColumnIndexOrThrow("r1")),
                            CryptoUtils.decrypt(c.getString(c.getColumnIndexOrThrow("r2"))),
                            c.getInt(c.getColumnIndexOrThrow("r3")),
                            CryptoUtils.decrypt(c.getString(c.getColumnIndexOrThrow("r4"))),
                            c.getInt(c.getColumnIndexOrThrow("r5"))));
                }
            }
        });
        // Returned right after select, so the result depends on the cursor callback having run
        // before select returns.
        return rows;
    }
}
