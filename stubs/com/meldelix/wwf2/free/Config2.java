// Stands in for the obfuscated app class com.meldelix.wwf2.free.bpy that ConfigBuilder builds (SafeAdjustCeaBridge).
package com.meldelix.wwf2.free;

public class Config2 {
}
