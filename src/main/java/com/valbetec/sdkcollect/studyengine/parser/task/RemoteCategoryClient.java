/*
 * Sends the title and content, plus a link or channel, to NlpAnalyzer and turns the JSON reply
 * into either one category name or a list of keywords. Both methods stringify each array element,
 * split it on commas, strip braces and quotes, and read the text after the first colon for the
 * fields they need. Classification uses request type 3 and keywords use type 4. Failures are not
 * reported to the caller; they come back as empty results.
 */
package com.valbetec.sdkcollect.studyengine.parser.task;

import android.text.TextUtils;

import com.valbetec.sdkcollect.qcloud.Utilities.Json.JSONException;
import com.valbetec.sdkcollect.qcloud.Utilities.Json.JsonArray;
import com.valbetec.sdkcollect.qcloud.Utilities.Json.JsonObject;
import com.valbetec.sdkcollect.studyengine.analysis.ClassConfidence;
import com.valbetec.sdkcollect.studyengine.analysis.KeywordScore;
import com.valbetec.sdkcollect.studyengine.analysis.NewsCategories;
import com.valbetec.sdkcollect.studyengine.analysis.NlpAnalyzer;
import com.valbetec.sdkcollect.studyengine.analysis.NlpRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class RemoteCategoryClient {
    public RemoteCategoryClient() {
    }

    /**
     * Returns an empty string when content is empty, the analysis returns null or no classes, or a
     * JSONException is thrown.
     */
    public String fetchTopClass(String title, String content, String link) {
        JsonObject result = null;
        String firstChoice = "";
        if(!TextUtils.isEmpty(content)){
            NlpRequest request = new NlpRequest();
            request.requestType = 3;
            request.content = content;
            if (!TextUtils.isEmpty(title)) {
                request.title = title;
            }
            if (!TextUtils.isEmpty(link)) {
                request.url = link;
            }
            result = NlpAnalyzer.analyze(request);
            if(result != null){
                try {
                    JsonArray jSONArray = result.getArray("classes");
                    int length = jSONArray.length();
                    List list = new ArrayList();
                    for (int i = 0; i < length; i++) {
                        String confStr = String.valueOf(jSONArray.get(i));
                        ClassConfidence classConfidence = new ClassConfidence();
                        // For example {"class_num":3,"conf":0.8} splits into {"class_num":3 and
                        // "conf":0.8}, which after stripping become class_num:3 and conf:0.8,
                        // giving classNum 3 and confidence 0.8.
                        String[] split = confStr.split(",");
                        for (String part : split) {
                            String temp = part.replaceAll("[{}\"]", "");
                            if (temp.contains("class_num")) {
                                // A value that is not numeric throws NumberFormatException, which
                                // the JSONException catch below does not handle.
                                classConfidence.classNum = Integer.valueOf(temp.substring(temp.indexOf(":") + 1, temp.length()));
                            } else if (temp.contains("conf")) {
                                classConfidence.confidence = Double.valueOf(temp.substring(temp.indexOf(":") + 1, temp.length()));
                            }
                        }
                        list.add(classConfidence);
                    }
                    // The list is sorted with ClassConfidence's own ordering, and its last element
                    // is taken as the choice and mapped to a name by NewsCategories.
                    Collections.sort(list);
                    if (!list.isEmpty()) {
                        firstChoice = NewsCategories.toCategoryName(((ClassConfidence) list.get(list.size() - 1)).classNum);
                    }
                } catch (JSONException e) {}
            }
        }
        return firstChoice;
    }

    public String[] fetchKeywords(String title, String content, String channel) {
        JsonObject result;
        String[] returnK = new String[0];
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            // A missing title or content returns a three-element array of nulls, unlike the empty
            // array returned when the analysis fails.
            return new String[3];
        }
        NlpRequest request = new NlpRequest();
        request.requestType = 4;
        request.title = title;
        request.content = content;
        if (!TextUtils.isEmpty(channel)) {
            request.channel = channel;
        }
        result = NlpAnalyzer.analyze(request);
        if (result != null) {
            try {
                JsonArray jSONArray = result.getArray("keywords");
                int length = jSONArray.length();
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < length; i++) {
                    String confStr = String.valueOf(jSONArray.get(i));
                    KeywordScore keywordScore = new KeywordScore();
                    String[] split = confStr.split(",");
                    int count = split.length;
                    int j = 0;
                    while (true) {
                        if (j >= count) {
                            break;
                        }
                        // For example {"keyword":"rain","score":0.5} yields keyword rain and score
                        // 0.5; keyword is checked before score on each part.
                        String temp = split[j].replaceAll("[{}\"]", "");
                        if (temp.contains("keyword")) {
                            keywordScore.keyword = temp.substring(temp.indexOf(":") + 1, temp.length());
                        } else if (temp.contains("score")) {
                            keywordScore.score = Double.valueOf(temp.substring(temp.indexOf(":") + 1, temp.length()));
                        }
                        j++;
                    }
                    // Keywords that are empty or contain the substring strong or ul are dropped.
                    if (!(TextUtils.isEmpty(keywordScore.keyword) || keywordScore.keyword.contains("strong") || keywordScore.keyword.contains("ul"))) {
                        arrayList.add(keywordScore);
                    }
                }
                // The order follows KeywordScore's own ordering, and every remaining keyword is
                // returned, with no count limit.
                Collections.sort(arrayList);
                String[] keywords = new String[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    keywords[i] = ((KeywordScore) arrayList.get(i)).keyword;
                }
                return keywords;
            } catch (JSONException e2) {
            }
        }
        // Reached only when the analysis returned null or a JSONException was caught.
        return returnK;
    }
}
