// Stands in for the obfuscated app class com.meldelix.wwf2.free.ww that WwBuilder builds (SafeAdjustCeaBridge).
package com.meldelix.wwf2.free;

public class ww {
}
