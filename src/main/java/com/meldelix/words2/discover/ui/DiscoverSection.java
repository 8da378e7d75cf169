package com.meldelix.words2.discover.ui;

import com.meldelix.words2.base.recyclerview.Section;

/**
 * The game list's Discover section (header and carousel of suggested opponents); the app's
 * section implements it.
 */
public interface DiscoverSection extends Section {
}
