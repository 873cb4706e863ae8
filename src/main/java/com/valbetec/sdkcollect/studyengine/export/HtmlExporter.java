/*
 * Writes collected articles as standalone HTML files in an app-private directory, one file per
 * DataItem, named from its mTime. exportAll filters the list and calls writeHtml, which has
 * buildDocument join a head, title, app line, body and tag line. The body is built first because
 * it records whether any code block appeared, and that flag picks the paragraph alignment in the
 * head. getFilePath, getFileUrl and deleteFile rebuild the same path from mTime.
 */
package com.valbetec.sdkcollect.studyengine.export;

import android.text.TextUtils;

import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.utils.IoUtils;
import com.valbetec.sdkcollect.studyengine.parser.ParseResult;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 导出工具，将DataItem导出为HTML文件
 */
public class HtmlExporter
{
    /**
     * Resolved once when the class loads, so FrameworkContext must already hold a context by then;
     * files go in a .sc subfolder of the app's files directory.
     */
    private static final String exportDir = FrameworkContext.getContext().getFilesDir() + File.separator + ".sc";
    /**
     * Matches opening or closing td, tr or tbody tags as whole words, so a text item holding bare
     * table rows is inserted without a paragraph wrapper.
     */
    private static final Pattern ROW_TAG = Pattern.compile("</?(td|tr|tbody)\\b");

    HtmlExporter()
    {

    }

    public static HtmlExporter getInstance()
    {
        return ExporterHolder.instance;
    }

    public void exportAll(List<DataItem> list)
    {
        if (list == null || list.isEmpty())
            return;

        File dir = new File(exportDir);
        if (!dir.exists())
            dir.mkdirs();

        for (DataItem item : list)
        {
            // Two items with the same mTime map to one file, and the exists check below then keeps
            // whichever was exported first.
            File file = new File(exportDir, item.mTime + ".html");
            if (item.mItemList == null || item.mItemList.isEmpty())
                continue;

            String content = item.mItemList.toString();
            // Existing files are never overwritten, so a re-export skips items already on disk;
            // any item whose list text contains ParseFailed is left out.
            if (file.exists() || TextUtils.isEmpty(content) || content.contains("ParseFailed"))
                continue;

            writeHtml(file, item);
        }
    }

