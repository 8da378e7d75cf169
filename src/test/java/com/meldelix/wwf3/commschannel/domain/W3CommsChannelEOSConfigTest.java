/*
 * Each test gives a real EOSManager one optimization for experiment "wwf3_comms_channel_v2",
 * variant "v1", carrying the given variables. It wraps that manager in a W3CommsChannelEOSConfig
 * whose Gson knows the Words3 adapters. Cell lists arrive as JSON arrays encoded inside string
 * values. The tests check one cell's read values and defaults, that a cell lacking feature_id is
 * dropped while a sibling variable still loads, and that master_on "false" yields no cells.
 */
package com.meldelix.wwf3.commschannel.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.commschannel.ui.W3CommsChannelCellData;
import com.meldelix.wwf3.network.W3GsonAdapterFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The comms channel cells come from the "wwf3_comms_channel_v2" experiment: each variable holding a
 * JSON array of cells adds them by feature id.
 */
@RunWith(RobolectricTestRunner.class)
public class W3CommsChannelEOSConfigTest {

    /**
     * variablesJson is spliced into the optimization text unchanged, so it must be a valid JSON
     * object. Each cell array inside it is a string value, so a quote is written as \\\" in the
     * Java source, becomes \" in the JSON text and " once the string is parsed.
     */
    private static W3CommsChannelEOSConfig configFor(String variablesJson) throws Exception {
        EOSManager eosManager = new EOSManager();
        eosManager.setOptimizations(Collections.singletonList(new Optimization(new JSONObject(
                "{\"experiment\":\"wwf3_comms_channel_v2\",\"variant\":\"v1\",\"variables\":" + variablesJson + "}"))));
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(W3GsonAdapterFactory.create()).create();
        return new W3CommsChannelEOSConfig(eosManager, gson, new ExceptionLogger(), new EventBus());
    }

    @Test
    public void cellsAreReadWithTheirDefaultsAndTemplateBUsesWordTiles() throws Exception {
        // The cell sets only feature_id, template_id, base_image_url and title_text. The
        // assertions expect shown-for-free true, shown-for-payers false and a null start date when
        // those fields are absent, and template "B" to turn word tiles on.
        W3CommsChannelEOSConfig config = configFor("{\"master_on\":\"true\",\"cells\":"
                + "\"[{\\\"feature_id\\\":\\\"news\\\",\\\"template_id\\\":\\\"B\\\",\\\"base_image_url\\\":\\\"http://img/\\\",\\\"title_text\\\":\\\"Hello\\\"}]\"}");

        assertTrue(config.isCommsChannelEnabled());
        W3CommsChannelCellData cell = config.getCellData("news");
        assertEquals("Hello", cell.titleText());
        assertTrue(cell.shouldShowForFree());
        assertFalse(cell.shouldShowForPayers());
        assertNull(cell.startDate());
        assertTrue(config.shouldUseWordTiles(cell));
        assertNull(config.getCellData("other"));
    }

    @Test
    public void aCellWithoutFeatureIdIsSkippedAndTheSwitchOffLoadsNothing() throws Exception {
        // The variables are named "bad" and "good" rather than "cells", so the config takes arrays
        // from any variable. The "bad" cell has no feature_id.
        W3CommsChannelEOSConfig config = configFor("{\"master_on\":\"true\","
                + "\"bad\":\"[{\\\"template_id\\\":\\\"a\\\",\\\"base_image_url\\\":\\\"u\\\"}]\","
                + "\"good\":\"[{\\\"feature_id\\\":\\\"ok\\\",\\\"template_id\\\":\\\"a\\\",\\\"base_image_url\\\":\\\"u\\\"}]\"}");
        // Template "a", unlike "B", does not use word tiles.
        assertFalse(config.shouldUseWordTiles(config.getCellData("ok")));

        // With the master switch off, the channel is disabled and even a well-formed cell is not
        // returned.
        W3CommsChannelEOSConfig off = configFor("{\"master_on\":\"false\","
                + "\"good\":\"[{\\\"feature_id\\\":\\\"ok\\\",\\\"template_id\\\":\\\"a\\\",\\\"base_image_url\\\":\\\"u\\\"}]\"}");
        assertFalse(off.isCommsChannelEnabled());
        assertNull(off.getCellData("ok"));
    }
}
