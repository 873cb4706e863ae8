package com.valbetec.sdkcollect.studyengine.parser.task;

import android.text.TextUtils;

import com.valbetec.sdkcollect.studyengine.parser.KReadability;
import com.valbetec.sdkcollect.studyengine.parser.ParseParam;
import com.valbetec.sdkcollect.studyengine.parser.rules.ParseRulesInfo;
import com.valbetec.sdkcollect.studyengine.parser.source.SourceConstants;
import com.valbetec.sdkcollect.studyengine.parser.source.SourceUtils;

class TitleResolver {
    private String title;

    /**
     * A param title wins. Otherwise the article title is used, or sourceName if it is under 5
     * chars. The title rule or title selector then applies, and an empty result or one equal to
     * sourceName makes the URL the title.
     */
    public TitleResolver(String sourceName, ParseParam param, ParseRulesInfo rules, KReadability readability) {
        String realTitle = param.getTitle();
        if (TextUtils.isEmpty(realTitle)) {
            this.title = readability.getArticle().getTitle();
            if (TextUtils.isEmpty(this.title) || this.title.length() < 5) {
                this.title = sourceName;
            }
            String temp;
            if (TextUtils.isEmpty(realTitle) && rules != null && !rules.getRules().isEmpty()) {
                String tRule = rules.getRule(2);
                if (!TextUtils.isEmpty(tRule)) {
                    // Rule 2 is a selector whose trimmed text becomes the title candidate.
                    temp = readability.selectText(tRule).trim();
                    if (TextUtils.isEmpty(temp)) {
                        temp = findTitleByKey(this.title, readability);
                    }
                } else {
                    temp = findTitleByKey(this.title, readability);
                }
            } else {
                temp = findTitleByKey(this.title, readability);
            }
            this.title = (TextUtils.isEmpty(temp) || TextUtils.equals(temp, sourceName)) ? param.getUrl() : temp;
        } else {
            this.title = realTitle;
        }
        // The cleaned title replaces the current one only when it is non-empty.
        String temp = SourceUtils.cleanTitle(sourceName, this.title);
        if (!TextUtils.isEmpty(temp)) {
            this.title = temp;
        }
    }

    /**
     * Returns key unchanged unless it is a source with a title selector; then it gives the trimmed
     * text of that selector.
     */
    private String findTitleByKey(String key, KReadability readability) {
        for (String key2 : SourceConstants.titleSelectors.keySet()) {
            if (TextUtils.equals(key, key2)) {
                key = readability.selectText(SourceConstants.titleSelectors.get(key)).trim();
                if (!TextUtils.isEmpty(key)) {
                    break;
                }
            }
        }
        return key;
    }

    public String getTitle() {
        return this.title;
    }
}
