// Stand-in for SafeDK's followed network input stream of Login with Amazon (not served by any registry).
package com.safedk.android.internal;

import java.io.InputStream;

public class f extends d {
    public f(InputStream in) {
        super(in);
    }
}
