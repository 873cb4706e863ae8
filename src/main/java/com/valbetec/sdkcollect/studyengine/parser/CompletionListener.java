/*
 * Callback interface whose one method, onComplete, takes no arguments and returns nothing.
 */
package com.valbetec.sdkcollect.studyengine.parser;

public abstract interface CompletionListener
{
    public abstract void onComplete();
}
