/*
 * Holds the single StudyServiceClient, built when this holder class loads.
 */
package com.valbetec.sdkcollect.studyengine.service;

class ParseServiceHolder {
    static final StudyServiceClient INSTANCE = new StudyServiceClient();
}
