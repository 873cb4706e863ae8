/*
 * Picks the source name shown for a parsed page and writes it, with an empty package name, into
 * returnInfo, while recording which fallback step was reached. The constructor does all the work.
 * getAppName returns only a name that came from the parameter, the rules or the URL lookup, so it
 * can be empty while mAppName holds the domain or the fallback name.
 */
package com.valbetec.sdkcollect.studyengine.parser.task;

import android.text.TextUtils;

import com.valbetec.sdkcollect.studyengine.parser.ParseParam;
import com.valbetec.sdkcollect.studyengine.parser.ParseResult;
import com.valbetec.sdkcollect.studyengine.parser.rules.ParseRulesInfo;
import com.valbetec.sdkcollect.studyengine.parser.source.SourceUtils;
import com.valbetec.sdkcollect.studyengine.utils.StudyStatRecorder;

class SourceNameResolver {
    private String appName;

    /**
     * Name priority is param source, then rule source name or URL lookup, then domain, then
     * "未知来源". Stat 3 records 0, 8192 or 16384 for the step reached. mPkgName is always set to "".
     */
    public SourceNameResolver(String html, String domain, ParseParam param, ParseResult returnInfo, ParseRulesInfo rules, StudyStatRecorder statRecorder, int index) {
        String realName = param.getSource();
        // A caller-supplied unknown-source placeholder counts as having no name.
        if (TextUtils.isEmpty(realName) || TextUtils.equals(realName, "未知来源")) {
            // When rules are present, only the rule's source name is tried; the URL lookup runs
            // only when rules is null.
            appName = rules != null ? rules.getSourceName() : SourceUtils.findSourceName(param.getUrl());
        } else {
            appName = realName;
        }
        if (TextUtils.isEmpty(appName)) {
            returnInfo.mAppName = domain;
            if (TextUtils.isEmpty(returnInfo.mAppName)) {
                returnInfo.mAppName = "未知来源";
                statRecorder.record(index, 3, 16384);
            } else {
                statRecorder.record(index, 3, 8192);
            }
            returnInfo.mPkgName = "";
            return;
        }
        returnInfo.mAppName = appName;
        statRecorder.record(index, 3, 0);
        returnInfo.mPkgName = "";
    }

    public String getAppName() {
        return this.appName;
    }
}
