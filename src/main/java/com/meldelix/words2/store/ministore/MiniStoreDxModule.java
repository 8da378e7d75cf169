package com.meldelix.words2.store.ministore;

import dagger.Module;

/**
 * The bindings of the mini store's child graph.
 */
@Module
public class MiniStoreDxModule {
}
