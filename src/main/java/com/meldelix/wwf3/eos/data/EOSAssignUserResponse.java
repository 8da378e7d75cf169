/*
 * Turns an assignment reply into either a list of Optimization objects or an error code and
 * message on the EOSResponse base; the constructor does all the parsing, so callers check
 * hasError() before reading getOptimizations().
 */
package com.meldelix.wwf3.eos.data;

import com.meldelix.wwf3.eos.EOSJsonConstants;
import com.meldelix.wfframework.eos.Optimization;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EOSAssignUserResponse extends EOSResponse implements EOSJsonConstants {
    private final static String TAG = "EOSAssignUserResponse";

    private ArrayList<Optimization> optimizations = new ArrayList<>();

    public EOSAssignUserResponse() {
    }

    public EOSAssignUserResponse(JSONObject retObj) {
        this();

        // No JSON string to parse
        if (null == retObj) {
            setError("NO_JSON_TO_PARSE", "Response did not contain a JSON string");
            return;
        }

        try {
            JSONArray jsonData = retObj.optJSONArray(EOS_JSON_KEY_DATA);
            JSONObject error = retObj.optJSONObject(EOS_JSON_KEY_ERROR);
            // Check error object for error code and message
            if (null != error) {
                setError(error.optString(EOS_JSON_KEY_CODE, "SERVER_ERROR"),
                         error.optString(EOS_JSON_KEY_MESSAGE, "Unknown (could not get error message from from response)"));
                return;
            }

            // An empty array counts as failure, so a reply without an error always holds at least
            // one optimization.
            if (jsonData == null || jsonData.length() == 0) {
                setError("MISSING_DATA_ERROR", "No data array in EOS assign user response");
                return;
            }

            // An element that is not an object, or an Optimization that throws, jumps to the
            // catch; items added before it stay, e.g. with three entries and a bad second one the
            // list holds one item and the error is set.
            for (int i = 0; i < jsonData.length(); i++) {
                JSONObject optimizationData =  jsonData.getJSONObject(i);
                Optimization optimization = new Optimization(optimizationData);
                optimizations.add(optimization);
            }
        } catch (Exception e) {
            setError("CLIENT_PARSING_ERROR", "Could not parse response from EOS assign user call");
        }
    }

    private void setError(String errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    /**
     * Returns the live list itself, which is empty when parsing stopped before the loop.
     */
    public List<Optimization> getOptimizations() {
        return optimizations;
    }
}
