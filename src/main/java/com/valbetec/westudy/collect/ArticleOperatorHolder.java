/*
 * Holds the single ArticleOperator, created when getInstance first touches this class.
 */
package com.valbetec.westudy.collect;

class ArticleOperatorHolder {

    static final ArticleOperator instance = new ArticleOperator();

}
