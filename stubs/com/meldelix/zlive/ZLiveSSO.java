// Stand-in for the ZLive single sign-on SDK (com.meldelix.zlive, served by no registry): called members only.
package com.meldelix.zlive;

/**
 * The single sign-on client. Only the account data it hands around is stood in for here.
 */
public class ZLiveSSO {

    /**
     * The signed-in account as the SSO service knows it, with its network token and the token's
     * expiry.
     */
    public static class UserAccountDataObject {
        public final String name;
        public final String email;
        public final String accountId;
        public final String expiry;
        public final String token;

        public UserAccountDataObject(String name, String email, String accountId, String expiry, String token) {
            this.name = name;
            this.email = email;
            this.accountId = accountId;
            this.expiry = expiry;
            this.token = token;
        }
    }
}
