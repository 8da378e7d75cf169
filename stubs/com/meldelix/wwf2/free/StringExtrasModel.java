// Stands in for the obfuscated string log-extras model LogExtrasModelFactory builds: Helpshift's own string model.
package com.meldelix.wwf2.free;

import com.helpshift.logger.logmodels.ILogExtrasModel;
import com.helpshift.logger.logmodels.LogExtrasModelProvider;

import org.json.JSONObject;

public class StringExtrasModel implements ILogExtrasModel {
    private final ILogExtrasModel model;

    public StringExtrasModel(String tag, String message) {
        model = LogExtrasModelProvider.fromString(tag, message);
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
