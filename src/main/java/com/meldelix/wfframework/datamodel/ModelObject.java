package com.meldelix.wfframework.datamodel;

/**
 * A stored object: a local primary key (0 until the row is written) and the server's id.
 */
public abstract class ModelObject implements com.meldelix.words2.base.localstorage.IModelObject {
    private int mPrimaryKey;

    public ModelObject() {
    }

    public ModelObject(int primaryKey) {
        mPrimaryKey = primaryKey;
    }

    public abstract long getServerId();

    /**
     * Once nonzero, the key accepts only the same value again.
     */
    public void setPrimaryKey(int primaryKey) {
        if (mPrimaryKey != 0 && mPrimaryKey != primaryKey) {
            throw new IllegalArgumentException("Primary Key (" + mPrimaryKey + ") is already set on this object. It cannot be changed to " + primaryKey + ".");
        }
        mPrimaryKey = primaryKey;
    }

    public int getPrimaryKey() {
        return mPrimaryKey;
    }

    public long serverId() {
        return getServerId();
    }
}
