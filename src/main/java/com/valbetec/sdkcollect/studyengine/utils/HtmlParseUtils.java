/*
 * Pulls text, image tags, links and host names out of HTML fragments with regular expressions.
 * Most string extractors return an empty string for empty input or when nothing matches.
 * cleanContent chooses one branch from the markup it sees. detectImageType classifies a fragment
 * by its image markers and its count of Chinese characters. extractWithFlag keeps a static pending
 * flag between calls, so a matched fragment that strips to nothing hands its turn to the next
 * fragment; it strips tags through stripHtmlTruncate.
 */
package com.valbetec.sdkcollect.studyengine.utils;

import android.text.TextUtils;

import com.valbetec.sdkcollect.studyengine.parser.rules.ParseRulesInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTML解析提取工具
 */
public class HtmlParseUtils {
    /**
     * Shared by every extractWithFlag call. It is set when a matched fragment strips to blank and
     * cleared when the next unmatched fragment is taken, so the order of calls matters.
     */
    private static boolean pendingFlag = false;      //挂起中的解析flag
    /**
     * Matches table, tbody, td or tr after an optional slash, ending at a word boundary, so <tr>
     * and </td> match but <trace> does not.
     */
    private static final Pattern TABLE_TAG = Pattern.compile("</?(table|tbody|td|tr)\\b");

    // 获取新闻全部文本信息
    public static String cleanContent(String content) {

        if (TextUtils.isEmpty(content))
            return "";

        // Quote markup is reduced to a bare marker. An opening tag wins over a closing one, and
        // both checks run before the table, heading and span check.
        if(content.contains("<blockquote")){
            return "<blockquote>";
        }else if(content.contains("</blockquote>")){
            return "</blockquote>";
        }else if(TABLE_TAG.matcher(content).find() || content.contains("<h1") || content.contains("<span")) {
            // Table markup, a heading or a span comes back unchanged.
            return content;
        }else if(content.contains("&lt;")){
            // Escaped markup: drop the <p> tags, then turn &lt; and &gt; back into angle brackets.
            String t = content.replace("<p>", "").replace("</p>", "");
            t = t.replace("&lt;","<");
            if(t.contains("&gt;"))
                t = t.replace("&gt;",">");
            return t;
        }

        String myMsg = "";
        try {
            // Greedy match from the first <p> to the last </p> on one line, since . does not cross
            // line breaks. The +3 and -4 below drop the two tags, so "x<p>Hi</p>y" gives "Hi".
            Pattern pattern = Pattern.compile("[<]+[p]+[>].*[<]+[/]+[p]+[>]");
            Matcher matcher = pattern.matcher(content);
            // Without a literal <p>…</p> pair, the three fallbacks run only for text with at least
            // one Chinese character; any other text yields an empty string.
            if(matcher.find()){
                //取<p>与</p>之间的内容
                myMsg = content.substring(matcher.start() + 3,matcher.end() - 4);
            }else if (countChinese(content) >= 1){
                //去除<p.*>和</p>
                pattern = Pattern.compile("<p[^>]*>");
                matcher = pattern.matcher(content);
                if(matcher.find()){
                    // Takes everything after the first <p…> tag and cuts five characters off the
                    // end of the whole string.
                    myMsg = content.substring(matcher.end(),content.length() - 5);
                }
                //取<br>之后的内容
                if(TextUtils.isEmpty(myMsg)){
                    // Second fallback: everything after the first <br>.
                    int start = content.indexOf("<br>");
                    if(start != -1){
                        myMsg = content.substring(start + "<br>".length(), content.length());
                    }
                }
                //去除单独包含</p>
                if(TextUtils.isEmpty(myMsg)){
                    // Last fallback: from the start of the match, which begins at the start of the
                    // line holding the final </p>, up to five characters before the end.
                    pattern = Pattern.compile(".*[<]+[/]+[p]+[>]");
                    matcher = pattern.matcher(content);
                    if(matcher.find()){
                        myMsg = content.substring(matcher.start(), content.length() - 5);
                    }
                }
            }
        } catch (Exception e) {
            // A cut whose end index falls before its start throws; the exception is caught here
            // and the result is an empty string.
            myMsg = "";
        }
        return myMsg;
    }

