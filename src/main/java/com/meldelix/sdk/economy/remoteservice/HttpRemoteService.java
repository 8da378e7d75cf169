/*
 * Talks to the economy server over HTTP through one shared instance. Most operations first check
 * simulated airplane mode and build a URL from the base or the configured override. POST
 * operations usually wrap the caller's JSON under a key. Each operation then creates a GET or POST
 * request object carrying the headers from getHeaders, and execute sends it on a new thread.
 * HttpRemoteServiceRequestListener parses the reply and forwards it to the caller's
 * RemoteRequestListener. The DefaultHttpClient is shared by all requests: initialize or the first
 * getHttpClient call creates it, onDestroy drops it, and all three take the instance lock.
 */
package com.meldelix.sdk.economy.remoteservice;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.meldelix.sdk.economy.Economy$Snid;
import com.meldelix.sdk.economy.util.EconomyConfiguration;
import com.meldelix.sdk.economy.util.EconomyLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HttpRemoteService is the class handles communication with the server.
 */
public class HttpRemoteService extends RemoteService
{

    /**
     * Log tag shared with the request, thread and listener classes.
     */
    static final String TAG = HttpRemoteService.class.getSimpleName();

    /**
     * Created when the class loads; the constructor is private, so getInstance is the only way to
     * reach the service.
     */
    private static final HttpRemoteService INSTANCE = new HttpRemoteService();

    /**
     * One client for every request; read and written only under the instance lock.
     */
    DefaultHttpClient httpClient;

    /**
     * Returns the service's HTTP client, creating it if needed.
     */
    static DefaultHttpClient getHttpClient(HttpRemoteService service)
    {
        // Locking on the service ensures that request threads calling this together create at most
        // one client, and it pairs with the lock taken in onDestroy.
        synchronized (service) {
            if (service.httpClient == null) {
                service.httpClient = new DefaultHttpClient();
            }
            return service.httpClient;
        }
    }

    /**
     * The path is appended with no separator, so an override must end in a slash: an override
     * ending in "v1/" plus "catalog" gives "v1/catalog", while one without the slash gives
     * "v1catalog".
     */
    private static String buildUrl(String path)
    {
        String url = "https://api.smoke.economy.example/v1/";
        String overrideUrl = EconomyConfiguration.sharedConfiguration().getOverrideApiUrl();
        return ((overrideUrl != null) ? overrideUrl : url) + path;
    }

    public static HttpRemoteService getInstance()
    {
        return INSTANCE;
    }

    private HttpRemoteService()
    {
        // private constructor
    }

    @Override
    public void initialize(Context context) {
        // Superclass setup runs first, then the client is created eagerly under the same lock that
        // getHttpClient uses.
        super.initialize(context);
        synchronized (this) {
            if (httpClient == null) {
                httpClient = new DefaultHttpClient();
            }
        }
    }

    @Override
    public void fetchItemCatalog(RemoteRequestListener listener)
    {
        // In simulated airplane mode the listener receives error 600 right away and nothing is
        // sent.
        if (this.handleAirplaneMode(listener)) {
            return;
        }

        String url = buildUrl("catalog");
        this.logRequest(url, null);
        // The headers map fills the unread options slot; the request copies the shared headers
        // itself by calling getHeaders again.
        HttpRemoteService$HttpGetRequest request = new HttpRemoteService$HttpGetRequest(this, url, this.getHeaders(), new HttpRemoteService$HttpRemoteServiceRequestListener(this, url, listener));
        request.execute();
    }

    @Override
    public void fetchCurrenciesAndGoods(RemoteRequestListener listener)
    {
        if (this.handleAirplaneMode(listener)) {
            return;
        }

        String url = buildUrl("currencies_and_goods");
        this.logRequest(url, null);
        HttpRemoteService$HttpGetRequest request = new HttpRemoteService$HttpGetRequest(this, url, this.getHeaders(), new HttpRemoteService$HttpRemoteServiceRequestListener(this, url, listener));
        request.execute();
    }

