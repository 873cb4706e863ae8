/*
 * Holds the StudyServiceManager that getInstance returns, built when this class loads.
 */
package com.valbetec.sdkcollect.studyengine.service;

class ServiceHolder
{
	 static final StudyServiceManager INSTANCE = new StudyServiceManager();
}
