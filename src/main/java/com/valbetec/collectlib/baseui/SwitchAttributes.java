/*
 * Reads the switcher styled attributes from XML into public fields: texts, text colours, thumb
 * drawable, bound colour and on/off background colours. fromAttributes starts from the field
 * defaults, overwrites them from the TypedArray, and recycles the array whichever way it returns.
 */
package com.valbetec.collectlib.baseui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.valbetec.sdkcollect.DrawableResources;
import com.valbetec.collectlib.StyleableIds;

public class SwitchAttributes {

    /**
     * An empty string means no label; it stays empty when the matching text attribute is unset.
     */
    public String onText = "";
    public String offText = "";
    /**
     * The colour defaults here repeat the fallbacks passed to getColor below, so a missing
     * attribute leaves the same value either way.
     */
    public int onTextColor = -1;
    public int offTextColor = -1;
    public int thumbRes;
    public int boundColor = -1610612736;
    public int onBackgroundColor = 1713408508;
    public int offBackgroundColor = 1721081517;

    public static SwitchAttributes fromAttributes(Context context, AttributeSet attrs) {
        SwitchAttributes result = new SwitchAttributes();
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.switcher);

        try {
            // When no thumb attribute is given, the selector_switcher drawable is used.
            result.thumbRes = array.getResourceId(StyleableIds.switcher_thumb, DrawableResources.selector_switcher);
            if (result.thumbRes < 0) {
                throw new RuntimeException("Must set the thumb drawable for the switch button");
            } else {
                // -1 marks an unset text attribute, and only ids above 0 are resolved to strings;
                // for example, a missing text_on keeps onText as "".
                int textOnRes = array.getResourceId(StyleableIds.switcher_text_on, -1);
                int textOffRes = array.getResourceId(StyleableIds.switcher_text_off, -1);
                if (textOnRes > 0) {
                    result.onText = context.getResources().getString(textOnRes);
                }

                if (textOffRes > 0) {
                    result.offText = context.getResources().getString(textOffRes);
                }

                result.onTextColor = array.getColor(StyleableIds.switcher_text_on_color, -1);
                result.offTextColor = array.getColor(StyleableIds.switcher_text_off_color, -1);
                result.boundColor = array.getColor(StyleableIds.switcher_bound_color, -1610612736);
                result.onBackgroundColor = array.getColor(StyleableIds.switcher_background_on, 1713408508);
                result.offBackgroundColor = array.getColor(StyleableIds.switcher_background_off, 1721081517);
                return result;
            }
        } catch (Throwable e) {
            return result;
        } finally {
            // finally runs on both return paths, so the array is recycled exactly once.
            array.recycle();
        }

    }
}
