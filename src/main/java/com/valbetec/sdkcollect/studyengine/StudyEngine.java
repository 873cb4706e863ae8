package com.valbetec.sdkcollect.studyengine;

import com.valbetec.sdkcollect.studyengine.parser.DataItemListener;
import com.valbetec.sdkcollect.studyengine.parser.ParseParam;
import com.valbetec.sdkcollect.studyengine.parser.ResultListener;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;

/**
 * 定义文章解析后台的接口
 */
interface StudyEngine
{
    /**
     * 解析文章
     *
     * @param param          解析接口的参数
     * @param resultListener 解析结果回调
     * @param dataListener   数据监听者
     */
    void parse(ParseParam param, ResultListener resultListener, DataItemListener dataListener);

    /**
     * @return 存储管理器
     */
    StorageManager getStorage();
}
