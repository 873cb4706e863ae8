/*
 * Stand-in for the kingcom shark feature client, which no registry serves: sends a feature batch to
 * the backend (SharkServer) and answers whether it was taken.
 */
package kingcom.module.network.shark.client;

import JceStruct.Feature.FeatureInfo;
import JceStruct.Feature.OtherInfo;

import kingcom.module.network.shark.SharkServer;

import java.util.List;

public final class FeatureUploader {
    private static final FeatureUploader INSTANCE = new FeatureUploader();

    public static FeatureUploader getInstance() {
        return INSTANCE;
    }

    public boolean upload(List<FeatureInfo> features, OtherInfo otherInfo) {
        return SharkServer.getInstance().receive(features);
    }
}
