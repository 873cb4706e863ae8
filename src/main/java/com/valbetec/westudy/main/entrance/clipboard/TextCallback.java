/*
 * Receives the normalized text from ClipboardUtils.process.
 */
package com.valbetec.westudy.main.entrance.clipboard;

public interface TextCallback {

  void onResult(String result);

}
