package com.meldelix.sdk.mobileads.execution;

/**
 * Receives the result of an asynchronous operation.
 */
public interface CompletionBlock<Type> {
    void onComplete(Type result);
}
