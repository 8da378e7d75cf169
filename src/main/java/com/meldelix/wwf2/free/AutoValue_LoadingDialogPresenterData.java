/*
 * Treats every LoadingDialogPresenterData as equal to this property-less value. hashCode always
 * returns 1 and toString prints an empty brace pair, so all instances behave as one value.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogPresenterData;

/**
 * Value and builder implementation of LoadingDialogPresenterData, in the form AutoValue generates.
 */
public final class AutoValue_LoadingDialogPresenterData extends LoadingDialogPresenterData {

  /**
   * Public, so callers create instances directly with new.
   */
  public AutoValue_LoadingDialogPresenterData() {
  }

  @Override
  public String toString() {
    return "LoadingDialogPresenterData{" + "" + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoadingDialogPresenterData)) {
      return false;
    }
    LoadingDialogPresenterData that = (LoadingDialogPresenterData) o;
    return true;
  }

  @Override
  public int hashCode() {
    int h = 1;
    return h;
  }
}
