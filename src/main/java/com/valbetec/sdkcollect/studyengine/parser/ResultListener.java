/*
 * Callback interface whose one method receives a ParseResult through onResult.
 */
package com.valbetec.sdkcollect.studyengine.parser;

public abstract interface ResultListener
{
    public abstract void onResult(ParseResult result);
}
