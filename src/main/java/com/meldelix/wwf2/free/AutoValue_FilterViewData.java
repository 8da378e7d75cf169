/*
 * Holds a filter entry's displayName, badgeType, drawable resource id and two flags as an
 * immutable value with value-based equality. Instances come from Builder.build, which requires the
 * three primitive properties to have been set. They also come from toBuilder, which copies a value
 * into a new Builder so some properties can be changed and a new value built. displayName and
 * badgeType are optional and may stay null.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.wwf3.badge.ui.FilterViewData;

/**
 * Value and builder implementation of FilterViewData, in the form AutoValue generates.
 */
public final class AutoValue_FilterViewData extends FilterViewData {
  private final String displayName;
  private final BadgeType badgeType;
  private final int drawableResource;
  private final boolean isSelected;
  private final boolean isLast;

  AutoValue_FilterViewData(String displayName, BadgeType badgeType, int drawableResource, boolean isSelected, boolean isLast) {
    this.displayName = displayName;
    this.badgeType = badgeType;
    this.drawableResource = drawableResource;
    this.isSelected = isSelected;
    this.isLast = isLast;
  }

  @Override
  public String displayName() {
    return displayName;
  }

  @Override
  public BadgeType badgeType() {
    return badgeType;
  }

  @Override
  public int drawableResource() {
    return drawableResource;
  }

  @Override
  public boolean isSelected() {
    return isSelected;
  }

  @Override
  public boolean isLast() {
    return isLast;
  }

  @Override
  public FilterViewData.Builder toBuilder() {
    // Copies every property into a fresh Builder. Because the copy fills all boxed fields,
    // building from it never fails the missing-property check, and this value itself stays
    // unchanged.
    return new Builder(this);
  }

  @Override
  public String toString() {
    return "FilterViewData{" + "displayName=" + displayName + ", " + "badgeType=" + badgeType + ", " + "drawableResource=" + drawableResource + ", " + "isSelected=" + isSelected + ", " + "isLast=" + isLast + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FilterViewData)) {
      return false;
    }
    FilterViewData that = (FilterViewData) o;
    // Primitive properties are compared with == and the two references null-safely, so this value
    // equals any FilterViewData whose accessors return the same five values.
    return 
(displayName == null ? that.displayName() == null : displayName.equals(that.displayName()))        && (badgeType == null ? that.badgeType() == null : badgeType.equals(that.badgeType()))        && drawableResource == that.drawableResource()        && isSelected == that.isSelected()        && isLast == that.isLast();
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (displayName == null) ? 0 : displayName.hashCode();
    h *= 1000003;
    h ^= (badgeType == null) ? 0 : badgeType.hashCode();
    h *= 1000003;
    // Boxing gives the standard primitive hashes: the int itself here, and in the Boolean lines
    // below, 1231 for true or 1237 for false.
    h ^= Integer.valueOf(drawableResource).hashCode();
    h *= 1000003;
    h ^= Boolean.valueOf(isSelected).hashCode();
    h *= 1000003;
    h ^= Boolean.valueOf(isLast).hashCode();
    return h;
  }

  public static final class Builder extends FilterViewData.Builder {
    private String displayName;
    private BadgeType badgeType;
    /**
     * The primitive properties are boxed in the Builder so that null can mark a property that was
     * never set; build relies on this to detect gaps.
     */
    private Integer drawableResource;
    private Boolean isSelected;
    private Boolean isLast;

    public Builder() {
    }

    Builder(FilterViewData source) {
      this.displayName = source.displayName();
      this.badgeType = source.badgeType();
      this.drawableResource = source.drawableResource();
      this.isSelected = source.isSelected();
      this.isLast = source.isLast();
    }

    @Override
    public FilterViewData.Builder displayName(String displayName) {
      this.displayName = displayName;
      return this;
    }

    @Override
    public FilterViewData.Builder badgeType(BadgeType badgeType) {
      this.badgeType = badgeType;
      return this;
    }

    @Override
    public FilterViewData.Builder drawableResource(int drawableResource) {
      this.drawableResource = drawableResource;
      return this;
    }

    @Override
    public FilterViewData.Builder isSelected(boolean isSelected) {
      this.isSelected = isSelected;
      return this;
    }

    @Override
    public FilterViewData.Builder isLast(boolean isLast) {
      this.isLast = isLast;
      return this;
    }

    @Override
    public FilterViewData build() {
      // Collects the name of every unset required property so that one exception reports all of
      // them. For example, with only drawableResource set, the message is "Missing required
      // properties: isSelected isLast".
      String missing = "";
      if (this.drawableResource == null) {
        missing += " drawableResource";
      }
      if (this.isSelected == null) {
        missing += " isSelected";
      }
      if (this.isLast == null) {
        missing += " isLast";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only when the three boxed fields are non-null, so unboxing them for the
      // constructor cannot throw.
      return new AutoValue_FilterViewData(displayName, badgeType, drawableResource, isSelected, isLast);
    }
  }
}
