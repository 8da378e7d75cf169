/*
 * Lets callers obtain an anonymous session asynchronously; the result arrives through the
 * completion block.
 */
package com.meldelix.sdk.mobileads.auth;

import android.content.Context;

import com.meldelix.sdk.mobileads.execution.CompletionBlock;

/**
 * Source of anonymous user sessions.
 */
public interface AnonymousAuthorizationProvider {
    void authenticateAnonymousUser(Context context, CompletionBlock<AnonymousSessionResult> completion);
}
