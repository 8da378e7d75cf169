// Stands in for the obfuscated app class that ModelLoaderListFactory builds (SafeAdjustModelBridge): holds the loaders and the pool it was built from.
package com.meldelix.wwf2.free;

import androidx.core.util.Pools;

import java.util.List;

public class CombinedModelLoader {
    private final List mLoaders;
    private final Pools.Pool mPool;

    public CombinedModelLoader(List loaders, Pools.Pool pool) {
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
