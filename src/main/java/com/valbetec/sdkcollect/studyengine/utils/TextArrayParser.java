/*
 * Turns bracketed, comma-separated text into an array of items.
 */
package com.valbetec.sdkcollect.studyengine.utils;

import android.text.TextUtils;

/**
 * a tool for array-like texts parsing
 */

public class TextArrayParser {

    public static String[] parseArray(String tags){
        String[] array = new String[0];

        if(!TextUtils.isEmpty(tags) && tags.length() > 1){
            // Drops the first and last characters and all whitespace, then splits on commas, so
            // "[a, b]" gives a and b. "[]" or a one-character input gives an empty array.
            String split = tags.substring(1, tags.length() - 1).replaceAll("\\s*", "");
            if(!TextUtils.isEmpty(split)){
                array = split.split(",");
            }
        }

        return array;
    }
}
