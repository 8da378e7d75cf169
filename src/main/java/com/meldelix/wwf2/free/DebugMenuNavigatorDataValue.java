/*
 * Holds the three navigation properties of a debug menu step in final fields set once by the
 * constructor, and derives text, equality and hashing from them. The nested Builder gathers the
 * same three values through chained setters and hands them to the constructor in build without any
 * check, so any of them may stay null.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigatorData;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

/**
 * Value and builder implementation of DebugMenuNavigatorData, in the form AutoValue generates.
 */
public final class DebugMenuNavigatorDataValue extends DebugMenuNavigatorData {
  private final DebugMenuSection.SectionType sectionType;
  private final DebugTextPageSection.PageType pageType;
  private final String pageData;

  /**
   * Package-private, so code outside this package obtains instances through Builder.build; every
   * argument may be null.
   */
  DebugMenuNavigatorDataValue(DebugMenuSection.SectionType sectionType, DebugTextPageSection.PageType pageType, String pageData) {
    this.sectionType = sectionType;
    this.pageType = pageType;
    this.pageData = pageData;
  }

  @Override
  public DebugMenuSection.SectionType sectionType() {
    return sectionType;
  }

  @Override
  public DebugTextPageSection.PageType pageType() {
    return pageType;
  }

  @Override
  public String pageData() {
    return pageData;
  }

  @Override
  public String toString() {
    return "DebugMenuNavigatorData{" + "sectionType=" + sectionType + ", " + "pageType=" + pageType + ", " + "pageData=" + pageData + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any DebugMenuNavigatorData and reads the other side through its accessors, so an
    // instance equals another implementation that holds the same three values.
    if (!(o instanceof DebugMenuNavigatorData)) {
      return false;
    }
    DebugMenuNavigatorData that = (DebugMenuNavigatorData) o;
    return 
(sectionType == null ? that.sectionType() == null : sectionType.equals(that.sectionType()))        && (pageType == null ? that.pageType() == null : pageType.equals(that.pageType()))        && (pageData == null ? that.pageData() == null : pageData.equals(that.pageData()));
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each step multiplies by 1000003 and XORs in the next field's hash, using 0 for null; int
    // overflow wraps silently.
    h ^= (sectionType == null) ? 0 : sectionType.hashCode();
    h *= 1000003;
    h ^= (pageType == null) ? 0 : pageType.hashCode();
    h *= 1000003;
    h ^= (pageData == null) ? 0 : pageData.hashCode();
    return h;
  }

  public static final class Builder extends DebugMenuNavigatorData.Builder {
    private DebugMenuSection.SectionType sectionType;
    private DebugTextPageSection.PageType pageType;
    private String pageData;

    public Builder() {
    }

    @Override
    public DebugMenuNavigatorData.Builder setSectionType(DebugMenuSection.SectionType sectionType) {
      this.sectionType = sectionType;
      return this;
    }

    @Override
    public DebugMenuNavigatorData.Builder setPageType(DebugTextPageSection.PageType pageType) {
      this.pageType = pageType;
      return this;
    }

    @Override
    public DebugMenuNavigatorData.Builder setPageData(String pageData) {
      this.pageData = pageData;
      return this;
    }

    @Override
    public DebugMenuNavigatorData build() {
      // Reads the builder's current state, so calling build again after another setter gives a new
      // value with that change, and the earlier value keeps its own fields.
      return new DebugMenuNavigatorDataValue(sectionType, pageType, pageData);
    }
  }
}
