/*
 * Turns one delivered page into a stored DataItem. parse accepts only the first delivery and uses
 * the domain rule to choose between a full parse and a placeholder item. It resolves source name
 * and title through helper classes, extracts media and text blocks, gets a top class and keywords
 * from a remote classifier, and hands the ParseResult to the listener. The result then becomes a
 * DataItem that gets the installed package whose label matches the source name, the user id and a
 * content flag. It is saved with a SaveResultCallback that closes the stats and notifies
 * listeners. The caller's index is the tracker slot throughout.
 */
package com.valbetec.sdkcollect.studyengine.parser.task;

import android.os.RemoteException;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.valbetec.collectlib.network.report.StatHelper;
import com.valbetec.sdkcollect.studyengine.parser.KReadability;
import com.valbetec.sdkcollect.studyengine.parser.ParseParam;
import com.valbetec.sdkcollect.studyengine.parser.ParseResult;
import com.valbetec.sdkcollect.studyengine.parser.rules.ParseRulesInfo;
import com.valbetec.sdkcollect.studyengine.parser.rules.RuleRepository;
import com.valbetec.sdkcollect.studyengine.storage.DataItem;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;
import com.valbetec.sdkcollect.studyengine.storage.StorageUtils;
import com.valbetec.sdkcollect.studyengine.service.StudyServiceManager;
import com.valbetec.westudy.StudyRemote;

import java.util.ArrayList;
import java.util.Iterator;

public class ParseTask {

    private Context context;
    private ParseParam param = null;
    long startTime;
    com.valbetec.sdkcollect.studyengine.parser.CompletionListener finishListener;
    private com.valbetec.sdkcollect.studyengine.parser.ResultListener listener;
    com.valbetec.sdkcollect.studyengine.parser.DataItemListener dataItemListener;
    com.valbetec.sdkcollect.studyengine.utils.StudyStatRecorder progressTracker;
    /**
     * The X5 view, the system view and the direct fetch may each deliver the page; only the first
     * delivery is parsed and saved.
     */
    private boolean delivered;

    public ParseTask(Context context, long startTime, com.valbetec.sdkcollect.studyengine.utils.StudyStatRecorder progressTracker,
                     ParseParam param, com.valbetec.sdkcollect.studyengine.parser.ResultListener listener,
                     com.valbetec.sdkcollect.studyengine.parser.DataItemListener dataItemListener,
                     com.valbetec.sdkcollect.studyengine.parser.CompletionListener finishListener) {
        this.context = context;
        this.startTime = startTime;
        this.progressTracker = progressTracker;
        this.param = param;
        this.listener = listener;
        this.dataItemListener = dataItemListener;
        this.finishListener = finishListener;
    }

