// Stands in for the obfuscated app class that ModelBuilder builds (SafeBugSnagModelBridge): holds the loaders and the pool it was built from.
package com.meldelix.wwf2.free;

import android.support.v4.util.Pools;

import java.util.List;

public class Model {
    private final List mLoaders;
    private final Pools.Pool mPool;

    public Model(List loaders, Pools.Pool pool) {
        mLoaders = loaders;
        mPool = pool;
    }

    public List getLoaders() {
        return mLoaders;
    }

    public Pools.Pool getPool() {
        return mPool;
    }
}
