// Stand-in for Login with Amazon (no registry serves it): the callback of an asynchronous call.
package com.amazon.identity.auth.device.api;

public interface Listener<S, F> {
    void onSuccess(S result);

    void onError(F error);
}
