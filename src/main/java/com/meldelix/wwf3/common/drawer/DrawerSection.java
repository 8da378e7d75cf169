package com.meldelix.wwf3.common.drawer;

import com.meldelix.words2.base.recyclerview.Section;

/**
 * A recycler-view section that can be ranked against others and can flag the drawer tab.
 */
public interface DrawerSection extends Section {
    // How important this section is relative to the other sections in the drawer.
    int getPriority();

    // Whether or not this section has any "active" content to display on the drawer tab.
    boolean hasActiveContent();
}
