// Stands in for the obfuscated app class that SafeAdjustUtilBridge constructs (called member only: the constructor).
package com.meldelix.wwf2.free;

public class UtilObject {
}
