/*
 * Sets the host field after QCloudConfig's constructor, overriding any inherited value.
 */
package com.valbetec.sdkcollect.qcloud.config;

/** 文智接口的Host配置类
 */
public class QCloudHostConfig extends QCloudConfig {
	public QCloudHostConfig() {
		super();
		// 接口host
		this.host = "wenzhi.api.qcloud.com";
	}
}
