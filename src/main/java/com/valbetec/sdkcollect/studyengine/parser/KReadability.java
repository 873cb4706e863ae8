/*
 * Extracts a page's main article with a Readability-style pass. getContent calls grabArticle on a
 * fresh clone of the parsed document. grabArticle strips scripts and forms and prunes unlikely
 * nodes. It then scores the parents and grandparents of long paragraphs, scales each score by link
 * density, and gathers the winning element with any siblings that qualify. When pruning leaves
 * under 250 characters, a second pass without pruning is tried and the longer text wins.
 * appendLines then flattens the chosen element into lines, and getArticle caches the title on its
 * first call.
 */
package com.valbetec.sdkcollect.studyengine.parser;

import com.valbetec.sdkcollect.studyengine.utils.StudyStatRecorder;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Selector;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Readability (the Arc90 algorithm) on jsoup: finds the element that holds a page's article and
 * gives its content back one block per line, as ContentBlockParser reads it: a paragraph as
 * {@code <p>text</p>}, a picture as its own {@code <img>} line, the inside of a {@code <pre>}
 * (its {@code <code>} block) with its own line breaks and a blockquote between its tag lines. Stage 4 of the tracker slot records
 * whether any content was found.
 */
public class KReadability {

    public static class Patterns {
        /**
         * Each pattern is compiled once, case-insensitive, and find matches anywhere in the text,
         * so a class like "left-sidebar" hits UNLIKELY_CANDIDATES through "sidebar".
         */
        public enum RegEx {
            UNLIKELY_CANDIDATES("combx|comment|community|disqus|extra|foot|header|menu|remark|rss|shoutbox|sidebar|sponsor|ad-break|agegate|pagination|pager|popup|tweet|twitter"),
            /**
             * Rescues an unlikely match: "comment-body" matches "comment" but also "body", so that
             * element is kept.
             */
            OK_MAYBE_ITS_A_CANDIDATE("and|article|body|column|main|shadow"),
            POSITIVE("article|body|content|entry|hentry|main|page|pagination|post|text|blog|story"),
            NEGATIVE("combx|comment|com-|contact|foot|footer|footnote|masthead|media|meta|outbrain|promo|related|scroll|shoutbox|sidebar|sponsor|shopping|tags|tool|widget"),
            /**
             * Tested against a div's inner HTML: any opening tag from this list means the div
             * holds block content and keeps its tag.
             */
            DIV_TO_P_ELEMENTS("<(a|blockquote|dl|div|img|ol|p|pre|table|ul)"),
            /**
             * Only object or embed elements whose outer HTML links to these hosts survive in the
             * content.
             */
            VIDEO("https?://(www\\.)?(youtube|vimeo)\\.com");

            private final Pattern pattern;

            RegEx(String regex) {
                pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            }

            public boolean find(String text) {
                return pattern.matcher(text).find();
            }
        }
    }

    public static class Article {
        private final String title;

