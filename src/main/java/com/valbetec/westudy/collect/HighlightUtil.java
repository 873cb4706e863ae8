package com.valbetec.westudy.collect;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.kingroot.common.utils.app.AppContext;
import com.valbetec.mz.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：关键字高亮设置
 */
public class HighlightUtil {
    /**
     * The color is resolved once, when the class loads. Context.getColor needs API level 23.
     */
    final private static int highlightColor = AppContext.get().getColor(R.color.search_highlight_color);
    /**
     * keyword is matched as plain text, so characters like '.' or '(' match themselves. Each match
     * gets its own span.
     */
    public static SpannableStringBuilder highlight(String keyword, String origin) {
        SpannableStringBuilder style = new SpannableStringBuilder(origin);
        Matcher m = Pattern.compile(Pattern.quote(keyword)).matcher(origin);
        while(m.find()) {
            style.setSpan(new ForegroundColorSpan(highlightColor), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }
}
