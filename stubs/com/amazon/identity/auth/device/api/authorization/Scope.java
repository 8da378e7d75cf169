// Stand-in for Login with Amazon (no registry serves it): a permission asked for.
package com.amazon.identity.auth.device.api.authorization;

public interface Scope {
    String getName();
}
