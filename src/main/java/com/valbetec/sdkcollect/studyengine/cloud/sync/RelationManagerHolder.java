/*
 * Holds the single RelationManager, created once when this class is initialized.
 */
package com.valbetec.sdkcollect.studyengine.cloud.sync;

/**
 * 收藏Holder
 */

class RelationManagerHolder {
  static final RelationManager instance;

  static {
    instance = new RelationManager();
  }
}
