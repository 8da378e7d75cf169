/*
 * Adapts the JSON-object converter base to assignment replies by wrapping each parsed object in
 * EOSAssignUserResponse, whose constructor handles null and error payloads itself.
 */
package com.meldelix.wwf3.eos.data;

import com.meldelix.words2.common.network.BaseJSONObjectConverter;

import org.json.JSONException;
import org.json.JSONObject;

public class EOSAssignUserResponseConverter extends BaseJSONObjectConverter<Void, EOSAssignUserResponse> {

    public EOSAssignUserResponseConverter() {
        super(EOSAssignUserResponse.class.getName(), null);
    }

    @Override
    protected EOSAssignUserResponse parse(JSONObject object) throws JSONException {
        return new EOSAssignUserResponse(object);
    }
}
