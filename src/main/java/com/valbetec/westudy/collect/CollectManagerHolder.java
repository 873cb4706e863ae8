/*
 * Holds the single CollectManager, created when getInstance first touches this class.
 */
package com.valbetec.westudy.collect;

class CollectManagerHolder {

    static final CollectManager instance = new CollectManager();

}
