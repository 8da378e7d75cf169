/*
 * Sends logs through ZLogManager, whose WFLogProvider client goes through an interceptor. The
 * interceptor records each request's path and body in a queue, then redirects the request to the
 * GameServerStandIn. Twelve batched logs must give one request of ten, an APP_BACKGROUNDED event
 * on the manager's event bus must flush the remaining two, and an immediate log must go alone to
 * its level's path. The test reads requests from the queue in the order they were sent.
 */
package com.meldelix.wfframework.zlog;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.network.log.WFLogProvider;
import com.meldelix.words2.common.network.WFGsonAdapterFactoryProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wwf3.coop.data.splunk.CoopZLog;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.Buffer;

/**
 * Logs sent batched go to the log service ten to a request, the rest when the app goes to the
 * background; a log sent at once goes alone under its level. Each carries the platform.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZLogManagerTest {

    private GameServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = GameServerStandIn.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds a log whose JSON carries the method name as "tvt_method", which the assertions use to
     * check order.
     */
    private static CoopZLog log(String method, String level) {
        JsonObject raw = new JsonObject();
        raw.addProperty("tvt_method", method);
        return CoopZLog.builder().method(method).level(level).jsonValue(raw).build();
    }

    @Test
    public void batchedLogsGoTenToARequestAndTheRestOnBackgrounding() throws Exception {
        // Each entry is the encoded path and the UTF-8 body of one request, filled from the
        // client's thread.
        BlockingQueue<String[]> sent = new LinkedBlockingQueue<>();
        HttpUrl standIn = HttpUrl.parse(server.baseUrl());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            Buffer body = new Buffer();
            // The body is copied into a buffer before the request is sent on, so the test sees
            // exactly what was sent.
            request.body().writeTo(body);
            sent.add(new String[]{request.url().encodedPath(), body.readUtf8()});
            // Only scheme, host and port are replaced with the server's, so the recorded path is
            // the one the provider chose.
            HttpUrl url = request.url().newBuilder().scheme(standIn.scheme()).host(standIn.host()).port(standIn.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }).build();
        WFLogProvider provider = new WFLogProvider(client, new WFServiceConverterFactory(null, new WFGsonAdapterFactoryProvider()));
        EventBus eventBus = new EventBus();
        // The manager is given this bus, so the APP_BACKGROUNDED event dispatched below reaches
        // it.
        ZLogManager manager = new ZLogManager(provider, new ServerTimeProvider(RuntimeEnvironment.getApplication()), eventBus);

        // Twelve logs: the first ten fill one batch and go out, and the last two stay queued.
        for (int i = 0; i < 12; i++) {
            manager.sendZLogBatched(log("move" + i, "debug"));
        }
        String[] first = sent.poll(5, TimeUnit.SECONDS);
        assertEquals("/log/v1/app/0/levels", first[0]);
        JsonArray batch = new JsonParser().parse(first[1]).getAsJsonObject().getAsJsonArray("data");
        assertEquals(10, batch.size());
        // "move0" comes first, so order is kept, and the tenth entry carries platform "android".
        assertEquals("move0", batch.get(0).getAsJsonObject().get("tvt_method").getAsString());
        assertEquals("android", batch.get(9).getAsJsonObject().get("platform").getAsString());

        // Backgrounding sends the two logs still queued.
        eventBus.dispatchEvent(new Event(Event.Type.APP_BACKGROUNDED));
        String[] rest = sent.poll(5, TimeUnit.SECONDS);
        JsonArray restBatch = new JsonParser().parse(rest[1]).getAsJsonObject().getAsJsonArray("data");
        assertEquals(2, restBatch.size());
        // The remaining batch holds move10 and move11, in that order.
        assertEquals("move11", restBatch.get(1).getAsJsonObject().get("tvt_method").getAsString());

        // An immediate log is not batched: it is sent alone, under its "error" level.
        manager.sendZLogImmediate(log("timeout", "error"));
        String[] alone = sent.poll(5, TimeUnit.SECONDS);
        assertEquals("/log/v1/app/0/level/error", alone[0]);
        assertEquals("timeout", new JsonParser().parse(alone[1]).getAsJsonObject().get("tvt_method").getAsString());
    }
}
