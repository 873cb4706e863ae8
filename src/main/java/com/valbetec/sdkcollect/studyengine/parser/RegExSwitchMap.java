package com.valbetec.sdkcollect.studyengine.parser;

// Maps the RegEx pattern constants to switch case indices
class RegExSwitchMap {

    /**
     * The array is sized by the enum's value count so every ordinal has a slot. Constants not
     * listed below stay 0.
     */
    static final int[] $SwitchMap$com$valbetec$sdkcollect$studyengine$parser$KReadability$Patterns$RegEx = new int[KReadability$Patterns$RegEx.values().length];

    static {
        // Each entry is guarded on its own. If a constant is missing at run time, the
        // NoSuchFieldError skips only that slot instead of failing class initialization. Indices 1
        // to 6 must stay matched with the switch that reads this table.
        try {
            $SwitchMap$com$valbetec$sdkcollect$studyengine$parser$KReadability$Patterns$RegEx[KReadability$Patterns$RegEx.UNLIKELY_CANDIDATES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$valbetec$sdkcollect$studyengine$parser$KReadability$Patterns$RegEx[KReadability$Patterns$RegEx.OK_MAYBE_ITS_A_CANDIDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$valbetec$sdkcollect$studyengine$parser$KReadability$Patterns$RegEx[KReadability$Patterns$RegEx.POSITIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$valbetec$sdkcollect$studyengine$parser$KReadability$Patterns$RegEx[KReadability$Patterns$RegEx.NEGATIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$valbetec$sdkcollect$studyengine$parser$KReadability$Patterns$RegEx[KReadability$Patterns$RegEx.DIV_TO_P_ELEMENTS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$valbetec$sdkcollect$studyengine$parser$KReadability$Patterns$RegEx[KReadability$Patterns$RegEx.VIDEO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }

}
