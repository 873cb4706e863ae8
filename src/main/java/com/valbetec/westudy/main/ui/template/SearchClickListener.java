/*
 * Callback, with no arguments, that MainTitleTemplate calls after a search box click has opened
 * the search page.
 */
package com.valbetec.westudy.main.ui.template;

public interface SearchClickListener {
	public void onClick();
}
