/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.valbetec.sdkcollect.studyengine.export;

class ExportPlaceholder
{

}
