// Stands in for the obfuscated factory that SafeAdjustModelBridge calls (called member only: build(List, Pool)).
package com.meldelix.wwf2.free;

import androidx.core.util.Pools;

import java.util.List;

public class ModelLoaderListFactory {
    public CombinedModelLoader build(List loaders, Pools.Pool pool) {
        return new CombinedModelLoader(loaders, pool);
    }
}
