package com.meldelix.wwf3.mysterybox.preview;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.meldelix.words2.base.eventbus.Event;

import com.meldelix.words2.base.eventbus.EventBus;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Holds mystery box configs parsed from a single EOS optimization and reloads them after each
 * successful EOS assignment.
 */
@Singleton
public class MysteryBoxEOSConfig implements EventBus.IEventHandler {

	private EOSManager eosManager;
	private ExceptionLogger exceptionLogger;
	private Gson gson;
	private Map<String, MysteryBoxConfigData> configs;
	private EventBus eventBus;

	@Inject
	public MysteryBoxEOSConfig(EOSManager eosManager, EventBus eventBus, @Named("w3_autovalue_gson") Gson gson, ExceptionLogger exceptionLogger) {
		this.eosManager = eosManager;
		this.gson = gson;
		this.exceptionLogger = exceptionLogger;
		this.eventBus = eventBus;
		this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);

		loadConfigs();
	}

	private void loadConfigs() {
		// The map starts empty on every load, so keys no longer in the optimization are dropped;
		// if the optimization is missing, it stays empty.
		configs = new HashMap<>();
		loadOptimization("wwf3_mystery_box_solo_series");
	}

	private void loadOptimization(String optimizationName) {
		Optimization optimization = this.eosManager.getOptimization(optimizationName);
		if (optimization != null) {
			Map<String, String> variables =  optimization.getVariables();

			for(Map.Entry<String, String> singleVariableEntry : variables.entrySet()) {
				String key = singleVariableEntry.getKey();
				String value = singleVariableEntry.getValue();

				try {
					// Parse the value as JSON.
					// First check if it can be parsed into JsonElement. If so, continue to parse variables into
					// the object. This prevents simple strings or ints from being serialized into variables.
					JsonElement root = this.gson.fromJson(value, JsonElement.class);

					// Only JSON objects become configs, and arrays, strings and numbers are
					// ignored.
					if (root.isJsonObject()) {
						// Parse the config object and store it under the variable's key.
						MysteryBoxConfigData configData = this.gson.fromJson(value, MysteryBoxConfigData.class);
						configs.put(key, configData);
					}
				} catch (Exception exception) {
					// Catching per variable means one bad value skips only its own key, and the
					// other variables still load.
					exceptionLogger.caughtException(exception);
				}
			}
		}
	}

	// Exact key match first, otherwise the first key that contains or is contained in the identifier.
	final MysteryBoxConfigData findConfigData(String productIdentifier) {
		if (!configs.containsKey(productIdentifier)) {
			// HashMap order is unspecified, so when several keys match, which one is returned is
			// not fixed.
			for (String key : configs.keySet()) {
				// For example, key "box" matches identifier "solo_box_1" because the longer string
				// contains the shorter; at equal lengths only an exact match counts, and that case
				// was already handled by containsKey.
				String longestKey = key.length() > productIdentifier.length() ? key : productIdentifier;
				String shortestKey = key.length() > productIdentifier.length() ? productIdentifier : key;

				if (longestKey.contains(shortestKey)) {
					return configs.get(key);
				}
			}
			// Returns null when no key matches; the same happens when no configs are loaded.
			return null;
		}

		return configs.get(productIdentifier);
	}


	@Override
	public void onEventDispatched(Event event) {
		switch (event.getEventType()) {
			// A new assignment can change the optimization's variables, so every config is parsed
			// again.
			case EOS_ASSIGN_SUCCEEDED:
				loadConfigs();
				break;
			default:
				break;
		}
	}
}