    // 获取图片信息
    public static String extractImageTag(String content) {
        if (TextUtils.isEmpty(content))
            return "";
        String myMsg = "";
        try {
            // The lazy .*? stops at the first >, so only the first <img …> tag is returned.
            Pattern pattern = Pattern.compile("[<]+[i]+[m]+[g].*?[>]");
            Matcher matcher = pattern.matcher(content);
            if(matcher.find()){
                myMsg = matcher.group();
            }
        } catch (Exception e) {
            myMsg = "";
        }
        return myMsg;
    }

    //判断内容是否含有图片
    public static int detectImageType(ParseRulesInfo parseRuleInfo, String imageinfo) {
        if (TextUtils.isEmpty(imageinfo))
            return 1;

        // Code 1 means no image markers, 3 means an image plus at least ten Chinese characters,
        // and 2 means an image with less text; "<img src=a.png>" alone gives 2.
        int chineseCount = countChinese(imageinfo);

        String parserImage = "";
        if(parseRuleInfo != null){
            //规则中可指定延迟加载图片的属性
            parserImage = parseRuleInfo.getRule(3);
        }
        // img anywhere before src, or src anywhere before img, on one line counts as an image.
        Pattern pattern = Pattern.compile("(img.*src)|(src.*img)");
        Matcher matcher = pattern.matcher(imageinfo);
        boolean hasImage = matcher.find();
        // Rule 3 is used as a regular expression for lazy-loading image attributes; without it,
        // data-echo or data-original counts as an image.
        if(TextUtils.isEmpty(parserImage)){
            parserImage = "data-echo|data-original";
        }
        pattern = Pattern.compile(parserImage);
        matcher = pattern.matcher(imageinfo);
        boolean hasLazyImage = matcher.find();
        if (!hasImage && !hasLazyImage){
            return 1;
        }else if(chineseCount >= 10){
            return 3;
        }
        return 2;
    }

    //中文个数检测
    private static int countChinese(String text) {
        int count = 0;
        if (!TextUtils.isEmpty(text)) {
            StringBuilder chinese = new StringBuilder();
            for (Character item : text.toCharArray()) {
                String word = String.valueOf(item);
                // Counts characters in the range U+4E00 to U+9FA5, running one regex test per
                // character.
                boolean isChinese = Pattern.matches("[\\u4e00-\\u9fa5]", word);
                if (isChinese) {
                    count++;
                    chinese.append(word);
                }
            }
        }
        return count;
    }

    // 获取playurl
    public static String extractUrl(String content) {
        if (TextUtils.isEmpty(content))
            return "";
        String myMsg = "";
        try {
            // The nested classes form a union of letters, digits and : / - _ # ? = . & $ %. The
            // match ends at the first other character, such as a quote, space or angle bracket.
            Pattern pattern = Pattern.compile("[h][t][t][p][s]?[:][/][/]+[0-9A-Za-z:/[-]_#[?][=][.][&][$][%]]*");
            Matcher matcher = pattern.matcher(content);
            if(matcher.find()){
                myMsg = matcher.group();
            }
        } catch (Exception e) {
            myMsg = "";
        }
        return myMsg;
    }

    // 获取playurl(获取最后一个成功匹配)
    public static String extractLastUrl(String content) {
        if (TextUtils.isEmpty(content))
            return "";
        String myMsg = "";
        try {
            Pattern pattern = Pattern.compile("[h][t][t][p][s]?[:][/][/]+[^\\s][^>][^\"]*");
            Matcher matcher = pattern.matcher(content);
            // Each match runs from the scheme to just before the next double quote, and the next
            // search starts after it; the loop keeps only the last match.
            while(matcher.find()){
                myMsg = matcher.group();
            }
        } catch (Exception e) {
            myMsg = "";
        }
        return myMsg;
    }

