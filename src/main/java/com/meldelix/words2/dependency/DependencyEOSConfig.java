package com.meldelix.words2.dependency;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.dependency.preconditions.DependencyPreconditionFactory;
import com.meldelix.words2.dependency.preconditions.IDependencyPrecondition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Parses the "wwf2_feature_surface_dependencies" EOS optimization into a map from lowercased task
 * id to its preconditions.
 */
@Singleton
public class DependencyEOSConfig {

    final private static String logTag = DependencyEOSConfig.class.getSimpleName();
    private EOSManager eosManager;
    private Map<String, List<IDependencyPrecondition>> taskPreconditions;
    private DependencyPreconditionFactory preconditionFactory;

    @Inject
    public DependencyEOSConfig(EOSManager eosManager, DependencyPreconditionFactory preconditionFactory) {
        this.eosManager = eosManager;
        this.preconditionFactory = preconditionFactory;
    }

    /**
     * Initializes the data from the EOS experiment.
     * @return true if data is loaded.
     */
    public boolean initialize() {
        // Starts from an empty map so no entries from an earlier load or another user remain.
        clear();
        Optimization optimization = this.eosManager.getOptimization("wwf2_feature_surface_dependencies");
        if (optimization == null) {
            return false;
        }

        // Each variable value must be a JSON object with a "data" array. Values without "data" add
        // no task, and JSON that fails to parse is logged and skipped without stopping the other
        // entries.
        for (Map.Entry<String, String> entry : optimization.getVariables().entrySet()) {
            // Locale.ENGLISH keeps lowercasing the same on every device locale. Lookups must use
            // lowercase ids.
            String taskId = entry.getKey().toLowerCase(Locale.ENGLISH);
            try {
                JsonElement dataElement = new JsonParser().parse(entry.getValue());
                JsonArray data = dataElement.getAsJsonObject().getAsJsonArray("data");
                if (data != null) {
                    List<IDependencyPrecondition> preconditions = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        JsonObject preconditionData = data.get(i).getAsJsonObject();
                        IDependencyPrecondition precondition =
                                this.preconditionFactory.createDependencyPrecondition(preconditionData);
                        // Entries the factory can't build are dropped, and the task keeps the
                        // rest. An empty "data" array still registers the task, with no
                        // preconditions.
                        if (precondition != null) {
                            preconditions.add(precondition);
                        } else {
                            Log.w(logTag, String.format("Can't create precondition with data: %s", preconditionData.toString()));
                        }
                    }
                    taskPreconditions.put(taskId, preconditions);
                }
            } catch (JsonParseException | IllegalStateException | ClassCastException e) {
                Log.w(logTag, e);
            }
        }

        // This is true even when no variable produced a task.
        return true;
    }

    /**
     * Returns a set of all the task ids that have dependencies.
     * @return A set of task IDs that are included in this EOS experiment.
     */
    @NonNull
    public Set<String> getTaskIds() {
        // This is the live key set of the current map. clear() replaces the map, so a set obtained
        // earlier keeps the old entries.
        return taskPreconditions.keySet();
    }

    /**
     * Returns a list of all the preconditions for the specified task id.
     * @param taskId Id of the task.
     * @return A list of preconditions or null which means the task isn't included in the eos configuration.
     */
    @NonNull
    public List<IDependencyPrecondition> getPreconditions(String taskId) {
        return taskPreconditions.get(taskId);
    }

    /**
     * Clear all the configuration.
     */
    public void clear() {
        taskPreconditions = new HashMap<>();
    }

}
