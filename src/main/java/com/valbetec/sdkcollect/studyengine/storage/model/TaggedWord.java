package com.valbetec.sdkcollect.studyengine.storage.model;

/**
 * 带标签的单词
 */
public class TaggedWord {
    public String word;
    public String[] tags;
    /**
     * Set by neither constructor; stays null unless assigned directly.
     */
    public String source;

    public TaggedWord(String word, String[] tags){
        this.word = word;
        this.tags = tags;
    }
    public TaggedWord(){}
}