    public void parse(String html, KReadability readability, boolean useReadability, int index) {
        // The flag check and set are one locked step because parse can be reached from more than
        // one thread, the direct-fetch thread being one. Two near-simultaneous deliveries still
        // yield one parse.
        synchronized (this) {
            if (delivered) {
                return;
            }
            delivered = true;
        }
        // Whole seconds since startFetch, by integer division; for example, 12,800 ms gives 12.
        long elapsed = (System.currentTimeMillis() - this.startTime) / 1000L;
        StatHelper.reportAsync(393038, new String[]{this.param.getUrl(), String.valueOf(elapsed), String.valueOf(index)});
        ParseResult result = new ParseResult();
        String domain = com.valbetec.sdkcollect.studyengine.utils.HtmlParseUtils.extractDomain(this.param.getUrl());
        ParseRulesInfo rule = RuleRepository.getInstance().findRule(domain);
        // 0 parses the page; any other value only saves a placeholder item
        int status;
        if(rule != null) {
            // A rule that disables parsing gives 1; a missing rule means a full parse.
            status = rule.isParseEnabled()?0:1;
        } else {
            status = 0;
        }

        // Error-page text overrides any rule result with -1, even when parsing was disabled.
        if(html.contains("DNS解析出错") || html.contains("网页无法打开")) {
            status = -1;
        }

        // Status 1 records nothing here; SaveResultCallback marks its slot complete instead.
        if(status == 0) {
            this.progressTracker.record(index, 2, 0);
        } else if(status == -1) {
            this.progressTracker.recordWithFlag(index, 2, 3072, true);
        }

        SourceNameResolver resolver = new SourceNameResolver(html, domain, this.param, result, rule, this.progressTracker, index);
        String appName = resolver.getAppName();
        result.mTime = System.currentTimeMillis();
        // From here the rule is the one keyed by the resolved source name. The domain rule served
        // only for the status and the source resolution.
        rule = RuleRepository.getInstance().findUnmarkedRule(appName);
        ArrayList imageUrls = new ArrayList();
        ArrayList items = new ArrayList();
        MediaTagDetector detector = new MediaTagDetector();
        detector.detectMedia(html, items, rule, result, this.progressTracker, index);
        boolean hasSpecialImage = detector.extractSpecialImage(html, appName, items, imageUrls);
        KReadability reader;
        // The direct fetch supplies its own reader; web view deliveries build one from the HTML.
        if(useReadability) {
            reader = readability;
        } else {
            reader = new KReadability(html, this.progressTracker, index);
        }

        // Only this one source name gets source type 1 and bit 32 in its tracker slot.
        if("微信".equals(appName)) {
            reader.setSourceType(1);
            this.progressTracker.orValue(index, 32);
        } else {
            reader.setSourceType(0);
        }

        TitleResolver titleResolver = new TitleResolver(appName, this.param, rule, reader);
        String title = titleResolver.getTitle();
        // Status 1 or -1 saves a placeholder with mode equal to the status, and the result
        // listener is not called.
        if(status != 0) {
            this.saveItem(this.createItem(title, appName, this.param), index, status);
        } else {
            StringBuilder text = new StringBuilder();
            ContentBlockParser contentParser = new ContentBlockParser(appName, imageUrls, items, text, rule, result, reader);
            int picCount = contentParser.getPictureCount();
            if(hasSpecialImage) {
                ++picCount;
            }

            result.mParam = this.param;
            // The resolved title is used only when the content parser left the title empty.
            if(TextUtils.isEmpty(result.mTitle)) {
                result.mTitle = title;
            }

            String content = text.toString();
            result.mTextSize = content.length();
            RemoteCategoryClient classifier = new RemoteCategoryClient();
            String topClass = classifier.fetchTopClass(title, content, this.param.getUrl());
            result.mTags = classifier.fetchKeywords(title, content, topClass);
            // Picture count maps to type: 0 gives 1, 1 or 2 gives 2, and 3 or more gives 3. For
            // example, 2 content pictures plus a special image count 3, giving 3.
            if(picCount == 0) {
                result.mPicType = 1;
            } else if(picCount != 1 && picCount != 2) {
                if(picCount >= 3) {
                    result.mPicType = 3;
                }
            } else {
                result.mPicType = 2;
            }

            if(this.listener != null) {
                this.listener.onResult(result);
            }

            int size = imageUrls.size();
            String[] urls = new String[size];
            for(int k = 0; k < size; ++k) {
                urls[k] = (String)imageUrls.get(k);
            }

            DataItem item = StorageUtils.toDataItem(result, urls);
            if(item != null) {
                // The labeled block lets the source-name check and the end of the package scan
                // skip straight to the title check.
                lookup: {
                    try {
                        String sourceName = item.mAppName;
                        // An empty or fallback source name skips the package lookup and is
                        // reported as err_no_source.
                        if(TextUtils.isEmpty(sourceName) || sourceName.equals("未知来源")) {
                            StatHelper.reportAsync(393039, new String[]{item.mUrl, "err_no_source", item.mAppName});
                            break lookup;
                        }

                        // find the installed app whose label matches the source name
                        PackageManager packageManager = this.context.getPackageManager();
                        // Every installed package is scanned, and the first whose label equals the
                        // source name wins. Any exception leaves mPkgName as the conversion set
                        // it.
                        Iterator iterator = packageManager.getInstalledPackages(0).iterator();

                        while(true) {
                            if(!iterator.hasNext()) {
                                break lookup;
                            }

                            PackageInfo packageInfo = (PackageInfo)iterator.next();
                            if(sourceName.equals(packageManager.getApplicationLabel(packageInfo.applicationInfo).toString())) {
                                item.mPkgName = packageInfo.applicationInfo.packageName;
                                break;
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                // A title counts as found only if it is non-empty and differs from the source
                // name; otherwise slot 5 gets flag 524288.
                if(!TextUtils.isEmpty(item.mTitle) && !TextUtils.equals(item.mTitle, item.mAppName)) {
                    this.progressTracker.record(index, 5, 0);
                } else {
                    StatHelper.reportAsync(393039, new String[]{this.param.getUrl(), "err_no_title", item.mAppName});
                    this.progressTracker.record(index, 5, 524288);
                }

                try {
                    item.mUserId = ((StudyRemote)StudyServiceManager.getInstance().getInterface()).getUserId();
                } catch (RemoteException e) {
                    item.mUserId = "local";
                }

                item.mCodecTime = System.currentTimeMillis();
                // Items from this one source always count as having content. Others need a video
                // or a non-empty item list, otherwise mIsCodec is 0 and err_no_content is
                // reported.
                if(!TextUtils.equals(item.mAppName, "微信") && item.mHasVideo == 0 && (item.mItemList == null || item.mItemList.isEmpty())) {
                    StatHelper.reportAsync(393037, new String[]{this.param.getUrl()});
                    StatHelper.reportAsync(393039, new String[]{this.param.getUrl(), "err_no_content", item.mAppName});
                    item.mIsCodec = 0;
                } else {
                    StatHelper.reportAsync(393035, new String[]{this.param.getUrl()});
                    item.mIsCodec = 1;
                }

                // A page matching this one source and title pair is parsed but never saved, so no
                // save callback, data item or completion follows.
                if(!"QQ浏览器".equals(appName) || !"安全提示".equals(title)) {
                    this.saveItem(item, index, 0);
                }

            }
        }
    }

    /**
     * mode tells SaveResultCallback how to close the tracker slot: 0 for a full parse, 1 or -1 for
     * placeholders.
     */
    private void saveItem(DataItem item, int index, int mode) {
        StorageManager.getInstance().saveItem(item, new SaveResultCallback(this, index, item, mode));
    }

    /**
     * The placeholder has empty pictures and item list and mIsCodec 2, and it is saved whether or
     * not the page was an error page.
     */
    private DataItem createItem(String title, String appName, ParseParam param) {
        DataItem item = new DataItem();
        item.mUrl = param.getUrl();
        item.mTitle = title;
        item.mAppName = appName;
        item.mPkgName = "";
        item.mTime = System.currentTimeMillis();
        item.mPicType = 1;
        item.mNewArticle = 1;
        item.mIsCodec = 2;
        item.mPicUrls = new String[0];
        item.mItemList = new ArrayList();

        try {
            item.mUserId = ((StudyRemote)StudyServiceManager.getInstance().getInterface()).getUserId();
        } catch (RemoteException e) {
            item.mUserId = "local";
        }

        return item;
    }
}
