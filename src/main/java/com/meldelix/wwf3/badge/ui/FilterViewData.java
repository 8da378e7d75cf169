/*
 * Immutable value for one filter row, built through AutoValue. builder() starts with both flags
 * false, so callers set only the name, the badge type and the drawable. The with methods return
 * changed copies through toBuilder and leave the original as it was.
 */
package com.meldelix.wwf3.badge.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.wwf2.free.AutoValue_FilterViewData;

/**
 * Data structure wrapping the badge type and other display details of a filter item
 */
@AutoValue
public abstract class FilterViewData {

  public static Builder builder() {
    // AutoValue builders refuse to build while a required property is unset, so displayName,
    // badgeType and drawableResource must still be supplied before build().
    return new AutoValue_FilterViewData.Builder().isSelected(false).isLast(false);
  }

  public abstract String displayName();

  public abstract BadgeType badgeType();

  public abstract int drawableResource();

  public abstract boolean isSelected();

  public abstract boolean isLast();

  protected abstract Builder toBuilder();

  FilterViewData withSelected(boolean isSelected) {
    return toBuilder().isSelected(isSelected).build();
  }

  FilterViewData withLast(boolean isLast) {
    return toBuilder().isLast(isLast).build();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder displayName(String displayName);

    public abstract Builder badgeType(BadgeType badgeType);

    public abstract Builder drawableResource(int drawableResource);

    public abstract Builder isSelected(boolean isSelected);

    public abstract Builder isLast(boolean isLast);

    public abstract FilterViewData build();
  }
}
