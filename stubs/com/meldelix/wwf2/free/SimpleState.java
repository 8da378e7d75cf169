// Stands in for the obfuscated app class com.meldelix.wwf2.free.bsk that SafeAdjustUtilBridge constructs (called member only: the constructor).
package com.meldelix.wwf2.free;

public class SimpleState {
}
