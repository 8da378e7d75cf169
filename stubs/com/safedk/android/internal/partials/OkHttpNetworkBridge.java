// Stand-in for SafeDK's network bridge of the OkHttp code (not served by any registry): returns the body's source.
package com.safedk.android.internal.partials;

import okhttp3.ResponseBody;
import okio.BufferedSource;

public class OkHttpNetworkBridge {
    public static BufferedSource retrofitExceptionCatchingRequestBody_source(ResponseBody responseBody) {
        return responseBody.source();
    }
}
