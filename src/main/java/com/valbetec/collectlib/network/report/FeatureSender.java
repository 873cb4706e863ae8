/*
 * Sends a batch of FeatureInfo records with their OtherInfo through FeatureUploader. An empty or
 * null list returns false without any upload; otherwise the result is whatever the uploader
 * reports.
 */
package com.valbetec.collectlib.network.report;

import JceStruct.Feature.FeatureInfo;
import JceStruct.Feature.OtherInfo;

import com.kingroot.common.network.statics.StatSender;
import com.kingroot.common.utils.CollectionUtils;

import kingcom.module.network.shark.client.FeatureUploader;

import java.util.List;

class FeatureSender implements StatSender<FeatureInfo> {
    final FeatureReporter owner;

    FeatureSender(FeatureReporter owner) {
        this.owner = owner;
    }

    @Override
    public boolean send(List<FeatureInfo> list, OtherInfo otherInfo) {
        boolean success;

        if (CollectionUtils.isEmpty(list)) {
            success = false;
        } else {
            success = FeatureUploader.getInstance().upload(list, otherInfo);
        }
        return success;
    }
}
