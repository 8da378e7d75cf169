/*
 * Singleton that turns the variables of one named optimization from EOSManager into
 * MysteryBoxConfigData objects, keyed by variable name. The map is built in the constructor and
 * rebuilt whenever an EOS_OPTIMIZATIONS_UPDATED event reaches onEventDispatched. A value is kept
 * only if gson reads it as a non-empty JSON object and then maps it; any failure is logged and
 * skips just that variable. getConfigData looks up a source by exact key first and otherwise by
 * substring containment in either direction.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class MysteryBoxEOSConfig implements EventBus.IEventHandler
{
    private static final String MYSTERY_BOX_W3_SOLO_SERIES_EXPERIMENT = "wwf3_mystery_box_solo_series";

    private EOSManager eosManager;
    private ExceptionLogger exceptionLogger;
    private Gson gson;
    /**
     * Replaced, not cleared, on each reset. It holds only variables whose values parsed as
     * non-empty JSON objects.
     */
    private Map<String, MysteryBoxConfigData> configDataMap;
    private EventBus eventBus;

    @Inject
    public MysteryBoxEOSConfig(final EOSManager eosManager,
                               final EventBus eventBus,
                               @Named("w3_autovalue_gson") Gson gson,
                               ExceptionLogger exceptionLogger)
    {
        this.eosManager = eosManager;
        this.gson = gson;
        this.exceptionLogger = exceptionLogger;
        this.eventBus = eventBus;
        // This registration is what makes every later EOS_OPTIMIZATIONS_UPDATED event rebuild the
        // map through onEventDispatched.
        this.eventBus.registerEvent(Event.Type.EOS_OPTIMIZATIONS_UPDATED, this);
        resetConfigs();
    }

    private void resetConfigs()
    {
        // Starting from a fresh map drops entries for variables that no longer exist in the
        // optimization since the last load.
        configDataMap = new HashMap<>();
        loadDefaultConfigs();
    }

    private void loadDefaultConfigs()
    {
        loadOptimization(MYSTERY_BOX_W3_SOLO_SERIES_EXPERIMENT);
    }

    private void loadOptimization(String optimizationName)
    {
        Optimization optimization = this.eosManager.getOptimization(optimizationName);
        // If there is no optimization by this name, the map stays empty, so every getConfigData
        // call returns null.
        if (optimization == null)
        {
            return;
        }

        for (Map.Entry<String, String> entry : optimization.getVariables().entrySet())
        {
            String key = entry.getKey();
            String value = entry.getValue();

            try
            {
                // Checks for invalid values
                JsonElement jsonElement = this.gson.fromJson(value, JsonElement.class);
                // Arrays, primitives and an empty object "{}" are skipped silently here. Only text
                // that gson cannot parse at all throws and gets logged below.
                if (jsonElement.isJsonObject())
                {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    if (jsonObject.size() != 0)
                    {
                        // The same string is parsed a second time, now into MysteryBoxConfigData
                        // with the injected gson. A failure here is also caught and skips only
                        // this key.
                        MysteryBoxConfigData mysteryBoxConfigData = this.gson.fromJson(value, MysteryBoxConfigData.class);
                        configDataMap.put(key, mysteryBoxConfigData);
                    }
                }
            }
            catch (Exception e)
            {
                // Catching per entry keeps one bad variable from stopping the loop over the rest.
                this.exceptionLogger.caughtException(e);
            }
        }
    }

    public MysteryBoxConfigData getConfigData(String source)
    {
        // An exact key match always wins over the containment fallback below.
        if (configDataMap.containsKey(source))
        {
            return configDataMap.get(source);
        }

        // Falls back to a key that contains the source or is contained in it
        for (String key : configDataMap.keySet())
        {
            // Example: source "solo" and key "solo_series" match because the longer string
            // contains the shorter. Equal lengths can only match when the strings are equal, which
            // the exact lookup already handled. When several keys match, the first in HashMap
            // iteration order wins, and that order is unspecified. If the map is non-empty, source
            // must not be null, because source.length() is read here.
            String largerString = key.length() >= source.length() ? key : source;
            String smallString = key.length() < source.length() ? key : source;

            if (largerString.contains(smallString))
            {
                return configDataMap.get(key);
            }
        }

        // Returned when no key matches exactly or by containment, including when the map is empty.
        return null;
    }

    @Override
    public void onEventDispatched(Event event)
    {
        // Only EOS_OPTIMIZATIONS_UPDATED is registered in the constructor, and any other type
        // falls through without effect.
        switch (event.getEventType())
        {
            case EOS_OPTIMIZATIONS_UPDATED:
                resetConfigs();
                break;
        }
    }
}
