/*
 * Builds the single SyncManager when this class is first loaded, on the first getInstance call.
 */
package com.valbetec.sdkcollect.studyengine.utils;

/**
 * lazy holder
 */
class SyncManagerHolder {
    static final SyncManager instance = new SyncManager();
}
