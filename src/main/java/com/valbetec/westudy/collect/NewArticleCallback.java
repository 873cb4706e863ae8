/*
 * Receives the updates from markNewArticlesRead and ignores their result, so a failed update goes
 * unreported.
 */
package com.valbetec.westudy.collect;

import com.valbetec.sdkcollect.studyengine.storage.callback.BoolCallback;

class NewArticleCallback implements BoolCallback {

    final ArticleOperator articleOperator;

    NewArticleCallback(ArticleOperator ao){
        articleOperator = ao;
    }

    @Override
    public void onResult(boolean result) {

    }

}
