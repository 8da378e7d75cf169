// Stands in for Login with Amazon's GenericInteractiveState (not served): keeps the workflow's pending data across a
// fragment's saved instance state (called members only).
package com.amazon.identity.auth.device.interactive;

import android.os.Bundle;

public class GenericInteractiveState extends InteractiveState {
    private static final String KEY = "com.amazon.identity.auth.device.interactive.state";

    private final InteractiveStateFragment fragment;
    private Bundle pending = new Bundle();

    public GenericInteractiveState(InteractiveStateFragment fragment) {
        this.fragment = fragment;
    }

    public void readFromBundle(Bundle bundle) {
        if (bundle != null && bundle.getBundle(KEY) != null) {
            pending = bundle.getBundle(KEY);
        }
    }

    public void writeToBundle(Bundle bundle) {
        if (bundle != null) {
            bundle.putBundle(KEY, pending);
        }
    }
}
