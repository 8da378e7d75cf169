package com.meldelix.wfframework.eos;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the EOS experiment assignments of the current user. Until assignments arrive every lookup
 * returns null and the variable getters return the caller's default.
 */
public class EOSManager {
    private static EOSManager instance;

    private final Map<String, Optimization> optimizations = new LinkedHashMap<>();
    private boolean updatedSuccessfully;

    public EOSManager() {
        instance = this;
    }

    public static synchronized EOSManager getInstance() {
        if (instance == null) {
            instance = new EOSManager();
        }
        return instance;
    }

    /**
     * Stores the assignments the server returned; experiments the answer doesn't name keep theirs
     * (a single experiment's update answers for that one only).
     */
    public synchronized void setOptimizations(List<Optimization> assigned) {
        for (Optimization optimization : assigned) {
            optimizations.put(optimization.getName(), optimization);
        }
        updatedSuccessfully = true;
        assignmentUpdates.onNext(null);
    }

    public synchronized Optimization getOptimization(String name) {
        return optimizations.get(name);
    }

    public synchronized List<String> getAllOptimizations() {
        return new ArrayList<>(optimizations.keySet());
    }

    public synchronized boolean hasUpdatedSuccessfullyAtLeastOnce() {
        return updatedSuccessfully;
    }

    public synchronized void onLogOut() {
        optimizations.clear();
        updatedSuccessfully = false;
    }

    public static String getOptimizationVariable(Optimization optimization, String key, String defaultValue) {
        return optimization == null ? defaultValue : optimization.getVariable(key, defaultValue);
    }

    public static boolean getOptimizationVariable(Optimization optimization, String key, boolean defaultValue) {
        return optimization == null ? defaultValue : optimization.getVariable(key, defaultValue);
    }

    public static int getOptimizationVariable(Optimization optimization, String key, int defaultValue) {
        return optimization == null ? defaultValue : optimization.getVariable(key, defaultValue);
    }

    public static long getOptimizationVariable(Optimization optimization, String key, long defaultValue) {
        return optimization == null ? defaultValue : optimization.getVariable(key, defaultValue);
    }

    public static double getOptimizationVariable(Optimization optimization, String key, double defaultValue) {
        return optimization == null ? defaultValue : optimization.getVariable(key, defaultValue);
    }

    private final rx.subjects.PublishSubject<Void> assignmentUpdates = rx.subjects.PublishSubject.create();

    private final rx.subjects.PublishSubject<com.meldelix.wwf3.eos.data.OptimizationProvider.Event> events = rx.subjects.PublishSubject.create();

    /**
     * Logs that the user saw the experiment's surface. The application sends these events to the
     * experiment service.
     */
    public void sendViewEvent(String experiment, String eventPayload) {
        events.onNext(new com.meldelix.wwf3.eos.data.OptimizationProvider.Event(experiment, "view", eventPayload, null));
    }

    /**
     * Logs that the user acted on the experiment's surface.
     */
    public void sendResultEvent(String experiment, String eventPayload) {
        events.onNext(new com.meldelix.wwf3.eos.data.OptimizationProvider.Event(experiment, "result", eventPayload, null));
    }

    public rx.Observable<com.meldelix.wwf3.eos.data.OptimizationProvider.Event> getEventObservable() {
        return events;
    }

    /**
     * Emits the named optimization now if it is assigned, then again each time new assignments
     * arrive that hold it.
     */
    public rx.Observable<Optimization> getOptimizationObservable(final String name) {
        return assignmentUpdates
                .startWith((Void) null)
                .map(ignored -> getOptimization(name))
                .filter(optimization -> optimization != null);
    }
}
