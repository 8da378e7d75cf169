/*
 * Base for stored objects. It keeps an int primary key, where 0 means unset, and leaves the long
 * server id to subclasses.
 */
package com.meldelix.wwf3.base.localstorage;

import com.meldelix.words2.base.localstorage.IModelObject;

public abstract class ModelObject implements IModelObject {
  private int mPrimaryKey;

  public ModelObject() {
  }

  public ModelObject(int primaryKey) {
    this.mPrimaryKey = primaryKey;
  }

  @Override
  public abstract long serverId();

  /**
   * Accepts any key while the current key is 0, and also accepts the current key again. With key
   * 5, setPrimaryKey(5) passes, but 7 or 0 throws.
   */
  @Override
  public void setPrimaryKey(int primaryKey) {
    // 0 means no primary key has been set yet
    if (this.mPrimaryKey != 0 && this.mPrimaryKey != primaryKey) {
      throw new IllegalArgumentException("Primary Key (" + this.mPrimaryKey + ") is already set on this object. It cannot be changed to " + primaryKey + ".");
    }
    this.mPrimaryKey = primaryKey;
  }

  public int getPrimaryKey() {
    return mPrimaryKey;
  }
}
