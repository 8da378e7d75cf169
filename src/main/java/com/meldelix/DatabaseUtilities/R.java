package com.meldelix.DatabaseUtilities;

public final class R {
	private R() {}
}
