/*
 * Holds a Facebook session whose token is stored raw but handed out encoded: getDapiToken packs
 * app id, network name, zid, user id and raw token together through DAPIEncoder, and update
 * replaces the raw token and expiry in place.
 */
package com.meldelix.words2.zlmc.domain;

import android.util.Log;

import com.meldelix.words2.common.utils.DAPIEncoder;
import com.meldelix.words2.common.utils.SocialUtil;

import org.json.JSONException;

/**
 * Access to FB-related info
 *
 */
public class FacebookUserSession extends UserSession {
    private static final String LOG_TAG = FacebookUserSession.class.getSimpleName();
    public long dapiTokenExpiration;

    public FacebookUserSession(String zid, String appId,
                               String userId, String dapiToken, long dapiTokenExpiration) {
        super(zid, appId, userId);

        this.dapiToken = dapiToken;
        this.dapiTokenExpiration = dapiTokenExpiration;
        this.snid = SocialUtil.SNID.FACEBOOK;
    }

    public void update(String dapiToken,
                       long dapiTokenExpiration) {
        this.dapiToken = dapiToken;
        this.dapiTokenExpiration = dapiTokenExpiration;
    }


    /**
     * Take the data we have on hand, and proceed to encode it.
     */
    @Override
    public String getDapiToken() {
        // Encoding happens on every call, so a token set by update shows up at once; this
        // dereferences the snid the constructor set to FACEBOOK. On a JSONException it logs and
        // returns null, so callers must handle a null token.
        try {
            return DAPIEncoder.encodeSession(this.appId,
                                             this.snid.toString(),
                                             this.zid,
                                             this.userId,
                                             this.dapiToken);
        }
        catch(JSONException e) {
            Log.e(LOG_TAG, "Unable to encode facebook session");
            // TODO: handle failure
            return null;
        }
    }
}
