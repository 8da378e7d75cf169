// Stand-in for SafeDK's followed network input stream (not served by any registry): passes reads through.
package com.safedk.android.internal;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class d extends FilterInputStream {
    public d(InputStream in) {
        super(in);
    }

    public void a(HttpURLConnection connection) {
    }

    public void a() {
    }
}
