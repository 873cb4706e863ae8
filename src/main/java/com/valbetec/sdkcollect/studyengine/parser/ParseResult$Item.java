package com.valbetec.sdkcollect.studyengine.parser;

import java.io.Serializable;

/**
 * mData has no type; readers cast it according to mType. Note that toString labels the output
 * "ParseResult".
 */
public class ParseResult$Item implements Serializable
    {
        public ParseResult$ItemType mType;
        public Object mData;

        public ParseResult$Item(ParseResult$ItemType itemtype , Object data)
        {
            mType = itemtype;
            mData = data;
        }

        public String toString() {
            return "ParseResult{" +
                    "mType='" + mType + '\'' +
                    ", mData='" + mData + '\'' +
                    '}';
        }

    }
