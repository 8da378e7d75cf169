/*
 * Declares an empty interface with no constants, methods or supertypes.
 */
package com.meldelix.words2;

public interface Constants$Features {
}
