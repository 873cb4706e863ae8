/*
 * Builds the single PrefsStore when this class is first loaded, on the first getInstance call.
 */
package com.valbetec.sdkcollect.studyengine.utils;

/**
 * lazy holder
 */
class PrefsStoreHolder {
    static final PrefsStore instance = new PrefsStore();
}