    @Override
    public void mapPlayer(JSONObject playerData, RemoteRequestListener listener)
    {
        if (this.handleAirplaneMode(listener)) {
            return;
        }

        String url = buildUrl("players/map");
        try {
            // Writes the current snid and snuid into the caller's own playerData object, so those
            // keys remain on it afterwards; a JSONException is rethrown unchecked.
            playerData.put("old_snid", EconomyConfiguration.sharedConfiguration().getSnid());
            playerData.put("old_zid", EconomyConfiguration.sharedConfiguration().getSnuid());
        } catch (org.json.JSONException e) {
            throw new RuntimeException(e);
        }
        this.logRequest(url, playerData);
        // The body is the JSON text encoded with the platform default charset.
        HttpRemoteService$HttpPostRequest request = new HttpRemoteService$HttpPostRequest(this, buildUrl("players/map"), this.getHeaders(), new ByteArrayEntity(playerData.toString().getBytes()),new HttpRemoteService$HttpRemoteServiceRequestListener(this, url, listener));
        request.execute();
    }

    @Override
    public void fetchStartupData(RemoteRequestListener listener)
    {
        if (this.handleAirplaneMode(listener)) {
            return;
        }

        // Send the API the last checkpoint we synced
        String url = buildUrl("startup");

        HttpRemoteService$HttpGetRequest request;
        // A checkpoint of 0 or more goes in the query string, for example 12 gives ?checkpoint=12;
        // a negative value leaves the parameter out.
        if (EconomyConfiguration.sharedConfiguration().getLastSyncedCheckpoint() >= 0) {
            Map<String, String> parameters = new HashMap<String, String>();
            parameters.put("checkpoint", Integer.toString(EconomyConfiguration.sharedConfiguration().getLastSyncedCheckpoint()));
            request = new HttpRemoteService$HttpGetRequest(this, url, this.getHeaders(), parameters, new HttpRemoteService$HttpRemoteServiceRequestListener(this, url, listener));
        } else {
            request = new HttpRemoteService$HttpGetRequest(this, url, this.getHeaders(), new HttpRemoteService$HttpRemoteServiceRequestListener(this, url, listener));
        }
        // These startup headers are added after the shared ones from getHeaders and travel with
        // them.
        request.addHeader("acknowledged_player_messages", getAcknowledgedPlayerMessageCodes());
        request.addHeader("me_last_goods_fetch_date",EconomyConfiguration.sharedConfiguration().getLastGoodsFetchDate());
        request.addHeader("me_last_catalog_fetch_date",EconomyConfiguration.sharedConfiguration().getLastCatalogFetchDate());

        Economy$Snid trackSnid = EconomyConfiguration.sharedConfiguration().getTrackSnid();
        if (trackSnid != null) {
            request.addHeader("me_track_snid", trackSnid.toString());
        }

        int trackClientId = EconomyConfiguration.sharedConfiguration().getTrackClientId();
        // Zero means no tracking client id is set, so the header is omitted.
        if (trackClientId != 0) {
            request.addHeader("me_track_client_id", "" + trackClientId);
        }

        String pushNotificationContactToken = EconomyConfiguration.sharedConfiguration().getPushNotificationContactToken();
        if (pushNotificationContactToken != null) {
            request.addHeader("contact_token", pushNotificationContactToken);
        }

        request.execute();
    }
    
    
    /**
     * Sends a GET to the merge endpoint with the other account's identity in headers; no
     * airplane-mode check is made, so the request is attempted in simulated airplane mode too.
     */
    @Override
    public void mergePlayerData(RemoteRequestListener listener)
    {
        
        String url = buildUrl("merge");
        
        HttpRemoteService$HttpGetRequest request = new HttpRemoteService$HttpGetRequest(this, url, this.getHeaders(), new HttpRemoteService$HttpRemoteServiceRequestListener(this, url, listener));
        Economy$Snid otherSnid = EconomyConfiguration.sharedConfiguration().getOtherSnid();
        
        if (otherSnid != null) {
            request.addHeader("me_other_snid", otherSnid.toString());
        }
                
        // These three headers are added on every call, unlike the snid header, which depends on a
        // non-null value.
        request.addHeader("me_other_zid", EconomyConfiguration.sharedConfiguration().getOtherZid());
        request.addHeader("me_other_player_id", EconomyConfiguration.sharedConfiguration().getOtherPlayerId());
        request.addHeader("me_other_token", EconomyConfiguration.sharedConfiguration().getOtherToken());
        request.execute();
    }

