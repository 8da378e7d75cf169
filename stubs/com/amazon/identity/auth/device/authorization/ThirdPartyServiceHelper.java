// Stands in for Login with Amazon's ThirdPartyServiceHelper (not served): no authorization service is ever bound here,
// so there is no cached service to clear.
package com.amazon.identity.auth.device.authorization;

import android.content.Context;

final class ThirdPartyServiceHelper {
    static void clearCachedService(Context context) {
    }
}
