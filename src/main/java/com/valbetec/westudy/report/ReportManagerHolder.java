/*
 * Holds the single ReportManager, created when getInstance first touches this class.
 */
package com.valbetec.westudy.report;

class ReportManagerHolder {
    static final ReportManager instance = new ReportManager();
}
