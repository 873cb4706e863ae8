/*
 * Callback for a chosen popup row, given the row's layout and position.
 */
package com.valbetec.westudy.main.ui.popup;

import android.view.View;

public interface PopupItemSelectListener
{
  public abstract void onItemSelected(View view, int position);
}
