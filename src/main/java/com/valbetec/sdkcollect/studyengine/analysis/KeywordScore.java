/*
 * Pairs a keyword with a score and orders instances by descending score, the reverse of
 * ClassConfidence, so a sort puts the highest score first.
 */
package com.valbetec.sdkcollect.studyengine.analysis;

import android.support.annotation.NonNull;

public class KeywordScore implements Comparable{
    public String keyword;
    public double score;
    @Override
    public int compareTo(Object another) {
        KeywordScore keywordScore = (KeywordScore) another;
        return this.compareByScore(keywordScore);
    }

    @Override
    public String toString() {
        return "mKeyword = " + this.keyword + " , mScore = " + this.score;
    }
    public int compareByScore(@NonNull KeywordScore another) {
        double diff = this.score - another.score;
       // A score of 0.9 against 0.5 gives -1, so 0.9 comes first. A NaN difference gives 1.
       return  (diff > 0)  ? -1 : ((diff == 0 )) ? 0: 1 ;
    }
}
