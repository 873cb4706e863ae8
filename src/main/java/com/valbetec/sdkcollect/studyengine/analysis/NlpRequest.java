package com.valbetec.sdkcollect.studyengine.analysis;

public class NlpRequest {
    public int requestType; //本地请求类型： 0：不请求 1：ContentGrab 2：TextSentiment 3：TextClassify 4：TextKeywords 5：ContentTranscode 6：TextSensitivity

    //ContentGrab：url
    //TextSentiment：content,type
    //TextClassify：title,content,url
    //TextKeywords：title,content,channel
    //ContentTranscode：to_html,url
    //TextSensitivity：type,content


    public String url, title, content, channel;
    /**
     * sentimentType is sent as "type" for both TextSentiment and TextSensitivity, and 0 means
     * unset.
     */
    public int sentimentType;
}
