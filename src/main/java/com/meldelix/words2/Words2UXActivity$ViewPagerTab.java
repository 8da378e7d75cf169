/*
 * Source-only annotation, discarded after compilation, with no elements.
 */
package com.meldelix.words2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Words2UXActivity$ViewPagerTab {
}
