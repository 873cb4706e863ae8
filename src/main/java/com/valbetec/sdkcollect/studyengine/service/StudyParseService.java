/*
 * Android service whose binder is one shared StudyParseStub, used both by binding clients and by
 * in-process callers of getStudyBinder. It also names the Bundle keys that carry parse input,
 * parse output and exchanged items.
 */
package com.valbetec.sdkcollect.studyengine.service;

import android.content.Intent;
import android.os.IBinder;

import com.kingroot.common.framework.service.BaseBinderService;
import com.valbetec.westudy.StudyService;

/**
 * @desc 这是呈现的微服务，具体的服务被搬运到@StudyParseStub里面，仅此而已
 */
public class StudyParseService extends BaseBinderService {

    /**
     * volatile lets the double-checked lock in createBinder hand other threads a fully built stub.
     */
    private static volatile StudyParseStub instance;

    @Override
    protected IBinder getServiceBinder(Intent intent) {
        return createBinder();
    }

    public static StudyService getStudyBinder() {
        return createBinder();
    }

    private static StudyParseStub createBinder() {
        if (instance == null) {
            // The second null check inside the lock keeps two racing threads from each creating a
            // stub.
            synchronized (StudyParseStub.class) {
                if (instance == null) {
                    instance = new StudyParseStub();
                }
            }
        }

        return instance;
    }

    public static String keyParseIn = "key_parse_in";
    public static String keyParseOut = "key_parse_out";
    public static String keyDataItem = "key_data_item";
    public static String keyDataCode = "key_data_code";
}