    /* 将DataItem写入文件中 */
    private void writeHtml(File file, DataItem item)
    {
        String content = buildDocument(item);
        BufferedWriter bos = null;
        try
        {
            file.createNewFile();
            bos = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, false)));
            bos.write(content + "\r\n");
            bos.flush();
        } catch (Exception e)
        {
            // Removes a partly written file so that the next exportAll sees it as missing and
            // writes it again.
            file.delete();
        } finally
        {
            IoUtils.closeQuietly(bos);
        }
    }

    private String buildHead(boolean isLeft)
    {
        return "<head>" +
                "\t<style type=\"text/css\">" +
                "\t img{margin-bottom:5px;width:auto;max-width:100%;}" +
                "\t body{padding-left:10px;padding-right:10px;margin-top:14px;margin-bottom:30px;background-color:#ffffff}" +
                "\t blockquote {background:#f8f9fa;border-left: 6px solid #4cb050; margin: 1em 0px; padding: 0.1em 10px;}" +
                "\t blockquote:before {color:#ccc;font-size:4em;line-height:160%; vertical-align: -0.4em;}" +
                "\t h1.title{color:#2d3136;font-size:23px;margin-top:25px;line-height:130%}" +
                "\t h1{color:#2d3136;font-size:18px;text-align:justify;text-justify:inter-ideograph;line-height:160%;width:100%}" +
                "\t p.appname{color:#c0c0c0;font-size:14px;margin-bottom:30px;margin-top:2px}" +
                "\t p.content{font-size:17px;" + (isLeft ? "text-align:left;" : "text-align:justify;") + "text-justify:inter-ideograph;line-height:160%;" + "width:100%}" +
                "\t p.keywords{color:#bbbbbb;font-size:14px;margin-bottom:30px;margin-top:1px}" +
                "\t pre{overflow-x:scroll;font-size:14px;background-color:#f8f9fa}" +
                "\t </style>" +
                "</head>";
    }

    /* 根据Item拼装HTML中的Document部分 */
    private String buildDocument(DataItem item)
    {
        // One-element array acting as an out-parameter that buildBody sets to true when it emits a
        // pre block.
        boolean[] hadCode = new boolean[]{false};
        String body = buildBody(item, hadCode);

        // Title and app name are HTML-encoded, but text items in the body go in as raw HTML; a
        // null title encodes as the text null via String.valueOf.
        return "<!--?xml version=\"1.0\" encoding=\"UTF-8\"?-->\n" + "<html>\n" + buildHead(hadCode[0]) + "<body>" + "\t<h1 class=\"title\">" + encode(item.mTitle) + " </h1>" + buildAppHeader(item) + body + buildTags(item) + "\n\n</body>" + "</html>";
    }

    private static String encode(Object value)
    {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    private String buildAppHeader(DataItem item)
    {
        return item == null ? "\t" : "<p class=\"appname\">&nbsp;" + item.getTimeFormByMin() + " &nbsp;&nbsp;&nbsp;" + encode(item.mAppName) + "</p>";
    }

    /* 构造关键词 */
    private String buildTags(DataItem item)
    {
        String html = "\t\t ";
        // With no tags the result is a whitespace placeholder; otherwise each encoded tag is
        // followed by three non-breaking spaces, e.g. tags a and b give a keywords paragraph
        // holding a&nbsp;&nbsp;&nbsp;b&nbsp;&nbsp;&nbsp;.
        if (item.mTags != null && 0 != item.mTags.length)
        {
            html = "<p class=\"keywords\">";
            for (String tag : item.mTags)
            {
                html += encode(tag) + "&nbsp;&nbsp;&nbsp;";
            }
            html += "</p>";
        }
        return html;
    }

    private String buildBody(DataItem item, boolean[] hadCode)
    {
        String result = "";
        List<ParseResult.Item> rawData = item.mItemList;
        if (rawData.isEmpty())
        {
            result = "\t";
        } else
        {
            // Items whose app name equals this fixed string use a separate template that never
            // sets hadCode, so those pages keep justified text.
            if (TextUtils.equals(item.mAppName, "一点资讯"))
            {
                result = buildYidianBody(rawData);
            } else
            {
                for (ParseResult.Item entity : rawData)
                {
                    if (entity.mType == ParseResult.ItemType.TYPE_PICTURE)
                    {
                        result += "<div style=\"text-align:center;\"> <img src=\"" + encode(entity.mData) + "\" /> </div>";
                    } else if (entity.mType == ParseResult.ItemType.TYPE_TEXT)
                    {
                        String data = (String) entity.mData;
                        if (!TextUtils.isEmpty(data))
                        {
                            // Text that already holds a table keeps its markup; only the first
                            // opening table tag is replaced, e.g. <table class="x"> becomes <table
                            // border="1" cellspacing="0" cellpadding="0">.
                            if (data.contains("<table"))
                            {
                                data = data.replaceFirst("<table[^>]*>", "<table border=\"1\" cellspacing=\"0\" cellpadding=\"0\">");
                                result += data;
                            } else if (ROW_TAG.matcher(data).find())
                            {
                                data = "\t\t" + data + "\t ";
                                result += data;
                            } else
                            {
                                // Any other non-empty text becomes one content paragraph; empty
                                // text items are dropped.
                                data = "\t<p class=\"content\">" + data + "</p>";
                                result += data;
                            }
                        }

                    } else if (entity.mType == ParseResult.ItemType.TYPE_CODE)
                    {
                        String data = (String) entity.mData;
                        if (!TextUtils.isEmpty(data))
                        {
                            data = "\n<pre><code>\n" + data + "\n</code></pre>\n";
                            result += data;
                            // Marks that a code block was written, so the head switches p.content
                            // to left alignment.
                            hadCode[0] = true;
                        }
                    }

                }
            }


        }
        return result;
    }

    /* 一点资讯模版解析 */
    private String buildYidianBody(List<ParseResult.Item> rawData)
    {
        String result = "";
        for (ParseResult.Item entity : rawData)
        {
            if (entity.mType == ParseResult.ItemType.TYPE_PICTURE)
            {
                result += "<div style=\"text-align:center;\"> <img src=\"" + encode(entity.mData) + "\" /> </div>";
            } else if (entity.mType == ParseResult.ItemType.TYPE_TEXT)
            {
                String data = (String) entity.mData;
                if (!TextUtils.isEmpty(data))
                {
                    // Site-relative channel links are made absolute because the exported page is
                    // loaded from a local file; replace rewrites every /channel occurrence in the
                    // text, not just the href.
                    if (data.contains("<a href=\"/channel"))
                    {
                        data = data.replace("/channel", "http://www.yidianzixun.com/channel");
                    }
                    data = "\t<p class=\"content\">" + data + "</p>";
                    result += data;
                }

            }

        }
        return result;
    }

    // ----------------------------------------------------------------------------
    public String getFilePath(DataItem item)
    {
        // Must produce the same name exportAll uses, mTime plus .html, or lookups and deletes will
        // miss the file.
        return exportDir + File.separator + item.mTime + ".html";
    }

    public String getFileUrl(DataItem item)
    {
        return "file://" + exportDir + File.separator + item.mTime + ".html";
    }

    public void deleteFile(DataItem item)
    {
        File file = new File(getFilePath(item));
        if (file.exists())
        {
            file.delete();
        }
    }
}
