/*
 * Describes which debug menu page to open: a section type plus an optional text-page type and page
 * data. builder returns the concrete DebugMenuNavigatorDataValue builder with the page type and
 * data preset to null. Both therefore stay null unless a caller sets them before build.
 */
package com.meldelix.wwf3.debugmenu.ui;

import com.meldelix.wwf2.free.DebugMenuNavigatorDataValue;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

public abstract class DebugMenuNavigatorData
{
    public abstract DebugMenuSection.SectionType sectionType();

    public abstract DebugTextPageSection.PageType pageType();

    public abstract String pageData();

    public static Builder builder()
    {
        return new DebugMenuNavigatorDataValue.Builder()
                .setPageType(null)
                .setPageData(null);
    }

    public abstract static class Builder
    {
        public abstract Builder setSectionType(DebugMenuSection.SectionType type);

        public abstract Builder setPageType(DebugTextPageSection.PageType type);

        public abstract Builder setPageData(String text);

        public abstract DebugMenuNavigatorData build();
    }
}
