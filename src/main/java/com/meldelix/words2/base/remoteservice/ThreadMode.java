package com.meldelix.words2.base.remoteservice;

/**
 * Thread a request runs on and the thread its callback is delivered on.
 */
public enum ThreadMode
{
    BACKGROUND,
    UI,
    UI_THREAD,
    c,
    BackgroundThread,
    BackgroundThreadCallbackToUI,
    CurrentThread
}
