/*
 * Connects a ZoomClientSession, built by ZoomClientSessionFactory, to a local ServerSocket that
 * plays the zoom host. A command issued to the session must arrive at the host as one text line.
 * Two host lines are then fed to parseLine after the session is closed, and each must reach the
 * relay as one message: a coop party move and an end-of-game win. Messages are collected by
 * subscribing to the relay before the session exists.
 */
package com.meldelix.wfframework.zoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.zoom.commands.ZoomSendGroupMessageCommand;
import com.meldelix.wfframework.zoom.messages.CoopZoomMessage;
import com.meldelix.wfframework.zoom.messages.CoopZoomMessage$CoopZoomEventType;
import com.meldelix.wfframework.zoom.messages.EndOfGameWinZoomMessage;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;
import com.meldelix.wfframework.zoom.messages.ZoomMessageType;
import com.meldelix.words2.common.network.WFGsonAdapterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The zoom session connects to the zoom host and writes the commands issued to it as lines; the lines
 * the host sends are turned into the messages the coop and end-of-game screens listen to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZoomClientSessionTest {

    @Test
    public void commandsGoOutAsLinesAndHostLinesBecomeMessages() throws Exception {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(WFGsonAdapterFactory.create()).create();
        // The session publishes parsed messages to this relay; the subscription keeps them in
        // arrival order.
        PublishRelay<ZoomMessage> relay = PublishRelay.create();
        List<ZoomMessage> received = new ArrayList<>();
        relay.subscribe(received::add);

        // Port 0 takes a free port; the 5-second timeout ends the test instead of blocking if the
        // session never connects.
        try (ServerSocket host = new ServerSocket(0)) {
            host.setSoTimeout(5000);
            // The session is given the host address and port through suppliers; creating it makes
            // it connect, which is why accept() can follow.
            ZoomClientSession session = new ZoomClientSessionFactory(() -> "127.0.0.1", host::getLocalPort,
                    ExceptionLogger::new, () -> gson, () -> null).create(relay);
            try (Socket client = host.accept()) {
                client.setSoTimeout(5000);
                session.issueCommand(new ZoomSendGroupMessageCommand("party7", "hello there"));
                BufferedReader lines = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                // The message text is form-encoded, with its space written as "+".
                assertEquals("4 ogrp g:party7 msg:hello+there", lines.readLine());
            }
            // The session is closed before the lines are parsed, so parseLine does not depend on
            // the connection.
            session.closeSession();

            // A party-message line whose msg JSON holds, as a string, the topic, the event and the
            // data.
            session.parseLine("idarwin from:gwf|party-message msg:{\"msg\":"
                    + "\"{\\\"topic\\\":\\\"party7\\\",\\\"event\\\":\\\"party_move\\\",\\\"data\\\":{\\\"score\\\":12}}\"}");
            // end-of-game lines come percent-encoded
            session.parseLine("idarwin from:gwf|source_end_game_win msg:"
                    + URLEncoder.encode("{\"msg\":\"{\\\"game_id\\\":4711}\"}", "UTF-8"));
        }

        // Each of the two lines gave one message, in the order they were parsed.
        assertEquals(2, received.size());
        CoopZoomMessage coop = (CoopZoomMessage) received.get(0);
        assertEquals("party7", coop.topic());
        assertEquals(CoopZoomMessage$CoopZoomEventType.PARTY_MOVE, coop.eventType());
        assertEquals(12, coop.data().get("score").getAsInt());
        assertEquals(ZoomMessageType.COOP, coop.messageType());
        assertTrue(received.get(1) instanceof EndOfGameWinZoomMessage);
        EndOfGameWinZoomMessage win = (EndOfGameWinZoomMessage) received.get(1);
        assertEquals(ZoomMessageType.END_OF_GAME_WIN, win.messageType());
        // The game id is read back from the win message's data after its percent-encoded form is
        // decoded.
        assertEquals(4711, win.data().getInt("game_id"));
    }
}
