// Stands in for the obfuscated builder that SafeBugSnagModelBridge calls (called member only: build(List, Pool)).
package com.meldelix.wwf2.free;

import android.support.v4.util.Pools;

import java.util.List;

public class ModelBuilder {
    public Model build(List loaders, Pools.Pool pool) {
        return new Model(loaders, pool);
    }
}
