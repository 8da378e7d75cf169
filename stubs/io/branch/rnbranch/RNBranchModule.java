// Stand-in for react-native-branch's native module (npm ships it as source only; not built here): starts the
// Branch session of the activity's link through the real Branch SDK.
package io.branch.rnbranch;

import android.app.Activity;
import android.net.Uri;

import io.branch.referral.Branch;

public class RNBranchModule {
    public static void initSession(Uri uri, Activity activity, Branch.BranchUniversalReferralInitListener listener) {
        Branch branch = Branch.getInstance(activity.getApplicationContext());
        if (branch != null) {
            branch.initSession(listener, uri, activity);
        }
    }
}
