/*
 * Holds the single ClipboardHelper, built when this class is first loaded.
 */
package com.valbetec.westudy.main.entrance.clipboard;

class ClipboardHelperHolder {

  static final ClipboardHelper instance = new ClipboardHelper();

}
