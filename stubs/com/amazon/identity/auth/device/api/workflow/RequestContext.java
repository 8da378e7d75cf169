// Stand-in for Login with Amazon (no registry serves it): holds the listener of an interactive authorization.
package com.amazon.identity.auth.device.api.workflow;

import android.content.Context;

import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;

public class RequestContext {
    private AuthorizeListener listener;

    private RequestContext() {
    }

    public static RequestContext create(Context context) {
        return new RequestContext();
    }

    public void registerListener(AuthorizeListener listener) {
        this.listener = listener;
    }

    public void onResume() {
    }

    public void deliverCancel(AuthCancellation cancellation) {
        if (listener != null) {
            listener.onCancel(cancellation);
        }
    }
}
