/*
 * Stand-in for the Tencent Cloud API SDK's module base (the vendored qcloudapi client, served by
 * no registry): the host a module's requests go to.
 */
package com.valbetec.sdkcollect.qcloud.config;

public class QCloudConfig {
    protected String host;

    public QCloudConfig() {
    }

    public String getHost() {
        return host;
    }
}
