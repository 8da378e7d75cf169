// Stands in for the economy SDK's RemoteService: the economy server's calls, plus what every implementation shares (the
// context, the screen layout, the time zone, the acknowledged player messages and the simulated airplane mode).
package com.meldelix.sdk.economy.remoteservice;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public abstract class RemoteService {
    protected Context context;
    protected int screenLayout;
    private boolean mAirplaneMode;
    private final List<String> mAcknowledgedPlayerMessageCodes = new ArrayList<>();

    public void initialize(Context context) {
        this.context = context;
        this.screenLayout = context.getResources().getConfiguration().screenLayout;
    }

    public void onDestroy() {
    }

    /** The simulated airplane mode of the SDK's debug settings (not in this client: off). */
    public boolean isAirplaneMode() {
        return mAirplaneMode;
    }

    /** The acknowledged player message codes, comma separated (none are acknowledged in this client). */
    public synchronized String getAcknowledgedPlayerMessageCodes() {
        StringBuilder codes = new StringBuilder();
        for (String code : mAcknowledgedPlayerMessageCodes) {
            if (codes.length() > 0) {
                codes.append(',');
            }
            codes.append(code);
        }
        return codes.toString();
    }

    public String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    /** The current offset from UTC in seconds. */
    public String getTimeZoneOffset() {
        return Integer.toString(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000);
    }

    public abstract void fetchItemCatalog(RemoteRequestListener listener);

    public abstract void fetchCurrenciesAndGoods(RemoteRequestListener listener);

    public abstract void mapPlayer(JSONObject playerData, RemoteRequestListener listener);

    public abstract void fetchStartupData(RemoteRequestListener listener);

    public abstract void mergePlayerData(RemoteRequestListener listener);

    public abstract void fetchUserAccountData(RemoteRequestListener listener);

    public abstract void fetchAllCustomAttributes(JSONObject data, RemoteRequestListener listener);

    public abstract void storeCustomAttributes(JSONObject data, RemoteRequestListener listener);

    public abstract void storeCounters(JSONObject data, RemoteRequestListener listener);

    public abstract void logCount(JSONObject data);

    public abstract void recordEvents(JSONArray events, RemoteRequestListener listener);

    public abstract void screenIAPPurchase(JSONObject data, RemoteRequestListener listener);

    public abstract void createIAPPurchase(JSONObject data, RemoteRequestListener listener);

    public abstract void finishIAPPurchase(JSONObject data, RemoteRequestListener listener);

    public abstract void failIAPPurchase(JSONObject data, RemoteRequestListener listener);

    public abstract void fetchRealMoneyPurchases(JSONObject data, RemoteRequestListener listener);

    public abstract void createVirtualTransaction(JSONObject data, RemoteRequestListener listener);

    public abstract void createVirtualTransactions(JSONArray data, RemoteRequestListener listener);

    public abstract void revertTransactions(JSONObject data, RemoteRequestListener listener);

    public abstract void prepareIncentive(JSONObject data, RemoteRequestListener listener);

    public abstract void applyIncentive(JSONObject data, RemoteRequestListener listener);
}
