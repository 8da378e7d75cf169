/*
 * Caches the comms-channel settings from the EOS optimization "wwf3_comms_channel_v2": a master
 * switch and a map from feature id to cell data. The constructor stores its dependencies first and
 * then calls initialize, which needs them. When the switch is on, each variable value is parsed as
 * JSON. Every element of a non-empty array becomes a W3CommsChannelCellData keyed by its
 * featureId, so a later duplicate id replaces the earlier one.
 */
package com.meldelix.wwf3.commschannel.domain;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.commschannel.ui.W3CommsChannelCellData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class W3CommsChannelEOSConfig extends EOSConfig {
    private EOSManager eosManager;
    private ExceptionLogger exceptionLogger;
    private Gson gson;

    private boolean masterOn;
    private Map<String, W3CommsChannelCellData> cellDataByFeatureId;

    @Inject
    public W3CommsChannelEOSConfig(EOSManager eosManager, @Named("w3_autovalue_gson") Gson gson, ExceptionLogger exceptionLogger, EventBus eventBus) {
        super(eventBus);
        this.eosManager = eosManager;
        this.gson = gson;
        this.exceptionLogger = exceptionLogger;

        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();

        // The map is rebuilt on every initialize, so entries left from an earlier assignment do
        // not carry over.
        cellDataByFeatureId = new HashMap<>();
        Optimization eosOptimization = eosManager.getOptimization("wwf3_comms_channel_v2");
        // This defaults to false when the variable is absent, which leaves the map empty.
        masterOn = EOSManager.getOptimizationVariable(eosOptimization, "master_on", false);
        if (masterOn) {
            // master_on is iterated too. A non-array value like that parses to a primitive and is
            // skipped by the array check.
            for(Map.Entry<String, String> entry : eosOptimization.getVariables().entrySet()) {
                String featureData = entry.getValue();
                try {
                    // A null value gives a null json, and the exception that follows is caught
                    // below.
                    JsonElement json = gson.fromJson(featureData, JsonElement.class);
                    if (json.isJsonArray() && json.getAsJsonArray().size() != 0) {
                        for (JsonElement element : json.getAsJsonArray()) {
                            W3CommsChannelCellData cellData = gson.fromJson(element, W3CommsChannelCellData.class);
                            cellDataByFeatureId.put(cellData.featureId(), cellData);
                        }
                    }
                } catch (Exception e) {
                    // A bad variable is logged and the loop goes on. Cells already added from that
                    // variable's array stay in the map.
                    exceptionLogger.caughtException(e);
                }
            }
        }
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // Returns true once the optimization is available from the manager.
        return eosManager.getOptimization("wwf3_comms_channel_v2") != null;
    }

    public boolean isCommsChannelEnabled() {
        return masterOn;
    }

    /**
     * Returns null for an unknown id, and for every id when the master switch is off.
     */
    public W3CommsChannelCellData getCellData(String featureId) {
        if (cellDataByFeatureId.containsKey(featureId)) {
            return cellDataByFeatureId.get(featureId);
        }

        return null;
    }

    public boolean shouldUseWordTiles(W3CommsChannelCellData cellData) {
        // The match ignores case, so "B" also counts. A null templateId gives false.
        return "b".equalsIgnoreCase(cellData.templateId());
    }
}
