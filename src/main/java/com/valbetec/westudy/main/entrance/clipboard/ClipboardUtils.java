/*
 * Wraps the URL extraction used by the clipboard code.
 */
package com.valbetec.westudy.main.entrance.clipboard;

import android.text.TextUtils;

import com.valbetec.sdkcollect.studyengine.utils.HtmlParseUtils;

public class ClipboardUtils {

  /**
   * Does nothing for null or empty input. Otherwise it passes the normalized result to the
   * callback unchecked, so receivers such as ClipboardOpener test it for emptiness themselves.
   */
  public static void process(String origin, TextCallback callback) {
    if (!TextUtils.isEmpty(origin)) {
      String result = normalize(origin);
      if (null != callback) {
        callback.onResult(result);
      }
    }
  }


  public static String normalize(String origin) {
    return HtmlParseUtils.extractUrl(origin);
  }

}
