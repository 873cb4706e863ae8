/*
 * Orders DataItems by mTime, newest first.
 */
package com.valbetec.westudy.collect;

import com.valbetec.sdkcollect.studyengine.storage.DataItem;

import java.util.Comparator;

class ItemTimeComparator implements Comparator {

    final CollectManager owner;

    ItemTimeComparator(CollectManager owner){
        this.owner = owner;
    }


    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByTime((DataItem) lhs, (DataItem) rhs);
    }


    public int compareByTime(DataItem i1, DataItem i2){

        // The arguments are swapped for descending order, and Long.compare avoids overflow from
        // subtracting. Example: times 5 and 9 give 1, placing 9 first.
        return Long.compare(i2.mTime, i1.mTime);

    }

}
