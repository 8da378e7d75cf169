/*
 * Wraps an ad-engine API response and, when the parsed data is a JSON object, pulls out its
 * client-storage updates and error list. Both constructors let the ApiResult superclass set up the
 * data first, then run the same extraction, so the getters return null for anything that is
 * absent.
 */
package com.meldelix.sdk.mobileads.adengine;

import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;
import com.meldelix.sdk.mobileads.service.ApiResult;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("PMD")
public class AdEngineResult extends ApiResult {

	private final JSONObject mClientStorageUpdates;

	private final boolean mIsSuccess;
	private JSONArray mErrors;

	public AdEngineResult(SimpleHttpResponse response) {
		super(response);
		
		final Object data = this.getData();
		// Success means only that the data is a JSON object. The assignment inside the condition
		// sets the flag on both branches, and mErrors stays null on the else branch.
		if (mIsSuccess = data instanceof JSONObject) {
			final JSONObject dataJsonObject = (JSONObject)data;
			mClientStorageUpdates = readClientStorageUpdates(dataJsonObject);
			mErrors = dataJsonObject.optJSONArray(AdEngineResultKey.Errors);
		} else {
			mClientStorageUpdates = null;
		}
	}
	
	public AdEngineResult(Object data, String token, String errorMessage) {
		super(data, token, errorMessage);
		if (mIsSuccess = data instanceof JSONObject) {
			final JSONObject dataJsonObject = (JSONObject)data;
			mClientStorageUpdates = readClientStorageUpdates(dataJsonObject);
			mErrors = dataJsonObject.optJSONArray(AdEngineResultKey.Errors);
		} else {
			mClientStorageUpdates = null;
		}
	}
	
	public JSONObject getClientStorageUpdates() {
		return mClientStorageUpdates;
	}

	public boolean isSuccess () {
		return mIsSuccess;
	}
	
	/**
	 * This is static, so callers can read the same key from any data object without building a
	 * result. It gives null when the key is missing or is not an object.
	 */
	public static JSONObject readClientStorageUpdates(final JSONObject dataJsonObject) {
		return dataJsonObject.optJSONObject(AdEngineResultKey.ClientStorage);
	}

	public JSONArray getErrors() {
		return mErrors;
	}

	interface AdEngineResultKey {
		
		static final String ClientStorage = "clientStorage";
		static final String Errors = "errors";
		
	}
	
}
