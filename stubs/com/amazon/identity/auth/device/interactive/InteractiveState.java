// Stands in for Login with Amazon's InteractiveState (not served): the state of an interactive sign-in workflow.
package com.amazon.identity.auth.device.interactive;

public abstract class InteractiveState {
}
