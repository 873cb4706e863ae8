/*
 * Pairs a class number with a confidence value and orders instances by ascending confidence, so a
 * sort puts the least confident class first.
 */
package com.valbetec.sdkcollect.studyengine.analysis;

import android.support.annotation.NonNull;

public class ClassConfidence implements Comparable{
    public int classNum;
    public double confidence;

    @Override
    public int compareTo(Object another) {
        ClassConfidence classConfidence = (ClassConfidence) another;
        return this.compareByConfidence(classConfidence);
    }

    @Override
    public String toString() {
        return "mClassNum = " + this.classNum + " , mConf = " + this.confidence;
    }
    /**
     * Returns 1, 0 or -1 from the sign of the difference, so 0.8 against 0.3 gives 1. A NaN
     * confidence gives -1.
     */
    public int compareByConfidence(@NonNull ClassConfidence another){
        double diff = this.confidence - another.confidence;
       return  (diff > 0) ? 1 : ((diff == 0) ? 0: -1);
    }
}
