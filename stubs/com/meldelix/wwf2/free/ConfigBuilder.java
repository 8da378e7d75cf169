// Stands in for the obfuscated builder com.meldelix.wwf2.free.bpz that SafeAdjustCeaBridge calls (called member only: build()).
package com.meldelix.wwf2.free;

public class ConfigBuilder {
    public Config2 build() {
        return new Config2();
    }
}
