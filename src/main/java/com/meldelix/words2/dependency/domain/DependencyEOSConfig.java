/*
 * Loads feature-dependency rules from the EOS optimization wwf2_feature_surface_dependencies and
 * keeps them as lists of preconditions keyed by lower-case task id. initialize must run before the
 * getters are used. It replaces the map and reads each optimization variable as a JSON object
 * whose data array holds one precondition per element. Each element is turned into an
 * IDependencyPrecondition by the injected factory. DependencyManager calls initialize, then walks
 * getTaskIds and getPreconditions to build its task graph.
 */
package com.meldelix.words2.dependency.domain;


import com.meldelix.words2.dependency.preconditions.DependencyPreconditionFactory;
import com.meldelix.words2.dependency.preconditions.IDependencyPrecondition;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DependencyEOSConfig {

    private EOSManager eosManager;
    private DependencyPreconditionFactory preconditionFactory;
    /**
     * Filled only by initialize. clear swaps in a new map instead of emptying the old one, so a
     * key set returned earlier by getTaskIds keeps the old contents.
     */
    private Map<String, List<IDependencyPrecondition>> preconditionsByTaskId;

    private static String className = null;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dependency/domain/DependencyEOSConfig;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/dependency/domain/DependencyEOSConfig;-><clinit>()V");
            initStaticFields();
            instance.stopMeasure("Lcom/meldelix/words2/dependency/domain/DependencyEOSConfig;-><clinit>()V");
        }
    }

    static void initStaticFields() {
        className = DependencyEOSConfig.class.getSimpleName();
    }

    @Inject
    public DependencyEOSConfig(EOSManager eosManager, DependencyPreconditionFactory preconditionFactory) {
        this.eosManager = eosManager;
        this.preconditionFactory = preconditionFactory;
    }

    /**
     * Returns false when the optimization is absent, which leaves the map empty. Otherwise it
     * returns true, even if every variable failed to parse.
     */
    public boolean initialize() {
        clear();
        Optimization opt = eosManager.getOptimization("wwf2_feature_surface_dependencies");
        if (opt == null) {
            return false;
        }
        for (Map.Entry<String, String> vars : opt.getVariables().entrySet()) {
            // The English locale keeps lower-casing independent of the device language, so
            // "TASK_A" always becomes "task_a". Lookups must therefore use lower-case ids.
            String taskId = vars.getKey().toLowerCase(Locale.ENGLISH);
            JsonParser parser = new JsonParser();
            try {
                // Malformed JSON, a non-object value, or a non-object data element throws one of
                // the caught exceptions and skips only this variable. Its list is dropped, so no
                // partial list is stored.
                JsonObject jObj = parser.parse(vars.getValue()).getAsJsonObject();
                JsonArray dataArray = jObj.getAsJsonArray("data");
                // A variable without a data array gets no entry, so it never appears in
                // getTaskIds.
                if (dataArray != null) {
                    List<IDependencyPrecondition> preconditions = new ArrayList<>();
                    for (int i = 0; i < dataArray.size(); i++) {
                        JsonObject taskObj = dataArray.get(i).getAsJsonObject();
                        IDependencyPrecondition precondition = preconditionFactory.createDependencyPrecondition(taskObj);
                        // Elements the factory cannot turn into a precondition are logged and left
                        // out. The task still gets an entry, possibly with an empty list.
                        if (precondition != null) {
                            preconditions.add(precondition);
                        } else {
                            Log.w(className, String.format("Can't create precondition with data: %s", taskObj.toString()));
                        }
                    }
                    preconditionsByTaskId.put(taskId, preconditions);
                }
            } catch (JsonParseException | IllegalStateException | ClassCastException e) {
                Log.w(className, e);
            }
        }
        return true;
    }

    public Set<String> getTaskIds() {
        return preconditionsByTaskId.keySet();
    }

    public List<IDependencyPrecondition> getPreconditions(String taskId) {
        // Returns null for an id that has no entry, including an id not given in lower case.
        return preconditionsByTaskId.get(taskId);
    }

    public void clear() {
        preconditionsByTaskId = new HashMap<>();
    }
}