    @Override
    public void fetchUserAccountData(RemoteRequestListener listener)
    {
        if (this.handleAirplaneMode(listener)) {
            return;
        }

        // Send the API the last checkpoint we synced
        String url = buildUrl("account");

        HttpRemoteService$HttpGetRequest request;
        // Same checkpoint rule as fetchStartupData: 0 or more adds ?checkpoint=N, a negative value
        // sends the bare URL.
        if (EconomyConfiguration.sharedConfiguration().getLastSyncedCheckpoint() >= 0) {
            Map<String, String> parameters = new HashMap<String, String>();
            parameters.put("checkpoint", Integer.toString(EconomyConfiguration.sharedConfiguration().getLastSyncedCheckpoint()));
            request = new HttpRemoteService$HttpGetRequest(this, url, this.getHeaders(), parameters, new HttpRemoteService$HttpRemoteServiceRequestListener(this, url, listener));
        } else {
            request = new HttpRemoteService$HttpGetRequest(this, url, this.getHeaders(), new HttpRemoteService$HttpRemoteServiceRequestListener(this, url, listener));
        }
        request.execute();
    }

    @Override
    public void fetchAllCustomAttributes(JSONObject data, RemoteRequestListener listener)
    {
        // No-op for this service.
    }

    @Override
    public void storeCustomAttributes(JSONObject data, RemoteRequestListener listener)
    {
        // No-op for this service.
    }

    @Override
    public void storeCounters(JSONObject data, RemoteRequestListener listener)
    {
        String url = buildUrl("player_counters");
        // Posts the counters as given, without wrapping, logging or an airplane-mode check.
        HttpRemoteService$HttpPostRequest request = new HttpRemoteService$HttpPostRequest(this, url, this.getHeaders(), new ByteArrayEntity(data.toString().getBytes()), new HttpRemoteService$HttpRemoteServiceRequestListener(this, url, listener));
        request.execute();
    }

    @Override
    public void logCount(JSONObject data)
    {
        // No-op for this service.
    }

    @Override
    public void recordEvents(JSONArray events, RemoteRequestListener listener)
    {
        if (this.handleAirplaneMode(listener)) {
            return;
        }

        String url = buildUrl("events");

        try {
            JSONObject payload = new JSONObject();
            // The batch is sent as {"events": [...]} and logged after wrapping, whereas the
            // transaction methods log the unwrapped data.
            payload.put("events", events);
            this.logRequest(url, payload);
            HttpRemoteService$HttpPostRequest request = new HttpRemoteService$HttpPostRequest(this, url, this.getHeaders(), new ByteArrayEntity(payload.toString().getBytes()), new HttpRemoteService$HttpRemoteServiceRequestListener(this, url, listener));
            request.execute();
        } catch (JSONException e) {
            EconomyLog.e(TAG, "Could not create Record Events request.", e);
            // A JSONException means no request was sent; the caller instead receives error 500
            // with the exception's message.
            listener.onError(500, e.getLocalizedMessage(), null);
        }
    }

    @Override
    public void screenIAPPurchase(JSONObject data, RemoteRequestListener listener)
    {
        if (this.handleAirplaneMode(listener)) {
            return;
        }

        String url = buildUrl("transactions/screen");
        this.logRequest(url, data);
      
        try {
            JSONObject payload = new JSONObject();
            // The server receives {"transaction": data}; the create, finish and failure calls
            // below use the same wrapper with their own paths.
            payload.put("transaction", data);
            HttpRemoteService$HttpPostRequest request = new HttpRemoteService$HttpPostRequest(this, url, this.getHeaders(), new ByteArrayEntity(payload.toString().getBytes()), new HttpRemoteService$HttpRemoteServiceRequestListener(this, url, listener));
            request.execute();
        } catch (JSONException e) {
            EconomyLog.e(TAG, "Could not create Screen IAP Purchase request.", e);
            listener.onError(500, e.getLocalizedMessage(), null);
        }
    }

