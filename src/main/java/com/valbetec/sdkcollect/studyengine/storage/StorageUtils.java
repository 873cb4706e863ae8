/*
 * Converts parse results into DataItem records, and converts Item lists to byte arrays and back
 * with Java object serialization. toDataItem copies fields from a ParseResult and its mParam, and
 * adds picture URLs and three state values; the two-argument form fills those state values with
 * defaults. serialize and deserialize each return null instead of throwing when the object stream
 * fails.
 */
package com.valbetec.sdkcollect.studyengine.storage;

import com.valbetec.sdkcollect.studyengine.parser.ParseResult;
import com.valbetec.sdkcollect.studyengine.parser.ParseResult.Item;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class StorageUtils {

    private static final String[] EMPTY_ARRAY = new String[0];

    /**
     * Returns null for a null result. A non-null result must have a non-null mParam, or the call
     * throws NullPointerException. The picUrls array and mItemList are stored by reference, not
     * copied, so later changes to them show in the item.
     */
    public static DataItem toDataItem(ParseResult result,
                                      String[] picUrls, int articleState, int likeState, int newArticle) {

        if (result == null) {
            return null;
        }

        DataItem item = new DataItem();

        item.mUrl = result.mParam.getUrl();
        item.mParseMode = result.mParam.isParseMode();

        item.mTitle = result.mTitle;
        item.mTags = result.mTags;

        item.mAppName = result.mAppName;
        item.mPkgName = result.mPkgName;

        item.mTime = result.mTime;

        item.mItemList = result.mItemList;
        item.mPicType = result.mPicType;

        item.mHasVideo = result.mHasVideo;
        item.mTextSize = result.mTextSize;

        item.mPicUrls = picUrls;

        item.mArticleState = articleState;
        item.mIsLike = likeState;
        item.mNewArticle = newArticle;



        return item;
    }

    public static DataItem toDataItem(ParseResult result, String[] picUrls) {
        // Defaults are articleState 0, likeState 0 and newArticle 1.
        return toDataItem(result, picUrls, 0, 0, 1);

    }

    public static byte[]
    serialize(ArrayList<Item> list) {

        byte[] bytes = null;

        // A null list becomes an empty array rather than null, but deserialize cannot read an
        // empty array: the ObjectInputStream constructor reaches end of stream while reading the
        // header, so that round trip yields null.
        if (list == null) {
            bytes = new byte[0];
        } else {
            ByteArrayOutputStream bos = null;
            ObjectOutputStream os = null;
            try {
                bos = new ByteArrayOutputStream();
                os = new ObjectOutputStream(bos);
                os.writeObject(list);
                // Flushing pushes block data buffered inside the ObjectOutputStream into bos
                // before its bytes are copied out.
                os.flush();
                bytes = bos.toByteArray();
            } catch (Exception e) {
                bytes = null;
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                    }
                }
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                    }
                }
            }
        }

        return bytes;
    }

    public static ArrayList<Item> deserialize(byte[] bytes) {

        ArrayList<Item> list;

        // Only a null array gives an empty list. Unreadable input, or an object that is not an
        // ArrayList, gives null. The cast does not check the element types.
        if (bytes == null) {
            list = new ArrayList<Item>();
        } else {
            ByteArrayInputStream bis = null;
            ObjectInputStream is = null;
            try {
                bis = new ByteArrayInputStream(bytes);
                is = new ObjectInputStream(bis);
                list = (ArrayList<Item>) is.readObject();
            } catch (Exception e) {
                list = null;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                    }
                }
            }
        }

        return list;
    }

}
