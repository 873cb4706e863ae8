package com.valbetec.sdkcollect.studyengine.parser.source;

import java.util.HashMap;

/**
 * Maps a source name to the CSS selector of its article title. TitleResolver uses it when the
 * page gives no usable title and the source name stood in for it.
 */
final class TitleSelectorMap extends HashMap<String, String> {

    TitleSelectorMap() {
        put("微信", "#activity-name");
        put("知乎", "h1");
        put("知乎日报", "h1");
        put("简书", "h1");
        put("今日头条", "h1");
        put("36氪", "h1");
        put("虎嗅", "h1");
        put("爱范儿", "h1");
    }
}