    @Override
    public void createIAPPurchase(JSONObject data, RemoteRequestListener listener)
    {
        if (this.handleAirplaneMode(listener)) {
            return;
        }

        String url = buildUrl("transactions");
        this.logRequest(url, data);
      
        try {
            JSONObject payload = new JSONObject();
            payload.put("transaction", data);
            HttpRemoteService$HttpPostRequest request = new HttpRemoteService$HttpPostRequest(this, url, this.getHeaders(), new ByteArrayEntity(payload.toString().getBytes()), new HttpRemoteService$HttpRemoteServiceRequestListener(this, url, listener));
            request.execute();
        } catch (JSONException e) {
            EconomyLog.e(TAG, "Could not create Create IAP Purchase request.", e);
            listener.onError(500, e.getLocalizedMessage(), null);
        }
    }

    @Override
    public void finishIAPPurchase(JSONObject data, RemoteRequestListener listener)
    {
        if (this.handleAirplaneMode(listener)) {
            return;
        }

        String url = buildUrl("transactions/finish");
        this.logRequest(url, data);
      
        try {
            JSONObject payload = new JSONObject();
            payload.put("transaction", data);
            HttpRemoteService$HttpPostRequest request = new HttpRemoteService$HttpPostRequest(this, url, this.getHeaders(), new ByteArrayEntity(payload.toString().getBytes()), new HttpRemoteService$HttpRemoteServiceRequestListener(this, url, listener));
            request.execute();
        } catch (JSONException e) {
            EconomyLog.e(TAG, "Could not create Create IAP Purchase request.", e);
            listener.onError(500, e.getLocalizedMessage(), null);
        }
    }

    @Override
    public void failIAPPurchase(JSONObject data, RemoteRequestListener listener)
    {
        if (this.handleAirplaneMode(listener)) {
            return;
        }

        String url = buildUrl("failed_transactions/log");
        this.logRequest(url, data);
      
        try {
            JSONObject payload = new JSONObject();
            payload.put("transaction", data);
            HttpRemoteService$HttpPostRequest request = new HttpRemoteService$HttpPostRequest(this, url, this.getHeaders(), new ByteArrayEntity(payload.toString().getBytes()), new HttpRemoteService$HttpRemoteServiceRequestListener(this, url, listener));
            request.execute();
        } catch (JSONException e) {
            EconomyLog.e(TAG, "Could not create Create IAP Purchase request.", e);
            listener.onError(500, e.getLocalizedMessage(), null);
        }
    }

    @Override
    public void fetchRealMoneyPurchases(JSONObject data, RemoteRequestListener listener)
    {
        if (this.handleAirplaneMode(listener)) {
            return;
        }

        String url = buildUrl("account");
        this.logRequest(url, data);
        // Posts the caller's data unwrapped to the same account path that fetchUserAccountData
        // reads with a GET.
        HttpRemoteService$HttpPostRequest request = new HttpRemoteService$HttpPostRequest(this, url, this.getHeaders(), new ByteArrayEntity(data.toString().getBytes()), new HttpRemoteService$HttpRemoteServiceRequestListener(this, url, listener));
        request.execute();
    }

    @Override
    public void createVirtualTransaction(JSONObject data, RemoteRequestListener listener)
    {
        if (this.handleAirplaneMode(listener)) {
            return;
        }

        String url = buildUrl("virtual_transactions");
        this.logRequest(url, data);
        
        try {
            JSONObject payload = new JSONObject();
            // A single transaction is wrapped as {"virtual_transaction": data}.
            payload.put("virtual_transaction", data);
            HttpRemoteService$HttpPostRequest request = new HttpRemoteService$HttpPostRequest(this, url, this.getHeaders(), new ByteArrayEntity(payload.toString().getBytes()), new HttpRemoteService$HttpRemoteServiceRequestListener(this, url, listener));
            request.execute();
        } catch (JSONException e) {
            EconomyLog.e(TAG, "Could not create Virtual Purchase request.", e);
            listener.onError(500, e.getLocalizedMessage(), null);
        }
    }

