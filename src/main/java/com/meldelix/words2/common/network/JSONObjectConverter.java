package com.meldelix.words2.common.network;

import org.json.JSONObject;

/**
 * Hands a response whose type is JSONObject through as the parsed object. It needs no serializer.
 */
public final class JSONObjectConverter extends BaseJSONObjectConverter<Object, JSONObject> {

    public JSONObjectConverter() {
        super(JSONObject.class.getName(), null);
    }

    @Override
    protected JSONObject parse(JSONObject jsonObject) {
        return jsonObject;
    }
}
