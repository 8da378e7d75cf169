/*
 * Immutable result pairing a permission name with whether to request it and how many times it was
 * requested before. Instances are made either through the nested Builder, whose build refuses to
 * proceed until all three properties are set, or directly through the package-private constructor,
 * which checks nothing. equals, hashCode and toString all work from the three values. equals
 * accepts any ShouldRequestPermissionResult by reading its accessors, so an instance of another
 * subclass with the same values compares equal.
 */
package com.meldelix.words2.permissions;

/**
 * Holds the properties of ShouldRequestPermissionResult, compared and printed by value.
 */
final class AutoValue_ShouldRequestPermissionResult extends ShouldRequestPermissionResult {
  private final String permission;
  private final boolean shouldRequestPermission;
  private final int numberOfPreviousRequests;

  AutoValue_ShouldRequestPermissionResult(String permission, boolean shouldRequestPermission, int numberOfPreviousRequests) {
    this.permission = permission;
    this.shouldRequestPermission = shouldRequestPermission;
    this.numberOfPreviousRequests = numberOfPreviousRequests;
  }

  @Override
  public String permission() {
    return permission;
  }

  @Override
  public boolean shouldRequestPermission() {
    return shouldRequestPermission;
  }

  @Override
  public int numberOfPreviousRequests() {
    return numberOfPreviousRequests;
  }

  @Override
  public String toString() {
    return "ShouldRequestPermissionResult{" + "permission=" + permission + ", " + "shouldRequestPermission=" + shouldRequestPermission + ", " + "numberOfPreviousRequests=" + numberOfPreviousRequests + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShouldRequestPermissionResult) {
      ShouldRequestPermissionResult that = (ShouldRequestPermissionResult) o;
      // A null permission matches only another null permission; for example, two results holding
      // null, true and 2 are equal.
      return (this.permission == null ? that.permission() == null : this.permission.equals(that.permission()))
          && this.shouldRequestPermission == that.shouldRequestPermission()
          && this.numberOfPreviousRequests == that.numberOfPreviousRequests();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each property multiplies by 1000003 and XORs in that property's hash.
    // The boolean maps to 1231 or 1237, the same values Boolean.hashCode uses, and overflow simply
    // wraps.
    int h = 1;
    h *= 1000003;
    h ^= (permission == null) ? 0 : permission.hashCode();
    h *= 1000003;
    h ^= shouldRequestPermission ? 1231 : 1237;
    h *= 1000003;
    h ^= numberOfPreviousRequests;
    return h;
  }

  static final class Builder extends ShouldRequestPermissionResult.Builder {
    private String permission;
    /**
     * Boxed so that null means the setter was never called, which build relies on to spot missing
     * properties.
     */
    private Boolean shouldRequestPermission;
    private Integer numberOfPreviousRequests;

    Builder() {
    }

    @Override
    public ShouldRequestPermissionResult.Builder permission(String permission) {
      this.permission = permission;
      return this;
    }

    @Override
    public ShouldRequestPermissionResult.Builder shouldRequestPermission(boolean shouldRequestPermission) {
      this.shouldRequestPermission = shouldRequestPermission;
      return this;
    }

    @Override
    public ShouldRequestPermissionResult.Builder numberOfPreviousRequests(int numberOfPreviousRequests) {
      this.numberOfPreviousRequests = numberOfPreviousRequests;
      return this;
    }

    @Override
    public ShouldRequestPermissionResult build() {
      // Collects a space-prefixed name for each unset property, so a builder given only a
      // permission throws with "Missing required properties: shouldRequestPermission
      // numberOfPreviousRequests".
      String missing = "";
      if (this.permission == null) {
        missing += " permission";
      }
      if (this.shouldRequestPermission == null) {
        missing += " shouldRequestPermission";
      }
      if (this.numberOfPreviousRequests == null) {
        missing += " numberOfPreviousRequests";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ShouldRequestPermissionResult(this.permission, this.shouldRequestPermission, this.numberOfPreviousRequests);
    }
  }
}
