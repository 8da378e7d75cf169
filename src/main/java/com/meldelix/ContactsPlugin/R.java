package com.meldelix.ContactsPlugin;

public final class R {
	private R() {}
}
