package com.valbetec.sdkcollect.studyengine.storage.model;

/**
 * 带来源的标签词
 */
public class TaggedWordWithSource {
    public String word;
    public String source;
    public String[] tags;

    /**
     * Leaves source null; use the three-argument constructor when the origin is known.
     */
    public TaggedWordWithSource(String word, String[] tags){
        this.word = word;
        this.tags = tags;
    }

    public TaggedWordWithSource(String source, String word, String[] tags){
        this.source = source;
        this.word = word;
        this.tags = tags;
    }

    public TaggedWordWithSource(){}
}
