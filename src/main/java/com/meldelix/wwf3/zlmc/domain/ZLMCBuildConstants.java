/*
 * Compile-time constant false, so code it guards is compiled out.
 */
package com.meldelix.wwf3.zlmc.domain;

public class ZLMCBuildConstants {

    public static final boolean DEBUG_MODE = false;
}
