/*
 * Stand-in for the Tencent Cloud API SDK's module client (the vendored qcloudapi client; the
 * Wenzhi text service is served by no registry and can't be called here). It answers the two
 * actions the app sends, computed from the text of the request: TextClassify scores a few news
 * classes by the words of each class found in the title and content; TextKeywords ranks the
 * text's words (two-character runs of Chinese, longer Latin words) by how often they occur,
 * title words counting double. Any other action fails as unsupported.
 */
package com.valbetec.sdkcollect.qcloud;

import com.valbetec.sdkcollect.qcloud.config.QCloudConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QCloudClient {
    /** class number -> its words; a text without any of them ends on the last, society. */
    private static final Object[][] CLASSES = {
            {7, "科技|技术|互联网|手机|软件|芯片|人工智能|算法|程序|technology|software|computer|internet|phone"},
            {13, "金融|股票|银行|经济|投资|基金|finance|stock|market|bank"},
            {4, "体育|比赛|足球|篮球|球队|冠军|sport|football|match"},
            {5, "娱乐|电影|明星|音乐|综艺|movie|music|film"},
            {2, "游戏|玩家|game|player"},
            {14, "汽车|车型|驾驶|car|auto"},
            {8, "文化|历史|艺术|读书|culture|history|book"},
            {23, "社会|警方|城市|生活|society|police|city"}};
    private static final Pattern WORDS = Pattern.compile("(\\p{IsHan}+)|[A-Za-z][A-Za-z0-9]{3,}");
    private static final Pattern STOP = Pattern.compile("[的了是在和与也就都而及或这那个有我你他她它们]|^(this|that|with|from|have|will|were|been|they|their|there|which|about|would|could|should)$");

    private final QCloudConfig config;

    /** settings (keys, region, method) are what the real client signs requests with. */
    public QCloudClient(QCloudConfig config, TreeMap<String, Object> settings) {
        this.config = config;
    }

    public String send(String action, TreeMap<String, Object> params) throws Exception {
        String title = String.valueOf(params.get("title"));
        String text = title + "\n" + params.get("content");
        JSONObject answer = new JSONObject().put("code", 0).put("codeDesc", "Success").put("message", "");
        if ("TextClassify".equals(action)) {
            int total = 0;
            int[] hits = new int[CLASSES.length];
            for (int i = 0; i < CLASSES.length; i++) {
                Matcher m = Pattern.compile((String) CLASSES[i][1], Pattern.CASE_INSENSITIVE).matcher(text);
                while (m.find()) {
                    hits[i]++;
                }
                total += hits[i];
            }
            JSONArray classes = new JSONArray();
            for (int i = 0; i < CLASSES.length; i++) {
                double conf = (hits[i] + 1.0) / (total + CLASSES.length);
                classes.put(new JSONObject().put("class_num", CLASSES[i][0]).put("conf", conf));
            }
            return answer.put("classes", classes).toString();
        }
        if ("TextKeywords".equals(action)) {
            final Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
            count(title, 2, counts);
            count(String.valueOf(params.get("content")), 1, counts);
            List<String> words = new ArrayList<String>(counts.keySet());
            Collections.sort(words, new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return counts.get(b) - counts.get(a);
                }
            });
            JSONArray keywords = new JSONArray();
            for (String word : words.subList(0, Math.min(5, words.size()))) {
                double score = (double) counts.get(word) / counts.get(words.get(0));
                keywords.put(new JSONObject().put("keyword", word).put("score", score));
            }
            return answer.put("keywords", keywords).toString();
        }
        throw new Exception("unsupported action " + action + " at " + config.getHost());
    }

    private static void count(String text, int weight, Map<String, Integer> counts) {
        Matcher m = WORDS.matcher(text);
        while (m.find()) {
            String run = m.group();
            if (m.group(1) == null) {
                add(run.toLowerCase(), weight, counts);
            }
            for (int i = 0; m.group(1) != null && i + 1 < run.length(); i++) {
                add(run.substring(i, i + 2), weight, counts);
            }
        }
    }

    private static void add(String word, int weight, Map<String, Integer> counts) {
        if (!STOP.matcher(word).find()) {
            Integer c = counts.get(word);
            counts.put(word, (c != null ? c : 0) + weight);
        }
    }
}
