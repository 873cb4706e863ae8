/*
 * Holds the StudyRemoteClient that getInstance returns, built when this holder class loads.
 */
package com.valbetec.sdkcollect.studyengine.service;

/**
 * @desc 静态代理持有类
 */
class ProxyHolder {
    static final StudyRemoteClient INSTANCE = new StudyRemoteClient();
}
