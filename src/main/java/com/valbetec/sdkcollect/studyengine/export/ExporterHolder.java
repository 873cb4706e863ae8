/*
 * Holds the shared HtmlExporter, created when this class first loads.
 */
package com.valbetec.sdkcollect.studyengine.export;

/**
 * HtmlExporter的Holder类
 */
class ExporterHolder
{
    final static HtmlExporter instance = new HtmlExporter();
}
