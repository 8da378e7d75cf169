// Stand-in for Google's Instance ID (the registry no longer serves play-services-iid): no Play services run here,
// so a token cannot be had (IOException SERVICE_NOT_AVAILABLE, as the real client without them).
package com.google.android.gms.iid;

import android.content.Context;

import java.io.IOException;

public class InstanceID {


    public String getToken(String authorizedEntity, String scope) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
