/*
 * Holds three static lookup maps that are all built when the class first initializes, so even
 * reading sourceNames also loads every icon through AppContext.
 */
package com.valbetec.sdkcollect.studyengine.parser.source;

import android.graphics.drawable.Drawable;

import java.util.Map;

public class SourceConstants {
    /**
     * 获得应用名映射
     */
    public static final Map<String, String> sourceNames = new SourceNameMap();
    /**
     * 获得来源标题选择器映射
     */
    public static final Map<String, String> titleSelectors = new TitleSelectorMap();

    public static final Map<String, Drawable> sourceIcons = new SourceIconMap();
}
