package com.meldelix.words2.chat;

import dagger.Module;

/**
 * The bindings of the second chat screen's child graph.
 */
@Module
public class ChatDxModuleV2 {
}
