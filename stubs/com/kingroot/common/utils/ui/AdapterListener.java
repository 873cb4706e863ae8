/*
 * Stand-in for the kingroot adapter listener (com.kingroot.common.utils.ui), which no registry
 * serves: the type of a list adapter's listener.
 */
package com.kingroot.common.utils.ui;

public interface AdapterListener {
}
