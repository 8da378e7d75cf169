/*
 * Threading choices a caller passes to setProfileCommand with a request.
 */
package com.meldelix.wwf3.zlmc.data;

public enum ThreadMode {
  CurrentThread,
  BackgroundThread,
  BackgroundThreadCallbackToUIThread,
}
