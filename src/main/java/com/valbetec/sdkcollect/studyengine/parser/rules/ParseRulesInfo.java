package com.valbetec.sdkcollect.studyengine.parser.rules;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One parse rule from cloud list 40569 (data1..data5), stored as an r_i row (r1..r5). A type 1
 * row maps a domain to its source name; any other type is rule number type for that source.
 * A query for a source fills all its rules into one object's getRules() (StorageDatabase).
 */
public class ParseRulesInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    private int mId;
    private String mSourceName;
    private int mType;
    private String mValue;
    private int mParseFlag;
    private Map<Integer, String> mRules = new HashMap<Integer, String>();

    public ParseRulesInfo()
    {
    }

    public ParseRulesInfo(int id, String sourceName, int type, String value, int parseFlag)
    {
        mId = id;
        mSourceName = sourceName;
        mType = type;
        mValue = value;
        mParseFlag = parseFlag;
        if (type != 1)
            mRules.put(type, value);
    }

    public int getId()
    {
        return mId;
    }

    public String getSourceName()
    {
        return mSourceName;
    }

    public int getType()
    {
        return mType;
    }

    /** The domain of a type 1 row, else the rule text. */
    public String getValue()
    {
        return mValue;
    }

    public int getParseFlag()
    {
        return mParseFlag;
    }

    /** 0 (also an empty data5) lets the page be parsed; anything else saves a placeholder. */
    public boolean isParseEnabled()
    {
        return mParseFlag == 0;
    }

    /** 2 title selector, 3 lazy-image attribute regex, 4 video regex, 5 audio regex, 6 reader rule. */
    public String getRule(int type)
    {
        return mRules.get(type);
    }

    public Map<Integer, String> getRules()
    {
        return mRules;
    }
}
