/*
 * Walks the readability content line by line and turns it into an ordered list of code, picture
 * and text items. Code between an opening and closing code tag is gathered across lines into one
 * code item. Other lines are sorted by HtmlParseUtils.detectImageType into text, image or mixed
 * lines; image URLs also go to pictureUrls and text also goes to plainText. The constructor does
 * all the work and stores the list in returnInfo, and getPictureCount then reports how many
 * pictures were kept.
 */
package com.valbetec.sdkcollect.studyengine.parser.task;

import android.text.TextUtils;

import com.valbetec.sdkcollect.studyengine.parser.KReadability;
import com.valbetec.sdkcollect.studyengine.parser.ParseResult;
import com.valbetec.sdkcollect.studyengine.parser.ParseResult.Item;
import com.valbetec.sdkcollect.studyengine.parser.ParseResult.ItemType;
import com.valbetec.sdkcollect.studyengine.parser.rules.ParseRulesInfo;
import com.valbetec.sdkcollect.studyengine.parser.source.SourceUtils;
import com.valbetec.sdkcollect.studyengine.utils.HtmlParseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ContentBlockParser {
    /**
     * Counts picture items added by the constructor, from both pure-image and mixed lines.
     */
    private int pictureCount = 0;

    public ContentBlockParser(String sourceAppName, List<String> pictureUrls, ArrayList<Item> contentItems, StringBuilder plainText, ParseRulesInfo rules, ParseResult returnInfo, KReadability readability) {
        // Each newline-separated piece is handled on its own, so a tag that spans lines is only
        // ever seen in parts.
        String[] lines = readability.getContent(false).split("\n");
        StringBuilder codeBlock = null;
        boolean inCodeBlock = false;
        for (String line : lines) {
            // The cleaned text is used only for text and mixed lines; the code handling below
            // works on the raw line.
            String text = HtmlParseUtils.cleanContent(line);
            if (!inCodeBlock) {
                Matcher matcher = Pattern.compile("(?i)<code[^>]*>", Pattern.CASE_INSENSITIVE).matcher(line);
                if (matcher.find()) {
                    inCodeBlock = true;
                    String rawText = line;
                    // On the opening line the pre tags and the code open tag are stripped; for
                    // example "<pre><code>x=1</code></pre>" becomes "x=1</code>", the close tag is
                    // then found, and a single code item "x=1" is emitted.
                    rawText = rawText.replaceAll("(?i)<(\\/?)pre[^>]*>", "");
                    rawText = rawText.replaceAll("(?i)<code[^>]*>", "");
                    if (!rawText.trim().isEmpty()) {
                        matcher = Pattern.compile("(?i)<\\/code[^>]*>", Pattern.CASE_INSENSITIVE).matcher(rawText);
                        if (matcher.find()) {
                            rawText = rawText.replaceAll("(?i)<\\/code[^>]*>", "");
                            inCodeBlock = false;
                            contentItems.add(new Item(ItemType.TYPE_CODE, rawText));
                        } else {
                            // Text left on an opening line with no close tag starts the buffer
                            // without the three-space indent that later lines get.
                            if (codeBlock == null) {
                                codeBlock = new StringBuilder();
                            }
                            codeBlock.append(rawText);
                            codeBlock.append("\n");
                        }
                        continue;
                    }
                    // An opening line with nothing left after stripping falls through to the
                    // in-block branch below, which appends an indented blank line.
                    line = rawText;
                }
            }
            if (inCodeBlock) {
                Matcher matcher = Pattern.compile("(?i)<\\/code[^>]*>", Pattern.CASE_INSENSITIVE).matcher(line);
                if (matcher.find()) {
                    if (codeBlock != null) {
                        // 输出累积的代码块
                        String rawText = line;
                        // Only the close tag is removed; any other markup left on the closing line
                        // stays in the code text.
                        rawText = rawText.replaceAll("(?i)<\\/code[^>]*>", "");
                        codeBlock.append("   ").append(rawText).append("\n");
                        contentItems.add(new Item(ItemType.TYPE_CODE, codeBlock.toString()));
                    }
                    // Reset even when no buffer existed, so the next block starts empty.
                    codeBlock = null;
                    inCodeBlock = false;
                    continue;
                } else {
                    // 累积代码行
                    if (codeBlock == null) {
                        codeBlock = new StringBuilder();
                    }
                    codeBlock.append("   ");
                    codeBlock.append(line);
                    codeBlock.append("\n");
                    continue;
                }
            }
            String imageUrl = "";
            // 1: 文本，2: 图片，3: 图文混合
            int contentType = HtmlParseUtils.detectImageType(rules, line);
            if (contentType == 2) {
                // For a pure image line the last absolute URL is taken; failing that, a
                // protocol-relative URL is prefixed with "http:", and a result of just "http:"
                // means nothing was found, so the line is skipped.
                imageUrl = HtmlParseUtils.extractLastUrl(line);
                if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = "http:" + HtmlParseUtils.extractProtocolRelativeUrl(line);
                }
                if (TextUtils.isEmpty(imageUrl) || imageUrl.equals("http:")) {
                    continue;
                }
                // For one specific source, image lines are kept only when they contain "lazys".
                if ("凤凰新闻".equals(sourceAppName) && !line.contains("lazys")) {
                    continue;
                }
            } else if (contentType == 3) {
                // The image tag is cut out of the cleaned text, so any remaining words become a
                // text item after the picture.
                String imgTag = HtmlParseUtils.extractImageTag(text);
                imageUrl = HtmlParseUtils.extractLastUrl(line);
                text = text.replace(imgTag, "");
                if (TextUtils.isEmpty(imageUrl)) {
                    String partialUrl = HtmlParseUtils.extractProtocolRelativeUrl(line);
                    if (!TextUtils.isEmpty(partialUrl)) {
                        imageUrl = "http:" + partialUrl;
                    }
                }
            }
            if (contentType == 2) {
                // Images that SourceUtils treats as default images are dropped and not counted.
                if (!TextUtils.isEmpty(imageUrl) && !SourceUtils.isDefaultImage(imageUrl)) {
                    pictureUrls.add(imageUrl);
                    contentItems.add(new Item(ItemType.TYPE_PICTURE, imageUrl));
                    this.pictureCount++;
                }
            } else if (contentType == 1) {
                if (!TextUtils.isEmpty(text)) {
                    // For one specific source, lines carrying its expand-full-text prompt are
                    // skipped; the transcoding notice on the next check is skipped for any source.
                    if ("腾讯新闻".equals(sourceAppName) && text.contains("点击展开全文")) {
                        continue;
                    }
                    if (text.contains("原网页已经由 ZAKER 转码")) {
                        continue;
                    }
                    contentItems.add(new Item(ItemType.TYPE_TEXT, text));
                    // Text is appended to plainText with no separator between lines.
                    plainText.append(text);
                }
            } else if (contentType == 3) {
                if (!TextUtils.isEmpty(imageUrl) && !SourceUtils.isDefaultImage(imageUrl)) {
                    pictureUrls.add(imageUrl);
                    contentItems.add(new Item(ItemType.TYPE_PICTURE, imageUrl));
                    this.pictureCount++;
                }
                // Mixed lines emit the picture first and then the remaining text.
                if (!TextUtils.isEmpty(text)) {
                    contentItems.add(new Item(ItemType.TYPE_TEXT, text));
                    plainText.append(text);
                }
            }
        }
        // returnInfo receives the same list instance the caller passed in.
        returnInfo.mItemList = contentItems;
    }

    public int getPictureCount() {
        return this.pictureCount;
    }
}
