/*
 * Serializable record for one saved article, passed between the storage tasks and
 * DatabaseProvider. Its public fields are read and written directly, with no checks. Two helpers
 * join the tag and picture-URL arrays into comma-terminated strings, and one formats the publish
 * time.
 */
package com.valbetec.sdkcollect.studyengine.storage;

import com.valbetec.sdkcollect.studyengine.parser.ParseResult;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class DataItem implements Serializable{

	/**
	 * A fixed version id keeps serialized instances readable while the class changes in compatible
	 * ways. Serializing also requires that the elements of mItemList are themselves Serializable.
	 */
	private static final long serialVersionUID = 1L;

	/**本地用户名**/
	public static final String LOCAL_USER = "local";
	
	public int mId;
	public String mCloudId;        // 云端ID
	public String mUrl;            // 文章URL
	public String mTitle;          // 文章标题
	public String[] mTags;         // 文章标签
	public String mAppName;        // 文章来源（所在应用）
	public String mPkgName;        // 来源包名
	public long mTime;             // 文章发表时间
	public int mPicType;           // 文章图片类型
	public int mHasVideo;          // 视频标志
	public int mArticleState;      // 文章完整性
	public int mIsLike;            // 是否已经喜欢
	public int mNewArticle;        // 新文章标志
	public int mTextSize;          // 文字规模
	public String mUserId;         // 用户标识
	public int mIsUploaded;        // 文章是否上传
	public int mIsCodec;           // 云端编解码标记
	public long mCodecTime;        // 编解码时间
	public String[] mPicUrls;      // 文章图片数组
	public ArrayList<ParseResult.Item> mItemList;  // 文章详细信息
	public String[] mPicCdnUrls;   // CDN化图片数组
	public long mCreateTime;       // 文章创建或更新时间
	public int mReadMode;
	public boolean mParseMode;
	
	/**
	 * Treats mTime as epoch milliseconds and formats it to the minute in the default time zone. A
	 * fresh formatter each call avoids sharing SimpleDateFormat's mutable state between threads.
	 */
	public String getTimeFormByMin(){
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return format.format(mTime);
	}

	/**
	 * Appends a comma after every tag, so {"a","b"} gives "a,b," and an empty array gives "".
	 * mTags must be non-null.
	 */
	public String getTags() {
		String value = "";
		for (String tag:mTags){
			value += tag + ",";
		}
		return value;
	}

	/**
	 * Same joining rule for mPicUrls, trailing comma included.
	 */
	public String getPicUrls() {
		String value = "";
		for (String picUrl:mPicUrls){
			value += picUrl + ",";
		}
		return value;
	}
	
	/**
	 * Multi-line dump for logs. Arrays go through Arrays.toString so their contents print, and
	 * mItemList relies on its elements' toString.
	 */
	@Override
	public String toString() {
		return "DataItem{" +
				"mUrl = " + mUrl +
				"\n, mTittle = " + mTitle +
				"\n, mTags = " + Arrays.toString(mTags) +
				"\n, mAppName = " + mAppName +
				"\n, mPkgName = " + mPkgName +
				"\n, mTime = " + mTime +
				"\n, mPicType = " + mPicType +
				"\n, mHasVideo = " + mHasVideo +
				"\n, mArticleState = " + mArticleState +
				"\n, mIsLike = " + mIsLike +
				"\n, mNewArticle = " + mNewArticle +
				"\n, mTextSize = " + mTextSize +
				"\n, mUserId = " + mUserId +
				"\n, mIsUploaded = " + mIsUploaded +
				"\n, mIsCodec = " + mIsCodec +
				"\n, mCodecTime = " + mCodecTime +
				"\n, mCloudId = " + mCloudId +
				"\n, mPicUrls = " + Arrays.toString(mPicUrls) +
				"\n, mItemList = " + mItemList +
				"\n, mPicCdnUrls = " + Arrays.toString(mPicCdnUrls) +
				"\n, mUpdateTime = " + mCreateTime +
				"\n, mReadMode = " + mReadMode +
				"\n}";
	}
}
