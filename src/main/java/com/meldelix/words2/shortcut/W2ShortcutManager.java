/*
 * Singleton check of whether an incoming intent asks for a shortcut, decided only by its "title"
 * string extra.
 */
package com.meldelix.words2.shortcut;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2ShortcutManager {
	@Inject
	public W2ShortcutManager() { }

	public boolean shouldCreateShortcut(Intent intent) {
		// A missing or empty title returns false, which also keeps equals below from running on
		// null.
		if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
			if (intent.getStringExtra("title").equals("enable_shortcut")) {
				return true;

			}
		}
		return false;
	}

	public void createShortcut(Context context) { }
}
