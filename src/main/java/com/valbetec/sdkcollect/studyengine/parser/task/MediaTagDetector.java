/*
 * Scans content lines for the first video or audio tag, using built-in patterns plus optional
 * patterns taken from the parse rules. On a hit it sets returnInfo.mHasVideo, records a stat value
 * for the given index and appends one media placeholder item. extractSpecialImage handles only two
 * named sources: it takes the first line that yields a non-empty result from their source-specific
 * rule and adds that result's last URL as a picture.
 */
package com.valbetec.sdkcollect.studyengine.parser.task;

import android.text.TextUtils;

import com.valbetec.sdkcollect.studyengine.parser.ParseResult;
import com.valbetec.sdkcollect.studyengine.parser.ParseResult.Item;
import com.valbetec.sdkcollect.studyengine.parser.ParseResult.ItemType;
import com.valbetec.sdkcollect.studyengine.parser.rules.ParseRulesInfo;
import com.valbetec.sdkcollect.studyengine.utils.HtmlParseUtils;
import com.valbetec.sdkcollect.studyengine.utils.StudyStatRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

class MediaTagDetector {
    public MediaTagDetector() {
    }

    public void detectMedia(String content, ArrayList<Item> mItemList, ParseRulesInfo mRules, ParseResult returnInfo, StudyStatRecorder statRecorder, int index) {
        String[] lines = content.split("\n");
        for (String line : lines) {
            String audioRule;
            String videoRule;
            audioRule = "";
            videoRule = "";
            // Rules 4 and 5 supply extra video and audio regexes; without rules, only the built-in
            // tags are matched.
            if(mRules != null){
                videoRule = mRules.getRule(4);
                audioRule = mRules.getRule(5);
            }
            // Video is checked before audio and the method returns on the first hit, so at most
            // one placeholder is added, and a line with both kinds of tag counts as video
            // (mHasVideo 1, not 2).
            if (matchesAny(line,  "<video|<embed", videoRule)) {
                returnInfo.mHasVideo = 1;
                statRecorder.orValue(index, 16);
                mItemList.add(new Item(ItemType.TYPE_VEDIO_OR_AUDIO, null));
                return;
            } else if (matchesAny(line,"<audio", audioRule)) {
                returnInfo.mHasVideo = 2;
                statRecorder.orValue(index, 48);
                mItemList.add(new Item(ItemType.TYPE_VEDIO_OR_AUDIO, null));
                return;
            }
        }
    }

    private boolean matchesAny(String content, String pattern, String extraPattern) {
        // Both patterns are compiled on every call and matched with find, so a match anywhere in
        // the line counts; a rule that is not a valid regex throws PatternSyntaxException.
        boolean matchSystem = Pattern.compile(pattern).matcher(content).find();
        boolean matchCustom = false;
        if (!TextUtils.isEmpty(extraPattern)) {
            matchCustom = Pattern.compile(extraPattern).matcher(content).find();
        }
        return matchSystem || matchCustom;
    }

    public boolean extractSpecialImage(String html, String sourceName, ArrayList<Item> mItemList, List<String> mPicList) {
        // Any other source returns false and leaves both lists untouched.
        if (!("虎嗅".equals(sourceName) || "知乎日报".equals(sourceName))) {
            return false;
        }
        String[] lines = html.split("\n");
        String temp = "";
        for (String line : lines) {
            // The loop stops at the first line whose rule result is non-empty.
            temp = HtmlParseUtils.extractByRuleForSource(sourceName, line);
            if (!TextUtils.isEmpty(temp)) {
                break;
            }
        }
        String url = HtmlParseUtils.extractLastUrl(temp);
        mPicList.add(url);
        mItemList.add(new Item(ItemType.TYPE_PICTURE, url));
        return true;
    }
}