    @Override
    public void createVirtualTransactions(JSONArray data, RemoteRequestListener listener)
    {
        if (this.handleAirplaneMode(listener)) {
            return;
        }

        String url = buildUrl("virtual_transactions");
      
        try {
            JSONObject payload = new JSONObject();
            // The whole array goes under the same singular key and path as a single virtual
            // transaction.
            payload.put("virtual_transaction", data);
            this.logRequest(url, payload);
            HttpRemoteService$HttpPostRequest request = new HttpRemoteService$HttpPostRequest(this, url, this.getHeaders(), new ByteArrayEntity(payload.toString().getBytes()), new HttpRemoteService$HttpRemoteServiceRequestListener(this, url, listener));
            request.execute();
        } catch (JSONException e) {
            EconomyLog.e(TAG, "Could not create Virtual Purchases request.", e);
            listener.onError(500, e.getLocalizedMessage(), null);
        }
    }

    @Override
    public void revertTransactions(JSONObject data, RemoteRequestListener listener)
    {
        if (this.handleAirplaneMode(listener)) {
            return;
        }

        String url = buildUrl("virtual_transactions/revert");
        this.logRequest(url, data);
        
        try {
            JSONObject payload = new JSONObject();
            payload.put("revert_transaction", data);
            HttpRemoteService$HttpPostRequest request = new HttpRemoteService$HttpPostRequest(this, url, this.getHeaders(), new ByteArrayEntity(payload.toString().getBytes()), new HttpRemoteService$HttpRemoteServiceRequestListener(this, url, listener));
            request.execute();
        } catch (JSONException e) {
            EconomyLog.e(TAG, "Could not create Revert Transaction request.", e);
            listener.onError(500, e.getLocalizedMessage(), null);
        }
    }

    /**
     * prepareIncentive and applyIncentive make no airplane-mode check before sending.
     */
    @Override
    public void prepareIncentive(JSONObject data, RemoteRequestListener listener)
    {
        String url = buildUrl("prepare_incentive");
        this.logRequest(url, data);

        try {
            JSONObject payload = new JSONObject();
            payload.put("incentive", data);
            HttpRemoteService$HttpPostRequest request = new HttpRemoteService$HttpPostRequest(this, url, this.getHeaders(), new ByteArrayEntity(payload.toString().getBytes()), new HttpRemoteService$HttpRemoteServiceRequestListener(this, url, listener));
            request.execute();
        } catch (JSONException e) {
            EconomyLog.e(TAG, "Could not create Prepare Incentive request.", e);
            listener.onError(500, e.getLocalizedMessage(), null);
        }
    }

    @Override
    public void applyIncentive(JSONObject data, RemoteRequestListener listener)
    {
        // An incentive is applied by posting it as a virtual transaction to the
        // virtual_transactions path.
        String url = buildUrl("virtual_transactions");
        this.logRequest(url, data);

        try {
            JSONObject payload = new JSONObject();
            payload.put("virtual_transaction", data);
            HttpRemoteService$HttpPostRequest request = new HttpRemoteService$HttpPostRequest(this, url, this.getHeaders(), new ByteArrayEntity(payload.toString().getBytes()), new HttpRemoteService$HttpRemoteServiceRequestListener(this, url, listener));
            request.execute();
        } catch (JSONException e) {
            EconomyLog.e(TAG, "Could not create Prepare Incentive request.", e);
            listener.onError(500, e.getLocalizedMessage(), null);
        }
    }

    @Override
    public void onDestroy()
    {
        // After this the field is null, so the next getHttpClient call builds a new client.
        synchronized (this) {
            if (this.httpClient != null) {
                this.httpClient = null;
            }
        }
    }

