/*
 * Pulls a source name, a title and a URL out of share text from several news and reading apps.
 * Marker phrases in the text pick the source. Each per-source method builds a ShareInfo from a
 * bracketed title, the text before the first link, or EXTRA_SUBJECT. cleanText, which delegates to
 * HtmlParseUtils.extractUrl, supplies the URL.
 */
package com.valbetec.westudy.main.entrance.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valbetec.sdkcollect.studyengine.utils.HtmlParseUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShareTextParser {


    /**
     * 去掉多余的“知乎问答：”
     */
    public static String stripZhihuPrefix(String subject) {
        // Never returns null. Null or empty input gives "". substring(5) removes exactly the
        // five-character prefix when it is present.
        if (TextUtils.isEmpty(subject)) {
            subject = "";
        } else {
            if (subject.startsWith("知乎问答：")) {
                subject = subject.substring(5, subject.length());
            }
        }
        return subject;
    }

    public static ShareInfo parseShareText(String from) {
        if (TextUtils.isEmpty(from)) {
            return null;
        }
        // Markers are checked in this order and the first match wins. Text with no marker falls
        // back to an unknown source with an empty title.
        if (from.contains("我刚在网易新闻看到这个，快来围观:")) {
            return parseNetease(from);
        } else if (from.contains("来自凤凰新闻")) {
            return parseFenghuang(from);
        } else if (from.contains("（来自豆瓣阅读）")) {
            return parseDouban(from);
        } else {
            return parseUnknownSource(from);
        }
    }

    private static ShareInfo parseUnknownSource(String text) {

        String from = cleanText(text);

        return new ShareInfo("未知来源", "", from);
    }


    private static ShareInfo parseNetease(String text) {
        String title = extractBracketTitle(text);
        String from = cleanText(text);
        if (TextUtils.equals(from, "http://www.163.com/newsapp") && text.contains("更深度内容")) {
            int last = text.indexOf("】");
            int first = text.indexOf("更深度内容");
            String fromStr = text.substring(last + 1, first);
            if (fromStr.contains("?")) {
                String last1 = fromStr.substring(0, fromStr.indexOf("?"));
                last1 = last1.trim();
                from = "https://c.m.163.com/news/a/" + last1 + ".html";
            } else {
                from = "https://c.m.163.com/news/a/" + fromStr.trim() + ".html";
            }
        } else {
            // Otherwise this fixed query string is removed.
            from = from.replace("?spss=newsapp&spsw=1", "").trim();
        }
        return new ShareInfo("网易新闻", title, from);
    }

    private static ShareInfo parseFenghuang(String text) {
        String title = extractSource(text);
        String from = cleanText(text);
        return new ShareInfo("凤凰新闻", title, from);
    }

    private static ShareInfo parseDouban(String text) {
        String title = extractSource(text);
        String from = cleanText(text);
        return new ShareInfo("豆瓣阅读", title, from);
    }


    public static String extractSource(String text) {
        if (TextUtils.isEmpty(text)) return "";
        Pattern p;
        Matcher m;
        String str = "";
        try {
            p = Pattern.compile("(http|https)://[0-9A-Za-z:/[-]_#[?][=][.][&][$][%]]*");
            m = p.matcher(text);
            if (m.find()) {
                int start = m.start();
                str = text.substring(0, start - 1);
            }
        } catch (Exception e) {

        }
        return str;
    }


    /**
     * The bundle must be non-null. Markers are checked in this order. The Jianshu, ZAKER and Zhihu
     * Daily paths take the title from EXTRA_SUBJECT, which may be null.
     */
    public static ShareInfo parseBundle(Bundle bundle) {
        String text = bundle.getString(Intent.EXTRA_TEXT);
        if (TextUtils.isEmpty(text)) {
            return null;
        } else if (text.contains("(想看更多合你口味的内容，马上下载 今日头条)")) {
            return parseToutiao(text);
        } else if (text.contains("jianshu.com")) {
            return parseJianshu(bundle);
        } else if (text.contains("myzaker.com")) {
            return parseZaker(bundle);
        } else if (text.contains("分享自 @知乎日报 App")) {
            return parseZhihuDaily(bundle);
        } else {
            return parseUnknownSource(bundle.getString(Intent.EXTRA_TEXT));
        }
    }


    private static ShareInfo parseToutiao(String text) {
        String title = extractBracketTitle(text);
        String from = cleanText(text);

        return new ShareInfo("今日头条", title, from);
    }


    private static ShareInfo parseJianshu(Bundle bundle) {
        String title = bundle.getString(Intent.EXTRA_SUBJECT);
        String from = cleanText(bundle.getString(Intent.EXTRA_TEXT));

        return new ShareInfo("简书", title, from);
    }

    private static ShareInfo parseZaker(Bundle bundle) {
        String title = bundle.getString(Intent.EXTRA_SUBJECT);
        String from = cleanText(bundle.getString(Intent.EXTRA_TEXT));

        return new ShareInfo("ZAKER新闻", title, from);
    }

    private static ShareInfo parseZhihuDaily(Bundle bundle) {
        String title = bundle.getString(Intent.EXTRA_SUBJECT);
        String from = cleanText(bundle.getString(Intent.EXTRA_TEXT));

        return new ShareInfo("知乎日报", title, from);
    }

    /**
     * The greedy pattern spans from the first 【 to the last 】 on the same line, and the brackets
     * are dropped. For example, "【A】x【B】" gives "A】x【B". Empty input or no match gives "".
     */
    public static String extractBracketTitle(String text) {
        if (TextUtils.isEmpty(text)) return "";

        Pattern p;
        Matcher m;
        String str = "";
        try {
            p = Pattern.compile("【.*】");
            m = p.matcher(text);
            if (m.find()) {
                str = text.substring(m.start() + 1, m.end() - 1);
            }
        } catch (Exception e) {

        }
        return str;
    }


    public static String cleanText(String text) {
        return HtmlParseUtils.extractUrl(text);
    }

}
