/*
 * Empty package-private class with no fields or methods.
 */
package com.valbetec.sdkcollect.studyengine.parser.web;

class WebConfig {
}
