package com.meldelix.words2.gdpr.ui;

import dagger.Module;

/**
 * The bindings of the GDPR data request screen's child graph.
 */
@Module
public class GdprRequestDataDxModule {
}
