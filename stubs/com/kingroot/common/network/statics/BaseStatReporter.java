/*
 * Stand-in for the kingroot stat reporter base (com.kingroot.common.network.statics), which no
 * registry serves: a reporter names the sender of its batches.
 */
package com.kingroot.common.network.statics;

public abstract class BaseStatReporter<T> {

    public abstract StatSender<T> getFilter();
}
