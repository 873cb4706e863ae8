/*
 * Builds one sync outcome and sends its code, message, success flag and source as strings in a
 * stat event.
 */
package com.valbetec.sdkcollect.studyengine.cloud.sync;

import com.valbetec.collectlib.network.report.StatHelper;

/**
 * 同步结果上报
 */

public class SyncResultReport {

  private int errorCode = 1000;
  private String errorMessage;
  private int success = 1;
  private String source;


  public SyncResultReport(String source) {
    this.source = source;
  }

  public SyncResultReport setError(String message) {
    // A null message raises the code by one, to at most 1002, while no failure is recorded. A
    // message marks failure and freezes the code.
    if (message == null) {
      if (errorCode < 1002 && success == 1) {
        errorCode++;
      }
    } else {
      errorMessage = message;
      success = 0;
    }
    return this;
  }

  public void report() {
    StatHelper.reportAsync(393052, new String[]{
        String.valueOf(errorCode), errorMessage, String.valueOf(success), source
    });
  }
}
