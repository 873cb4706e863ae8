/*
 * Offers a static check on a URL string, callable without creating an instance.
 */
package com.valbetec.sdkcollect.studyengine.validator;

/**
 * 负责校验参数
 */
public class ParamValidator
{
    public static boolean isValid(String url)
    {
        // TODO 暂无校验，直接返回是合法的
        return true;
    }
}
