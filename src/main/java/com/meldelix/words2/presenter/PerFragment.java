/*
 * Dagger scope: one instance of each annotated class per scoped component.
 */
package com.meldelix.words2.presenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface PerFragment {
}
