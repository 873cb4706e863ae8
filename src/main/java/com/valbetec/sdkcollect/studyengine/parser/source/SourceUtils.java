/*
 * Stateless static helpers that work out where a piece of shared text came from and tidy what was
 * taken from it. The source name is found by substring lookup, and that name then selects which
 * site-specific decorations are stripped from a title. Blank input gives an empty string rather
 * than null.
 */
package com.valbetec.sdkcollect.studyengine.parser.source;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SourceUtils {

    /**
     * 从特定字符串中获取Source信息
     */
    public static String findSourceName(String predefine) {
        String sourceName = "";
        if (!TextUtils.isEmpty(predefine)) {
            // The map's key iteration order decides which source wins when the input contains
            // several keys. The first match ends the loop, and no match leaves the empty string.
            for (String key : SourceConstants.sourceNames.keySet()) {
                if (predefine.contains(key)) {
                    sourceName = SourceConstants.sourceNames.get(key);
                    break;
                }
            }
        }
        return sourceName;
    }

    /**
     * 清洗应用篇名
     * @param sourceName 来源
     * @param title 标题
     * @return 新标题
     */
    public static String cleanTitle(String sourceName, String title) {
        String newTitle;
        if (TextUtils.isEmpty(title)) {
            newTitle = "";
        } else {
            newTitle = title;
            // The switch compares sourceName with String.equals, so an unlisted or differently
            // spelled name falls to default and the title comes back unchanged. Each replace
            // removes its text wherever it appears, not only at the end.
            switch (sourceName) {
                case "36氪":
                    newTitle = title.replace("_36氪", "");
                    break;
                case "半糖":
                    newTitle = title.replace("_专题", "").replace("_半糖移动版", "");
                    break;
                case "爱范儿":
                    newTitle = title.replace(" | 爱范儿", "");
                    break;
                case "虎嗅":
                    newTitle = title.replace("-虎嗅网", "");
                    break;
                case "一点资讯":
                    newTitle = title.replace("【一点资讯】", "").replace("www.yidianzixun.com", "").replace("- 一点资讯(Yidianzixun.com)", "");
                    break;
                case "凤凰新闻":
                    newTitle = title.replace("-凤凰新闻", "");
                    break;
                case "今日头条":
                    newTitle = newTitle.replace(" - 今日头条(www.toutiao.com)", "").replace("头条问答- ", "").replace("-今日头条", "");
                    break;
                case "知乎":
                    // The two longer suffixes are removed before the shorter one they begin with.
                    // Removing the shorter one first would leave the tail of a longer suffix in
                    // the title.
                    newTitle = newTitle.replace(" - 知乎书店", "").replace(" - 知乎周刊", "").replace(" - 知乎", "");
                    break;
                case "简书":
                    newTitle = newTitle.replace(" - 简书", "");
                    break;
                default:
                    break;
            }
        }
        return newTitle;
    }

    /**
     * Extracts the first http(s)://zixun... link found in the input.
     */
    public static String extractUrl(String input) {
        String url = "";
        if (TextUtils.isEmpty(input)) {
            return url;
        }
        try {
            // A match must start with http or https, then ://, then the fixed host prefix. It then
            // runs over letters, digits and : / - _ # ? = . & $ % and stops at the first other
            // character, such as a space or non-ASCII text.
            Pattern p = Pattern.compile("[h][t][t][p][s]?[:][/][/][z][i][x][u][n]+[0-9A-Za-z:/[-]_#[?][=][.][&][$][%]]*");
            Matcher m = p.matcher(input);
            if (m.find()) {
                return input.substring(m.start(), m.end());
            }
        } catch (Exception e) {
        }
        // Reached both when nothing matches and when compiling or matching threw, so callers see
        // "" in either case.
        return url;
    }

    /**
     * Checks whether the url is the known default image.
     * @param url the url to check
     * @return is default image url or not
     */
    public static boolean isDefaultImage(String url) {
        return "http://w3.tmtpost.com/assets/uploads/files/930a1-1280-x-200-copy.png".equals(url);
    }
}
