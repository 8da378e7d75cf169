// Stands in for the Amazon In-App Purchasing 1.0 response handler (not served); called member only.
package com.amazon.inapp.purchasing;

import android.content.Context;
import android.content.Intent;

interface ResponseHandler {
    void handleResponse(Context context, Intent intent);
}
