/*
 * Declares an empty class with no fields or methods.
 */
package com.meldelix.wwf3.badge.ui;

public class FilterDrawerConstants {
}