    /**
     * Generates the headers for the request.
     *
     * @return the request headers
     */
    final Map<String, String> getHeaders() {
        // The map is rebuilt on every call, so configuration changes apply to the next request
        // created.
        EconomyConfiguration configuration = EconomyConfiguration.sharedConfiguration();

        Map<String, String> headers = new HashMap<String, String>();

        Economy$Snid snid = configuration.getSnid();
        // A missing snid, or GWF, is sent as ANONYMOUS.
        if (snid == null || snid == Economy$Snid.GWF) {
            snid = Economy$Snid.ANONYMOUS;
        }

        headers.put("me_snid", snid.toString());

        headers.put("me_zid", configuration.getSnuid());
        headers.put("me_version", "2.19.6");
        headers.put("me_game_version", configuration.getGameVersion());
        headers.put("me_game_id", Integer.toString(configuration.getGameId()));
        headers.put("me_game_sku_id", Integer.toString(configuration.getGameSkuId()));

        // Reads ANDROID_ID through the context field inherited from RemoteService.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        headers.put("me_device_id", deviceId);

        headers.put("me_os", "android");
        headers.put("me_os_version", android.os.Build.VERSION.RELEASE);
        headers.put("me_device_model", android.os.Build.MODEL);
        headers.put("me_device_manufacturer", android.os.Build.MANUFACTURER);
        // The layout value is sent as binary text; for example 18 becomes "10010".
        headers.put("me_screen_layout", Integer.toBinaryString(this.screenLayout));
        headers.put("me_language", Locale.getDefault().getLanguage().toString());
        headers.put("me_locale", Locale.getDefault().toString());
        headers.put("me_time_zone", getTimeZone());
        headers.put("me_time_zone_offset", getTimeZoneOffset());

        // Every GET and POST copies this map, so GET requests also carry this Content-Type.
        headers.put("Content-Type", "application/json");

        // Developer mode selects the test environment and may add me_client_time, which requires
        // current client time to be requested or a client time to be set; otherwise the
        // environment is mirror.
        if (configuration.isDeveloperMode()) {
            headers.put("me_env", "test");
            if (configuration.shouldUseCurrentClientTime() || configuration.getClientTime() != null) {
                headers.put("me_client_time", configuration.getClientTime());
            }
        } else {
            headers.put("me_env", "mirror");
        }

        return headers;
    }

    private boolean handleAirplaneMode(RemoteRequestListener listener)
    {
        // Returns true once the error is reported, so the caller returns before building any
        // request.
        boolean handled = false;
        if (this.isAirplaneMode()) {
            listener.onError(600, "Could not connect to server (simulated airplane mode)", null);
            handled = true;
        }
        return handled;
    }

    /**
     * Parse the response.
     *
     * @param url The URL from which the response was fetched
     * @param responseCode The response code of the request
     * @param responseBody The body of the response
     * @return The data parsed from the response
     */
    static JSONObject parseResponse(String url, int responseCode, HttpEntity responseBody) {
        JSONObject response = null;

        if (responseBody != null) {
            try {
                // Reads the whole entity as text; a missing body, a read failure or text that is
                // not a JSON object all leave null, which the listener reports as failure.
                response = new JSONObject(EntityUtils.toString(responseBody));
            } catch (JSONException e) {
                EconomyLog.e(TAG, "Parsing data failed: " + e.getMessage(), e);
            } catch (IOException e) {
                EconomyLog.e(TAG, "Parsing data failed: " + e.getMessage(), e);
            }
        }

        EconomyLog.d(TAG, "RESPONSE: " + url);
        EconomyLog.d(TAG, "Code: " + responseCode);
        // When nothing was parsed the payload is logged as "null".
        EconomyLog.d(TAG, "Payload: " + (response == null ? response : response.toString()));

        return response;
    }

    private void logRequest(String url, JSONObject requestBody) {
        EconomyLog.d(TAG, "REQUEST: " + url);
        // Builds the header map again only for the log, so it shows the same values the request
        // object copies.
        EconomyLog.d(TAG, "Headers: " + this.getHeaders().toString());
        EconomyLog.d(TAG, "Payload: " + (requestBody == null ? "" : requestBody.toString()));
    }
}
