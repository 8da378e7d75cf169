/*
 * Concrete value class behind PermissionRequestNavigatorData, together with its Builder. The
 * builder collects six properties, and build refuses to go on unless all of them are set. The
 * resulting object exposes them through the overridden accessors. equals and hashCode both cover
 * all six fields, and toString lists each one by name.
 */
package com.meldelix.words2.permissions;

import java.lang.ref.WeakReference;

/**
 * Holds the properties of PermissionRequestNavigatorData, compared and printed by value.
 */
final class AutoValue_PermissionRequestNavigatorData extends PermissionRequestNavigatorData {
  private final String permission;
  /**
   * The listener is held weakly. WeakReference does not override equals, so equality here is
   * identity: two data objects built with separate WeakReference wrappers around the same listener
   * are not equal.
   */
  private final WeakReference<RequestPermissionNavigator.Listener> listener;
  private final int permissionDialogTitle;
  private final int permissionDialogMessage;
  private final String taxonomyKingdom;
  private final String taxonomyPhylum;

  /**
   * Package-private: instances come from Builder.build, which has already rejected missing values,
   * so built objects hold no null fields.
   */
  AutoValue_PermissionRequestNavigatorData(String permission, WeakReference<RequestPermissionNavigator.Listener> listener, int permissionDialogTitle, int permissionDialogMessage, String taxonomyKingdom, String taxonomyPhylum) {
    this.permission = permission;
    this.listener = listener;
    this.permissionDialogTitle = permissionDialogTitle;
    this.permissionDialogMessage = permissionDialogMessage;
    this.taxonomyKingdom = taxonomyKingdom;
    this.taxonomyPhylum = taxonomyPhylum;
  }

  @Override
  public String permission() {
    return permission;
  }

  @Override
  public WeakReference<RequestPermissionNavigator.Listener> listener() {
    return listener;
  }

  @Override
  public int permissionDialogTitle() {
    return permissionDialogTitle;
  }

  @Override
  public int permissionDialogMessage() {
    return permissionDialogMessage;
  }

  @Override
  public String taxonomyKingdom() {
    return taxonomyKingdom;
  }

  @Override
  public String taxonomyPhylum() {
    return taxonomyPhylum;
  }

  @Override
  public String toString() {
    return "PermissionRequestNavigatorData{" + "permission=" + permission + ", " + "listener=" + listener + ", " + "permissionDialogTitle=" + permissionDialogTitle + ", " + "permissionDialogMessage=" + permissionDialogMessage + ", " + "taxonomyKingdom=" + taxonomyKingdom + ", " + "taxonomyPhylum=" + taxonomyPhylum + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PermissionRequestNavigatorData, not only this class, and reads the other
    // object's values through its accessors.
    if (o instanceof PermissionRequestNavigatorData) {
      PermissionRequestNavigatorData that = (PermissionRequestNavigatorData) o;
      // Reference fields are compared null-safely because the constructor itself accepts nulls,
      // even though build never passes them.
      return (this.permission == null ? that.permission() == null : this.permission.equals(that.permission()))
          && (this.listener == null ? that.listener() == null : this.listener.equals(that.listener()))
          && this.permissionDialogTitle == that.permissionDialogTitle()
          && this.permissionDialogMessage == that.permissionDialogMessage()
          && (this.taxonomyKingdom == null ? that.taxonomyKingdom() == null : this.taxonomyKingdom.equals(that.taxonomyKingdom()))
          && (this.taxonomyPhylum == null ? that.taxonomyPhylum() == null : this.taxonomyPhylum.equals(that.taxonomyPhylum()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies by 1000003 and XORs in the next field, so field order changes the
    // result and int overflow simply wraps. For example, starting from 1, the first step gives
    // 1000003, which is then XORed with permission's hash.
    h *= 1000003;
    h ^= (permission == null) ? 0 : permission.hashCode();
    h *= 1000003;
    h ^= (listener == null) ? 0 : listener.hashCode();
    h *= 1000003;
    // The two int fields enter the hash as their own values.
    h ^= permissionDialogTitle;
    h *= 1000003;
    h ^= permissionDialogMessage;
    h *= 1000003;
    h ^= (taxonomyKingdom == null) ? 0 : taxonomyKingdom.hashCode();
    h *= 1000003;
    h ^= (taxonomyPhylum == null) ? 0 : taxonomyPhylum.hashCode();
    return h;
  }

  static final class Builder extends PermissionRequestNavigatorData.Builder {
    private String permission;
    private WeakReference<RequestPermissionNavigator.Listener> listener;
    /**
     * Boxed Integer so that null can mean "not set"; a plain int could not tell an unset title
     * from 0.
     */
    private Integer permissionDialogTitle;
    private Integer permissionDialogMessage;
    private String taxonomyKingdom;
    private String taxonomyPhylum;

    Builder() {
    }

    @Override
    public PermissionRequestNavigatorData.Builder permission(String permission) {
      this.permission = permission;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData.Builder listener(WeakReference<RequestPermissionNavigator.Listener> listener) {
      this.listener = listener;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData.Builder permissionDialogTitle(int permissionDialogTitle) {
      this.permissionDialogTitle = permissionDialogTitle;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData.Builder permissionDialogMessage(int permissionDialogMessage) {
      this.permissionDialogMessage = permissionDialogMessage;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData.Builder taxonomyKingdom(String taxonomyKingdom) {
      this.taxonomyKingdom = taxonomyKingdom;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData.Builder taxonomyPhylum(String taxonomyPhylum) {
      this.taxonomyPhylum = taxonomyPhylum;
      return this;
    }

    @Override
    public PermissionRequestNavigatorData build() {
      // Every missing name is collected before failing, so one exception reports all of them. With
      // only permission and listener set, the message is "Missing required properties:
      // permissionDialogTitle permissionDialogMessage taxonomyKingdom taxonomyPhylum", each name
      // preceded by a space.
      String missing = "";
      if (this.permission == null) {
        missing += " permission";
      }
      if (this.listener == null) {
        missing += " listener";
      }
      if (this.permissionDialogTitle == null) {
        missing += " permissionDialogTitle";
      }
      if (this.permissionDialogMessage == null) {
        missing += " permissionDialogMessage";
      }
      if (this.taxonomyKingdom == null) {
        missing += " taxonomyKingdom";
      }
      if (this.taxonomyPhylum == null) {
        missing += " taxonomyPhylum";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The two Integers cannot be null at this point, so unboxing them into the int parameters
      // does not throw.
      return new AutoValue_PermissionRequestNavigatorData(this.permission, this.listener, this.permissionDialogTitle, this.permissionDialogMessage, this.taxonomyKingdom, this.taxonomyPhylum);
    }
  }
}
