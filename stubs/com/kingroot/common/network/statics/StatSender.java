/*
 * Stand-in for the kingroot stat sender (com.kingroot.common.network.statics), which no registry
 * serves: uploads one batch of stat items.
 */
package com.kingroot.common.network.statics;

import JceStruct.Feature.OtherInfo;

import java.util.List;

public interface StatSender<T> {

    /** True once the batch is uploaded. */
    boolean send(List<T> list, OtherInfo otherInfo);
}
