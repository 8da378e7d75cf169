/*
 * Dagger factory for W2ShortcutManager: create always returns one shared factory, while every get
 * call builds a new manager.
 */
package com.meldelix.words2.shortcut;

import dagger.internal.Factory;

public final class W2ShortcutManager_Factory implements Factory<W2ShortcutManager> {
	private static W2ShortcutManager_Factory INSTANCE = new W2ShortcutManager_Factory();

	@Override
	public W2ShortcutManager get() {
		return new W2ShortcutManager();
	}

	public static Factory<W2ShortcutManager> create() {
		return INSTANCE;
	}
}
