/*
 * Holds the one shared ArticleCloudService, built once when this class is initialized.
 */
package com.valbetec.sdkcollect.studyengine.cloud.sync;

/**
 * ArticleCloudService 单例持有
 */
class ArticleCloudServiceHolder {
    static final ArticleCloudService instance;
    static {
        instance = new ArticleCloudService();
    }
}
