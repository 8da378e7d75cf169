package com.meldelix.identities.sso;

import java.io.Closeable;
import java.util.List;

/**
 * A place SSO tokens are kept, one per user account id.
 */
public interface ISsoTokenStore extends Closeable {
    List<SsoTokenInfo> get();

    void save(SsoTokenInfo data);

    void delete(long id);

    void deleteAll();
}