    // 获取以//开头的地址(获取最后一个成功匹配)
    public static String extractProtocolRelativeUrl(String content) {
        if (TextUtils.isEmpty(content))
            return "";
        String myMsg = "";
        try {
            Pattern pattern = Pattern.compile("//[^\\s][^>][^\"]*");
            Matcher matcher = pattern.matcher(content);
            while(matcher.find()){
                myMsg = matcher.group();
            }
        } catch (Exception e) {
            myMsg = "";
        }
        return myMsg;
    }

    // 获取域名
    public static String extractDomain(String content) {
        if (TextUtils.isEmpty(content))
            return "";

        String myMsg = "";
        try {
            // The host part is runs of word characters, each optionally followed by a dot or
            // hyphen. It ends at the first other character, such as a colon or slash. The scheme
            // is then removed and the rest trimmed.
            Pattern pattern = Pattern.compile("(http|https)://(www.)?(\\w+(\\.)?(-)?)+");
            Matcher matcher = pattern.matcher(content);
            if(matcher.find()){
                myMsg = matcher.group();
                myMsg = myMsg.replaceFirst("(http|https)://", "");
            }
        } catch (Exception e) {
            myMsg = "";
        }
        return myMsg.trim();
    }

    //按照新闻来源提取信息
    public static String extractByRuleForSource(String sourceName, String msg) {

        if (TextUtils.isEmpty(msg))
            return "";

        String myMsg = "";
        String matcherPattern = "";
        // A null sourceName throws NullPointerException here, before the try. Any name other than
        // the two below leaves the pattern empty, which matches the empty string, so the result is
        // empty.
        switch (sourceName) {
            case "虎嗅": {
                // Greedy .* spans from the first "<meta content=" to the last property="og:image">
                // on the line.
                matcherPattern = "<meta content=.*property=\"og:image\">";
            }
            break;
            case "知乎日报": {
                // Greedy .* spans from the first "<img src=" to the last ' alt="">' on the line.
                matcherPattern = "<img src=.* alt=\"\">";
            }
        }
        try {
            Pattern pattern = Pattern.compile(matcherPattern);
            Matcher matcher = pattern.matcher(msg);
            if(matcher.find()) {
                myMsg = matcher.group();
            }
        } catch (Exception e) {
            myMsg = "";
        }

        return myMsg;
    }

    public static String extractWithFlag(String content, String regex){
        String ret = "";
        if(!TextUtils.isEmpty(content)){
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(content);
            if(matcher.find()){
                // chars is the untrimmed length, so the stripped text is never cut and always
                // comes back trimmed.
                ret = stripHtmlTruncate(content.trim(), content.length());
                if(TextUtils.isEmpty(ret.trim())){
                    //匹配到的内容为空时，由下一段提取内容
                    pendingFlag = true;
                }
            }else if(pendingFlag){
                // For example, with a regex matching h2, the calls "<h2></h2>" then "Title" return
                // "" and then "Title".
                ret = stripHtmlTruncate(content.trim(), content.length());
                pendingFlag = false;
            }
        }
        return ret;
    }

    /**
     * Removes entities of 1-10 letters, then tags, then every ( ) / < > that is left. A cut result
     * gets a trailing space and an uncut one is trimmed. Example: "<b>Hello</b>&nbsp;world" with
     * chars 5 gives "Hello ".
     */
    public static String stripHtmlTruncate(String content,int chars){
        String resultString = "";
        if(content != null && !content.trim().equals("")){
            resultString = content.replaceAll("\\&[a-zA-Z]{1,10};", "").replaceAll("<[^>]*>", "").
                    replaceAll("[(/>)<]", "");

            if(resultString.length() > chars){
                resultString = resultString.substring(0, chars)+" ";
            }else{
                resultString = resultString.trim();
            }
        }
        return resultString;
    }

    public static boolean isHttpUrl(String playUrl){
        boolean result = false;
        try {
            Pattern pattern = Pattern.compile("^(https|http):\\/\\/");
            Matcher matcher = pattern.matcher(playUrl);
            result = matcher.find();
        } catch (Exception  e) {

        }
        return result;
    }
}
