// Stands in for the obfuscated map log-extras model LogExtrasModelFactory builds: Helpshift's own map model.
package com.meldelix.wwf2.free;

import com.helpshift.logger.logmodels.ILogExtrasModel;
import com.helpshift.logger.logmodels.LogExtrasModelProvider;

import org.json.JSONObject;

import java.util.Map;

public class MapExtrasModel implements ILogExtrasModel {
    private final ILogExtrasModel model;

    public MapExtrasModel(String tag, Map extras) {
        model = LogExtrasModelProvider.fromMap(tag, extras);
    }

    @Override
    public String getConsoleLoggingMessage() {
        return model.getConsoleLoggingMessage();
    }

    @Override
    public JSONObject toJSONObject() {
        return model.toJSONObject();
    }
}
