package com.valbetec.westudy.main.ui.view;

import android.text.Editable;

/**
 * Told by DeleteEditText after its text changed, by typing, setText or the delete icon.
 */
public interface TextChangeListener {
    void afterTextChanged(Editable editable);
}
