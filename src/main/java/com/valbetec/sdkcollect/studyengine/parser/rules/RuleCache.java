package com.valbetec.sdkcollect.studyengine.parser.rules;

import QQPIM.CommElementInfo;
import QQPIM.CommList;

import android.text.TextUtils;

import com.valbetec.collectlib.network.cloudlist.CloudListManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rules parsed from the CloudList, held through a weak reference.
 */
public class RuleCache
{
    // Cached rules from CloudList
    private static Reference<List<ParseRulesInfo>> cachedRules;

    // private constructor
    private RuleCache(){
    }

    /**
     * Load rules from CloudList, or return the cached ones if still held.
     * @return
     */
    public static List<ParseRulesInfo> getRules(){
        // Load rules from cloudlist
        return loadRules();
    }

    /**
     * Load rules from CloudList, or return the cached ones if still held.
     * Malformed entries are skipped.
     * @return
     */
    private static List<ParseRulesInfo> loadRules(){
        List<ParseRulesInfo> rulesList;
        if (cachedRules != null){
            rulesList = cachedRules.get();
            if (rulesList != null){
                return rulesList;
            }
        }
        synchronized (RuleCache.class){
            if (cachedRules != null){
                rulesList = cachedRules.get();
                if (rulesList != null){
                    return rulesList;
                }
            }
            CommList cloudList = CloudListManager.getInstance().getCommList(40569);
            if (cloudList != null && cloudList.vctCommList != null){
                rulesList = new ArrayList<ParseRulesInfo>();
                for (CommElementInfo elementInfo : cloudList.vctCommList){
                    try{
                        rulesList.add(new ParseRulesInfo(
                                Integer.parseInt(elementInfo.data1.trim()),
                                elementInfo.data2,
                                Integer.parseInt(elementInfo.data3.trim()),
                                elementInfo.data4,
                                TextUtils.isEmpty(elementInfo.data5.trim()) ? 0 : Integer.parseInt(elementInfo.data5.trim())
                        ));
                    } catch (Throwable e){
                        continue;
                    }
                }
                cachedRules = new WeakReference<List<ParseRulesInfo>>(rulesList);
            } else {
                rulesList = Collections.emptyList();
            }
            return rulesList;
        }
    }
}
