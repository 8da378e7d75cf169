/*
 * Declares an empty interface; it holds no constants or methods.
 */
package com.meldelix.wwf3.common.drawer;

public interface DrawerConstants {
}
