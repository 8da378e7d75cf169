/*
 * Builds a ZLiveSSO.UserAccountDataObject from a JSON object. The account id and network token
 * come from the JSON, and the name and email come from the locally stored user. A missing network
 * token or local user leaves those fields as empty strings.
 */
package com.meldelix.wwf3.user.data;

import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.zlive.ZLiveSSO;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAccountDataObjectConverter extends
    BaseJSONObjectConverter<ISerializer, ZLiveSSO.UserAccountDataObject> {

  public UserAccountDataObjectConverter() {
    // No serializer is passed; parse reads the JSON object directly.
    super(ZLiveSSO.UserAccountDataObject.class.getName(), null);
  }

  @Override
  protected ZLiveSSO.UserAccountDataObject parse(JSONObject json) throws JSONException {
    String token = "";
    String expiry = "";
    String email = "";
    String name = "";
    // Kept as a string; an absent key yields "-1", the same marker User uses for no account id.
    String zngAccountId = json.optString("meldelix_account_id", "-1");
    JSONObject networkToken = json.optJSONObject("network_token");
    if (networkToken != null) {
      token = networkToken.optString("token");
      expiry = networkToken.optString("expiry");
    }
    try {
      User user = WFApplication.getInstance().getUserCenter().getUser();
      email = user.getEmailAddress();
      name = user.getName();
    } catch (UserNotFoundException e) {
      // No local user; keep the empty name and email.
    }

    return new ZLiveSSO.UserAccountDataObject(name, email, zngAccountId, expiry, token);
  }
}
