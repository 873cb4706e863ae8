/*
 * Supplies FeatureSender as the sender that the BaseStatReporter base uses to transmit FeatureInfo
 * batches.
 */
package com.valbetec.collectlib.network.report;

import JceStruct.Feature.FeatureInfo;

import com.kingroot.common.network.statics.BaseStatReporter;
import com.kingroot.common.network.statics.StatSender;

public class FeatureReporter extends BaseStatReporter<FeatureInfo> {

    private StatSender<FeatureInfo> filter = new FeatureSender(this);

    @Override
    public StatSender<FeatureInfo> getFilter() {
        return filter;
    }

}
