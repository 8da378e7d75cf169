// Stand-in for react-native-fbsdk's callback base (npm ships it as source only; not built here): settles the
// JavaScript promise of a Facebook call; a cancelled call resolves {isCancelled: true}, an error rejects.
package com.facebook.reactnative.androidsdk;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

public abstract class ReactNativeFacebookSDKCallback<T> implements FacebookCallback<T> {
    protected Promise mPromise;

    public ReactNativeFacebookSDKCallback(Promise promise) {
        mPromise = promise;
    }

    @Override
    public void onCancel() {
        if (mPromise != null) {
            WritableMap value = Arguments.createMap();
            value.putBoolean("isCancelled", true);
            mPromise.resolve(value);
            mPromise = null;
        }
    }

    @Override
    public void onError(FacebookException error) {
        if (mPromise != null) {
            mPromise.reject(error);
            mPromise = null;
        }
    }
}
