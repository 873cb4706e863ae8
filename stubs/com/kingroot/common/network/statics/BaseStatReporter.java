/*
 * Stand-in for the kingroot stat reporter base (com.kingroot.common.network.statics), which no
 * registry serves: a reporter names the sender of its batches, and each batch handed to it goes
 * to that sender.
 */
package com.kingroot.common.network.statics;

import JceStruct.Feature.OtherInfo;

import java.util.List;

public abstract class BaseStatReporter<T> {

    public abstract StatSender<T> getFilter();

    /** True once the sender has uploaded the batch. */
    public boolean report(List<T> batch, OtherInfo otherInfo) {
        return getFilter().send(batch, otherInfo);
    }
}
