/*
 * Three thread modes; the last pairs a background thread with callbacks to the UI.
 */
package com.meldelix.wfframework.remoteservice;

public enum ThreadMode {
    CurrentThread,
    BackgroundThread,
    BackgroundThreadCallbackToUI
}
