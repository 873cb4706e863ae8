/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.valbetec.sdkcollect.studyengine.utils;

class EmptyHolder {
}
