package com.meldelix.words2.common.network;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a response whose type is Map&lt;Long, JSONObject&gt;, an object keyed by user id (the stats
 * service's answer), into each id's own JSON object. It needs no serializer.
 */
public final class JSONObjectsByIdConverter extends BaseJSONObjectConverter<Object, Map<Long, JSONObject>> {

    public JSONObjectsByIdConverter() {
        super(String.format("%s::%s::%s", Map.class.getName(), Long.class.getName(), JSONObject.class.getName()), null);
    }

    @Override
    protected Map<Long, JSONObject> parse(JSONObject jsonObject) throws JSONException {
        Map<Long, JSONObject> byId = new HashMap<>();
        for (Iterator<String> ids = jsonObject.keys(); ids.hasNext(); ) {
            String id = ids.next();
            byId.put(Long.parseLong(id), jsonObject.getJSONObject(id));
        }
        return byId;
    }
}
