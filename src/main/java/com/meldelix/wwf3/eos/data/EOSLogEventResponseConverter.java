/*
 * Wraps each parsed JSON object in EOSLogEventResponse; unlike the assignment converter, it passes
 * its own class name, rather than the response's, to the base converter.
 */
package com.meldelix.wwf3.eos.data;

import com.meldelix.words2.common.network.BaseJSONObjectConverter;

import org.json.JSONException;
import org.json.JSONObject;

public class EOSLogEventResponseConverter extends BaseJSONObjectConverter<Void, EOSLogEventResponse> {

    public EOSLogEventResponseConverter() {
        super(EOSLogEventResponseConverter.class.getName(), null);
    }

    @Override
    protected EOSLogEventResponse parse(JSONObject object) throws JSONException {
        return new EOSLogEventResponse(object);
    }
}
