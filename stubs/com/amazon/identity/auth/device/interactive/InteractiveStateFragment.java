// Stands in for Login with Amazon's InteractiveStateFragment (not served): the members WorkflowFragment implements.
package com.amazon.identity.auth.device.interactive;

import android.os.Bundle;

public interface InteractiveStateFragment {
    Object getApplicationContext();

    Object getFragment(Bundle bundle);

    Object getParentActivity();

    InteractiveState getState();
}