        Article(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Used only with matches(), so a tag counts as a block only when its whole name is listed;
     * span, a or b stay inline.
     */
    private static final Pattern BLOCK = Pattern.compile("address|article|aside|blockquote|center|dd|details|div|dl|dt|figcaption|figure|footer|form|h[1-6]|header|hr|img|li|main|nav|ol|p|pre|section|table|tbody|td|tfoot|th|thead|tr|ul");

    private final Document document;
    private final StudyStatRecorder tracker;
    private final int slot;
    /** 1 for a WeChat article, whose text is the #js_content element. */
    private int sourceType;
    /**
     * Filled on the first getArticle call and reused afterwards.
     */
    private Article article;

    public KReadability(String html, StudyStatRecorder tracker, int slot) {
        // No base URI is given, so absUrl in grabArticle yields an empty string for relative image
        // links, and their src is left as written.
        this(Jsoup.parse(html), tracker, slot);
    }

    public KReadability(Document document, StudyStatRecorder tracker, int slot) {
        this.document = document;
        this.tracker = tracker;
        this.slot = slot;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /** The page title: the title tag, else og:title, else the first h1. */
    public Article getArticle() {
        if (article == null) {
            String title = document.title();
            // The og:title check runs only for a missing or empty title tag; an og meta that is
            // present but empty gives "", and the h1 is then not tried.
            if (title.isEmpty()) {
                Element og = document.selectFirst("meta[property=og:title]");
                title = og != null ? og.attr("content").trim() : selectText("h1").trim();
            }
            article = new Article(title);
        }
        return article;
    }

    /** The text of the first element the selector matches; "" when none does or it is invalid. */
    public String selectText(String css) {
        // selectFirst throws SelectorParseException on malformed CSS, which is caught below.
        try {
            Element element = document.selectFirst(css);
            return element != null ? element.text() : "";
        } catch (Selector.SelectorParseException e) {
            return "";
        }
    }

    /**
     * The article content, one block per line. Unlikely candidates (comments, sidebars, ...) are
     * dropped first unless keepUnlikely; when that leaves under 250 characters of text the page is
     * read again with them.
     */
    public String getContent(boolean keepUnlikely) {
        Element root = grabArticle(keepUnlikely);
        // Example: the pruned pass yields 120 characters and the full pass 900, so the full pass
        // is used; if the full pass is no longer, the first result stays.
        if (!keepUnlikely && root.text().length() < 250) {
            Element all = grabArticle(true);
            if (all.text().length() > root.text().length()) {
                root = all;
            }
        }
        StringBuilder lines = new StringBuilder();
        appendLines(root, lines);
        if (lines.length() > 0) {
            // Non-empty output records stage 4 plainly; empty output records it with the flag set.
            tracker.record(slot, 4, 0);
        } else {
            tracker.recordWithFlag(slot, 4, 0x10000, true);
        }
        return lines.toString();
    }

    private Element grabArticle(boolean keepUnlikely) {
        // Work happens on a clone, so removals and div-to-p renames never reach the held document
        // and getContent can run this twice.
        Document doc = document.clone();
        // Pretty printing would add line breaks and indentation; appendLines keeps newlines only
        // inside pre and turns the rest into spaces.
        doc.outputSettings().prettyPrint(false);
        // Removed before scoring so script and style text never counts toward paragraph lengths.
        doc.select("script,style,link,noscript,iframe,form").remove();
        Element body = doc.body();
        // The WeChat shortcut returns #js_content as it stands, skipping scoring, link pruning and
        // image URL rewriting.
        Element wx = sourceType == 1 ? body.getElementById("js_content") : null;
        if (wx != null) {
            return wx;
        }
        // getAllElements is a list taken up front, so it still holds descendants of elements
        // removed earlier in the loop.
        for (Element e : body.getAllElements()) {
            // A detached subtree no longer reaches a Document, so descendants of removed elements
            // are skipped.
            if (e == body || e.ownerDocument() == null) {
                continue;
            }
            String match = e.className() + " " + e.id();
            if (!keepUnlikely && Patterns.RegEx.UNLIKELY_CANDIDATES.find(match)
                    && !Patterns.RegEx.OK_MAYBE_ITS_A_CANDIDATE.find(match)) {
                e.remove();
            } else if (e.tagName().equals("div") && !Patterns.RegEx.DIV_TO_P_ELEMENTS.find(e.html())) {
                e.tagName("p");
            }
        }

        // each paragraph scores its parent fully and its grandparent by half
        Map<Element, Double> scores = new IdentityHashMap<Element, Double>();
        for (Element p : body.select("p,pre,td")) {
            String text = p.text();
            // Text under 25 characters adds nothing to any score.
            if (text.length() < 25) {
                continue;
            }
            // Example: 250 characters with 3 commas, ASCII or full-width, split into 4 pieces,
            // giving 1 + 4 + min(2, 3) = 7; the parent gets 7 and the grandparent 3.5.
            double score = 1 + text.split("[,，]").length + Math.min(text.length() / 100, 3);
            Element parent = p.parent();
            addScore(scores, parent, score);
            addScore(scores, parent != null ? parent.parent() : null, score / 2);
        }
        Element top = null;
        double best = 0;
        for (Map.Entry<Element, Double> candidate : scores.entrySet()) {
            // Example: a raw score of 20 with a quarter of its text in links ranks as 15.
            double score = candidate.getValue() * (1 - linkDensity(candidate.getKey()));
            // On equal scores the first entry in IdentityHashMap's unspecified iteration order is
            // kept.
            if (top == null || score > best) {
                top = candidate.getKey();
                best = score;
            }
        }
        // No paragraph reached 25 characters, or the body itself won, so the whole cleaned body is
        // used.
        if (top == null || top == body) {
            return body;
        }

        // siblings that score well, or read like article paragraphs, join the top candidate
        List<Element> siblings = new ArrayList<Element>(top.parent().children());
        Element content = body.appendElement("div");
        for (Element sibling : siblings) {
            Double score = scores.get(sibling);
            String text = sibling.text();
            double links = linkDensity(sibling);
            // Example: with best 60 the bar is max(10, 12) = 12. A p without a score joins if it
            // has over 80 characters and under 25% link text, or has no links and contains a . or
            // 。 followed by a space or the end.
            if (sibling == top || score != null && score * (1 - links) >= Math.max(10, best * 0.2)
                    || sibling.tagName().equals("p") && (text.length() > 80 && links < 0.25
                    || text.length() > 0 && links == 0 && text.matches(".*[.。](\\s|$).*"))) {
                content.appendChild(sibling);
            }
        }
        for (Element e : content.select("object,embed")) {
            if (!Patterns.RegEx.VIDEO.find(e.outerHtml())) {
                e.remove();
            }
        }
        // Applied after scoring: nested lists, tables or divs with a negative class weight or more
        // than half link text are dropped from the result.
        for (Element e : content.select("div,ul,ol,table")) {
            if (classWeight(e) < 0 || linkDensity(e) > 0.5) {
                e.remove();
            }
        }
        for (Element img : content.select("img[src]")) {
            String src = img.absUrl("src");
            if (!src.isEmpty()) {
                img.attr("src", src);
            }
        }
        return content;
    }

    /** Blocks become lines; runs of text and inline tags between them become paragraphs. */
    private static void appendLines(Element container, StringBuilder out) {
        // Collects text nodes and inline elements until the next block flushes them as one
        // paragraph.
        StringBuilder inline = new StringBuilder();
        for (Node node : container.childNodes()) {
            Element e = node instanceof Element ? (Element) node : null;
            if (e == null || !BLOCK.matcher(e.tagName()).matches()) {
                inline.append(node.outerHtml());
                continue;
            }
            appendParagraph(inline.toString(), out);
            inline.setLength(0);
            String tag = e.tagName();
            // img, pre and h1 go out raw on their own line; pre gives its inner HTML with newlines
            // intact, and the others have newlines turned into spaces.
            if (tag.equals("img") || tag.equals("pre") || tag.equals("h1")) {
                out.append(tag.equals("pre") ? e.html() : e.outerHtml().replace('\n', ' ')).append('\n');
            } else if (tag.equals("blockquote")) {
                out.append("<blockquote>\n");
                appendLines(e, out);
                out.append("</blockquote>\n");
            } else if (hasBlockChild(e)) {
                appendLines(e, out);
            } else {
                appendParagraph(e.html(), out);
            }
        }
        appendParagraph(inline.toString(), out);
    }

    private static boolean hasBlockChild(Element e) {
        for (Element child : e.children()) {
            if (BLOCK.matcher(child.tagName()).matches()) {
                return true;
            }
        }
        return false;
    }

    private static void appendParagraph(String html, StringBuilder out) {
        // Tags and &nbsp; are stripped only for this test, so "<br>&nbsp;" or "<b> </b>" add
        // nothing, while kept paragraphs keep their markup.
        if (!html.replaceAll("<[^>]*>|&nbsp;", "").trim().isEmpty()) {
            out.append("<p>").append(html.replace('\n', ' ').trim()).append("</p>\n");
        }
    }

    private static void addScore(Map<Element, Double> scores, Element e, double add) {
        // The html root is never scored, and a missing grandparent is ignored.
        if (e == null || e.tagName().equals("html")) {
            return;
        }
        Double score = scores.get(e);
        scores.put(e, (score != null ? score : initialScore(e)) + add);
    }

    private static double initialScore(Element e) {
        String tag = e.tagName();
        // Example: a div with class "post-content" starts at 5 + 25 = 30, while an li in a
        // "related" box starts at -3 - 25 = -28.
        double score = tag.equals("div") ? 5
                : tag.matches("pre|td|blockquote") ? 3
                : tag.matches("address|ol|ul|dl|dd|dt|li|form") ? -3
                : tag.matches("h[1-6]|th") ? -5 : 0;
        return score + classWeight(e);
    }

    private static int classWeight(Element e) {
        String match = e.className() + " " + e.id();
        int weight = 0;
        // Both checks can hit: "main-footer" matches "foot" and "main", which nets 0.
        if (Patterns.RegEx.NEGATIVE.find(match)) {
            weight -= 25;
        }
        if (Patterns.RegEx.POSITIVE.find(match)) {
            weight += 25;
        }
        return weight;
    }

    private static double linkDensity(Element e) {
        int length = e.text().length();
        // Empty text counts as no links, which keeps the division below from dividing by zero.
        if (length == 0) {
            return 0;
        }
        int links = 0;
        for (Element a : e.select("a")) {
            links += a.text().length();
        }
        // Example: 200 characters with 50 inside anchors gives 0.25.
        return (double) links / length;
    }
}
