package com.valbetec.sdkcollect.studyengine.parser.rules;

import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.sdkcollect.studyengine.storage.callback.RulesCallback;
import com.valbetec.sdkcollect.studyengine.storage.model.SelectQuery;
import com.valbetec.sdkcollect.studyengine.utils.CryptoUtils;

/**
 * Repository for rules.
 * Include:
 * 1. Query rules from local database
 * 2. Update local rules from the CloudList.
 */
public class RuleRepository
{
    /**
     * Constructor
     */
    RuleRepository()
    {
    }

    /**
     * Get RuleRepository instance
     * @return
     */
    public static RuleRepository getInstance(){
        return RuleRepositoryHolder.instance;
    }

    /**
     * Find rule with r3 = 1 matching the given url.
     * @param url
     */
    public ParseRulesInfo findRule(String url){
        String selection = "r3" + "=1" + " and " + "r4" + "=" + "'" + CryptoUtils.encrypt(url) + "'";
        SelectQuery query = new SelectQuery(null, selection, null, null, null, null);
        return StorageManager.getInstance().getRulesInfo(query);
    }

    /**
     * Find rule with r3 != 1 matching the given url.
     * @param url
     * @return
     */
    public ParseRulesInfo findUnmarkedRule(String url){
        // Query parameter
        ParseRulesInfo queryParam = new ParseRulesInfo();

        String selection = "r2" + "=" + "'" + CryptoUtils.encrypt(url)
                + "'" + " and " + "r3" + " !=" + "1 ";
        SelectQuery query = new SelectQuery(null, selection, null, null, null, null);
        return StorageManager.getInstance().updateRulesInfo(query, queryParam);
    }

    /**
     * Query rules by url asynchronously.
     * @param url
     * @param callback
     */
    public void queryRuleAsync(String url, RulesCallback callback){
        // Query parameter
        ParseRulesInfo queryParam = new ParseRulesInfo();

        String selection = "r2" + "=" + "'" + CryptoUtils.encrypt(url)
                + "'" + " and " + "r3" + " !=" + "1 ";
        SelectQuery query = new SelectQuery(null, selection, null, null, null, null);
        StorageManager.getInstance().queryRulesWithCallback(query, queryParam, callback);
    }

    /**
     * Sync rules with CloudList.
     */
    public void syncRules(){
        RuleSyncThread syncThread = new RuleSyncThread(this);
        syncThread.startThread();
    }
}
