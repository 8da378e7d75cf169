/*
 * Tracks the state of feature tasks and the dependencies between them, as read from
 * DependencyEOSConfig. initialize registers for config, session and move events. Once the config
 * loads, every configured task is evaluated, and a reverse map records which tasks wait on each
 * task. States change only through setTaskState, which notifies task preconditions on READY and
 * FINISHED and, on finish, re-evaluates the tasks that depend on the finished one. onLogout clears
 * everything and re-registers, so the next config event rebuilds the graph.
 */
package com.meldelix.words2.dependency.domain;

import android.text.TextUtils;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.dependency.DependencyRepository;
import com.meldelix.words2.dependency.preconditions.IDependencyPrecondition;
import com.meldelix.words2.dependency.preconditions.IDependencyTaskPrecondition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DependencyManager implements EventBus.IEventHandler {

    /**
     * Listener preconditions per task id, added through addTask; they are told when their task
     * becomes READY or FINISHED.
     */
    private Map<String, List<IDependencyTaskPrecondition>> taskPreconditions;
    /**
     * Replaced by clearAllDependencies. It is read only through getTaskState, which ignores it
     * while not initialized.
     */
    private Map<String, DependencyManager$DependencyTaskState> taskStates;

    // Tasks that depend on a given task
    private Map<String, Set<String>> dependentTasks;

    private DependencyEOSConfig eosConfig;
    private DependencyRepository repository;
    private EventBus eventBus;
    /**
     * Set on SESSION_STARTED and cleared on logout. It lets initializeDependencies run
     * markFinishedTasks when the config arrives after the session has already started.
     */
    private boolean sessionStarted;

    /**
     * True only after DependencyEOSConfig.initialize found the optimization; while it is false,
     * every task reports UNKNOWN.
     */
    protected boolean initialized;

    private static String className = null;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dependency/domain/DependencyManager;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/dependency/domain/DependencyManager;-><clinit>()V");
            initStaticFields();
            instance.stopMeasure("Lcom/meldelix/words2/dependency/domain/DependencyManager;-><clinit>()V");
        }
    }

    static void initStaticFields() {
        className = DependencyManager.class.getSimpleName();
    }

    @Inject
    public DependencyManager(final DependencyRepository dependencyRepository,
                             final DependencyEOSConfig eosConfig,
                             final EventBus eventBus) {
        this.repository = dependencyRepository;
        this.eosConfig = eosConfig;
        this.eventBus = eventBus;
        this.taskPreconditions = new HashMap<>();
        this.taskStates = new HashMap<>();
        this.dependentTasks = new HashMap<>();
        this.initialized = false;
        this.sessionStarted = false;
    }

    /**
     * Clearing first drops any earlier graph. Registering before initializeDependencies keeps the
     * handler subscribed to EOS_CONFIG_UPDATED in case the config is not there yet.
     */
    public void initialize() {
        clearAllDependencies();
        repository.initialize();
        eventBus.registerEvent(Event.Type.EOS_CONFIG_UPDATED, this);
        eventBus.registerEvent(Event.Type.MOVE_SUBMITTED, this);
        eventBus.registerEvent(Event.Type.SESSION_STARTED, this);
        initializeDependencies();
    }

    public void initializeDependencies() {
        if (initialized) {
            return;
        }
        // A missing optimization leaves initialized false and keeps the EOS_CONFIG_UPDATED
        // registration, so each later config event retries.
        initialized = eosConfig.initialize();
        if (initialized) {
            for (String taskId : eosConfig.getTaskIds()) {
                setupDependenciesForTaskId(taskId);
            }
            // Once initialized, we don't need to get values from EOS again
            eventBus.deregisterEvent(Event.Type.EOS_CONFIG_UPDATED, this);
        }
        // Covers a session that started before the config loaded. markFinishedTasks did nothing
        // then because initialized was false, and SESSION_STARTED stayed registered.
        if (sessionStarted) {
            markFinishedTasks();
        }
    }

    /**
     * Unlike initialize, this does not rebuild dependencies itself. The graph stays empty and
     * every task reports UNKNOWN until an EOS_CONFIG_UPDATED event arrives.
     */
    public void onLogout() {
        this.sessionStarted = false;
        clearAllDependencies();
        eventBus.registerEvent(Event.Type.EOS_CONFIG_UPDATED, this);
        eventBus.registerEvent(Event.Type.MOVE_SUBMITTED, this);
        eventBus.registerEvent(Event.Type.SESSION_STARTED, this);
    }

    /**
     * SESSION_STARTED is deregistered only after the economy manager has set up its tasks. A call
     * before initialization leaves the handler waiting for the next session start.
     */
    public void markFinishedTasks() {
        if (!initialized) {
            return;
        }
        W2ComponentProvider.get().provideEconomyManager().setupProductDependentFtueTasks();
        eventBus.deregisterEvent(Event.Type.SESSION_STARTED, this);
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case EOS_CONFIG_UPDATED:
                initializeDependencies();
                break;
            case SESSION_STARTED:
                this.sessionStarted = true;
                markFinishedTasks();
                break;
            // MOVE_SUBMITTED is never deregistered here, so each submitted move increments the
            // repository's counter.
            case MOVE_SUBMITTED:
                repository.incrementMovesSubmitted();
                break;
        }
    }

    /**
     * Also clears the config's map and resets initialized, so getTaskState reports UNKNOWN until
     * the next successful initializeDependencies.
     */
    public void clearAllDependencies() {
        taskPreconditions = new HashMap<>();
        taskStates = new HashMap<>();
        dependentTasks = new HashMap<>();
        eosConfig.clear();
        initialized = false;
    }

    public List<IDependencyPrecondition> getPreconditions(String taskId) {
        return eosConfig.getPreconditions(taskId);
    }

    /**
     * Every precondition is visited, even after one fails, so that each dependentTaskId is
     * recorded. For example, task "b" with a precondition naming "a" adds "b" to the set under
     * "a", and finishing "a" later re-checks "b". A task with no preconditions becomes READY. The
     * list must be non-null, which holds for ids taken from eosConfig.getTaskIds.
     */
    public void setupDependenciesForTaskId(String taskId) {
        List<IDependencyPrecondition> preconditions = getPreconditions(taskId);
        boolean ready = true;
        boolean hasPreconditions = !preconditions.isEmpty();
        for (IDependencyPrecondition precondition : preconditions) {
            if (!precondition.isSatisfied()) {
                ready = false;
            }
            String dependentTaskId = precondition.getDependentTaskId();
            // There is a dependency on another task, setup the dependency
            if (!TextUtils.isEmpty(dependentTaskId)) {
                if (!dependentTasks.containsKey(dependentTaskId)) {
                    dependentTasks.put(dependentTaskId, new HashSet<String>());
                }
                dependentTasks.get(dependentTaskId).add(taskId);
            }
        }

        if (hasPreconditions) {
            setTaskState(ready ? DependencyManager$DependencyTaskState.READY : DependencyManager$DependencyTaskState.NOT_READY, taskId);
        } else {
            setTaskState(DependencyManager$DependencyTaskState.READY, taskId);
        }
    }

    public void addTask(IDependencyTaskPrecondition precondition, String taskId) {
        addTask(precondition, taskId, DependencyManager$DependencyTaskState.PENDING);
    }

    /**
     * The precondition is added even when setTaskState makes no change. If the task is already in
     * the given state, setTaskState returns early, so a listener added then gets no callback for
     * that state.
     */
    public void addTask(IDependencyTaskPrecondition precondition, String taskId, DependencyManager$DependencyTaskState state) {
        if (!taskPreconditions.containsKey(taskId)) {
            taskPreconditions.put(taskId, new ArrayList<IDependencyTaskPrecondition>());
        }
        taskPreconditions.get(taskId).add(precondition);
        setTaskState(state, taskId);
    }

    public void finishTask(String taskId) {
        // The warning is only logged; the task is still sent to setTaskState as FINISHED.
        if (getTaskState(taskId).ordinal() < DependencyManager$DependencyTaskState.READY.ordinal()) {
            Log.w(className, "Finishing a task that's not ready yet");
        }
        setTaskState(DependencyManager$DependencyTaskState.FINISHED, taskId);
    }

    /**
     * Unregistered ids, and every id before initialization, report UNKNOWN.
     */
    public DependencyManager$DependencyTaskState getTaskState(String taskId) {
        if (!initialized) {
            return DependencyManager$DependencyTaskState.UNKNOWN;
        }

        DependencyManager$DependencyTaskState state = taskStates.get(taskId);
        if (state == null) {
            state = DependencyManager$DependencyTaskState.UNKNOWN;
        }
        return state;
    }

    // Moves a task forward to the given state and notifies its listeners
    private void setTaskState(DependencyManager$DependencyTaskState state, String taskId) {
        DependencyManager$DependencyTaskState oldState = getTaskState(taskId);
        if (oldState == state) {
            // State already set
            return;
        }

        if (oldState.ordinal() > state.ordinal()) {
            String.format("Can't make state change backwards from state %s to state %s", oldState.name(), state.name());
            return;
        }

        if (oldState == DependencyManager$DependencyTaskState.FINISHED) {
            String.format("Can't make state change for finished task to state %s", state.name());
            return;
        }
        taskStates.put(taskId, state);
        String.format("Task: %s state change from: %s to %s", taskId, oldState.name(), state.name());

        // READY fires onTaskReady on the task's listeners. FINISHED fires onTaskFinished and then
        // re-evaluates the tasks that depend on this one, which can cascade through further
        // setTaskState calls.
        List<IDependencyTaskPrecondition> preconditions = taskPreconditions.get(taskId);
        if (state == DependencyManager$DependencyTaskState.READY) {
            if (preconditions != null) {
                for (IDependencyTaskPrecondition precondition : preconditions) {
                    precondition.onTaskReady(taskId);
                }
            }
        } else if (state == DependencyManager$DependencyTaskState.FINISHED) {
            if (preconditions != null) {
                for (IDependencyTaskPrecondition precondition: preconditions) {
                    precondition.onTaskFinished(taskId);
                }
            }
            updateTaskDependents(taskId);
        }
    }

    /**
     * Does nothing unless the task is FINISHED. Otherwise each task recorded under it in
     * dependentTasks is re-evaluated by updateTaskReadiness.
     */
    public void updateTaskDependents(String taskId) {
        if (!isTaskFinished(taskId)) {
            return;
        }

        // Update the task dependencies of this if we are finished
        Set<String> dependencies = dependentTasks.get(taskId);
        if (dependencies != null) {
            for (String dependentTaskId : dependencies) {
                updateTaskReadiness(dependentTaskId);
            }
        }
    }

    /**
     * A task with a null or empty precondition list keeps its current state. The loop stops at the
     * first unsatisfied precondition. The chosen state still goes through setTaskState, so a move
     * to a lower ordinal is ignored.
     */
    private void updateTaskReadiness(String taskId) {
        List<IDependencyPrecondition> preconditions = getPreconditions(taskId);
        if (ListUtils.isEmpty(preconditions)) {
            return;
        }

        boolean ready = true;
        for (IDependencyPrecondition precondition : preconditions) {
            if (!precondition.isSatisfied()) {
                ready = false;
                break;
            }
        }
        setTaskState(ready ? DependencyManager$DependencyTaskState.READY : DependencyManager$DependencyTaskState.NOT_READY, taskId);
    }

    /**
     * Readiness is checked lazily. A task whose preconditions have become satisfied since the last
     * check moves to READY here and fires onTaskReady. A FINISHED task counts as not ready.
     */
    public boolean isTaskReady(String taskId) {
        DependencyManager$DependencyTaskState currState = getTaskState(taskId);
        // If the task is ready, great, this is a no-op
        if (currState == DependencyManager$DependencyTaskState.READY) {
            return true;
        }
        // It's done already
        if (currState == DependencyManager$DependencyTaskState.FINISHED) {
            return false;
        }

        // Let's lazily check to see if our task is ready yet by checking the readiness
        updateTaskReadiness(taskId);
        return getTaskState(taskId) == DependencyManager$DependencyTaskState.READY;
    }

    public boolean isTaskFinished(String taskId) {
        return getTaskState(taskId) == DependencyManager$DependencyTaskState.FINISHED;
    }


}
