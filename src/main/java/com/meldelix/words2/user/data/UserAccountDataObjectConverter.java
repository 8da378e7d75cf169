/*
 * Converts an account JSON reply into a ZLiveSSO.UserAccountDataObject, merging server fields
 * (account id, network token and expiry) with the nickname and email of the locally stored user.
 */
package com.meldelix.words2.user.data;


import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.zlive.ZLiveSSO;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAccountDataObjectConverter extends BaseJSONObjectConverter<ISerializer, ZLiveSSO.UserAccountDataObject>
{
    public UserAccountDataObjectConverter()
    {
        // Registers under the data object's class name and passes null for the serializer
        // argument.
        super(ZLiveSSO.UserAccountDataObject.class.getName(), null);
    }

    @Override
    protected ZLiveSSO.UserAccountDataObject parse(JSONObject theJsonObject) throws JSONException
    {
        // A missing account id yields "-1"; for example {} gives id "-1" with an empty token and
        // an empty expiry.
        String userId = theJsonObject.optString("meldelix_account_id", "-1");
        String token = "", expiry = "";
        JSONObject networkTokenObj = theJsonObject.optJSONObject("network_token");
        if (networkTokenObj != null) {
            // optString without a fallback returns "" for a missing key, so a partial
            // network_token object leaves the other field empty rather than null.
            token = networkTokenObj.optString("token");
            expiry = networkTokenObj.optString("expiry");
        }
        String nickname = "", email = "";
        try {
            User user = WFApplication.getInstance().getUserCenter().getUser();
            email = user.getEmailAddress();
            nickname = user.getName();
        } catch (UserNotFoundException e) {
            // no local user: the name stays empty
        }
        return new ZLiveSSO.UserAccountDataObject(nickname, email, userId, expiry, token);
    }
}
