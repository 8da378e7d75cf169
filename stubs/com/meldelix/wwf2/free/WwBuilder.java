// Stands in for the obfuscated builder SafeAdjustCeaBridge calls (called member only: build()).
package com.meldelix.wwf2.free;

public class WwBuilder {
    public ww build() {
        return new ww();
    }
}
