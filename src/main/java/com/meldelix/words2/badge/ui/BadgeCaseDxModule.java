package com.meldelix.words2.badge.ui;

import dagger.Module;

/**
 * The bindings of the badge case's child graph.
 */
@Module
public class BadgeCaseDxModule {
}
