/*
 * Finishes one retried parse. On any result, even null, it removes the entry from SettingsStore so
 * the receiver will not submit it again. It then reports the URL under the stat for type 0 or type
 * 1, and other types report nothing.
 */
package com.valbetec.westudy.main.entrance.receiver;

import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.sdkcollect.studyengine.parser.ParseParam;
import com.valbetec.sdkcollect.studyengine.parser.ParseResult;
import com.valbetec.sdkcollect.studyengine.parser.ResultListener;
import com.valbetec.westudy.main.entrance.store.SettingsStore;

class ParseCallback implements ResultListener{

  final ParseRetryReceiver owner;
  final String key;
  final int type;

  ParseCallback(ParseRetryReceiver owner, String key, int type) {
    this.owner = owner;
    this.key = key;
    this.type = type;
  }

  @Override
  public void onResult(ParseResult parseResult) {
    SettingsStore.getInstance().remove(key);
    ParseParam pp=null;
    if(parseResult!=null)
      pp=parseResult.mParam;
    // The literal text "null" is reported when the result or its parameter is missing.
    String url="null";
    if(pp!=null)
      url=pp.getUrl();
    if(type==0)
      StatHelper.reportAsync(393029, new String[]{url});
    else if(type==1)
      StatHelper.reportAsync(393031, new String[]{url});
  }
}
