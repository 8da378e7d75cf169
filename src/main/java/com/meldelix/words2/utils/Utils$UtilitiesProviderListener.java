package com.meldelix.words2.utils;

/**
 * Gets the result a utility call produced in the background.
 */
public interface Utils$UtilitiesProviderListener<T> {
    void onFinish(T result);
}
