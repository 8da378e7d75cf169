package com.meldelix.words2.dependency;

import android.text.TextUtils;
import android.util.Log;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.W2ComponentProvider;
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

/**
 * Tracks each task's state, which only moves forward through DependencyTaskState. Finishing a task
 * re-evaluates the tasks that depend on it.
 */
@Singleton
public class DependencyManager implements EventBus.IEventHandler {

    private static final String logTag = DependencyManager.class.getSimpleName();
    private Map<String, List<IDependencyTaskPrecondition>> taskPreconditions;
    private Map<String, DependencyTaskState> taskStates; // tracks the state of each task by task id.
    /**
     * Reverse map from a dependency task id to the ids of the tasks whose preconditions name it.
     */
    private Map<String, Set<String>> dependentTasks;
    protected boolean dependenciesInitialized;
    private DependencyRepository repository;
    private DependencyEOSConfig eosConfig;
    private EventBus eventBus;
    private boolean userDataFetched;

    @Inject
    public DependencyManager(DependencyRepository repository, DependencyEOSConfig eosConfig, EventBus eventBus) {
        this.repository = repository;
        this.eosConfig = eosConfig;
        this.eventBus = eventBus;

        taskPreconditions = new HashMap<>();
        taskStates = new HashMap<>();
        dependentTasks = new HashMap<>();
        dependenciesInitialized = false;
        userDataFetched = false;
    }

    public void initialize() {
        clearAllDependencies();
        repository.initialize();

        // Handlers are registered before the first initializeDependencies attempt. If EOS isn't
        // assigned yet, the later EOS_ASSIGN_SUCCEEDED event retries.
        this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        this.eventBus.registerEvent(Event.Type.GAME_MOVE_SUBMITTED, this);
        this.eventBus.registerEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);

        // try to setup dependencies right away in case eos assign was already done.
        initializeDependencies();
    }

    /**
     * Loads the EOS configuration and sets up the tasks, unless that was already done.
     * Once loaded, EOS assign events are no longer handled.
     */
    public void initializeDependencies() {
        if(!dependenciesInitialized) {
            dependenciesInitialized = eosConfig.initialize();
            if (dependenciesInitialized) {
                for (String taskId : eosConfig.getTaskIds()) {
                    setupDependenciesForTaskId(taskId);
                }
                // handle a successful eos assign only once
                this.eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
            }
            // If user data arrived before the EOS config loaded, the finished tasks are marked now
            // instead of waiting for another fetch event.
            if (userDataFetched) {
                markFinishedTasks();
            }
        }
    }

    /**
     * Resets user and task state and registers the handlers again, so the next session initializes
     * from scratch.
     */
    public void onLogout() {
        userDataFetched = false;
        clearAllDependencies();
        this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        this.eventBus.registerEvent(Event.Type.GAME_MOVE_SUBMITTED, this);
        this.eventBus.registerEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);
    }

    public void markFinishedTasks() {
        if(dependenciesInitialized) {
            W2ComponentProvider.get().provideEconomyManager().setupProductDependentFtueTasks();
            // The user data handler is only removed once dependencies are loaded. A fetch that
            // completes earlier leaves it registered.
            this.eventBus.deregisterEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                initializeDependencies();
                break;
            case GAME_MOVE_SUBMITTED:
                repository.incrementMovesSubmitted();
                break;
            case USER_DATA_FETCH_COMPLETED:
                this.userDataFetched = true;
                markFinishedTasks();
                break;
            default:
                break;
        }
    }

    /**
     * Resetting dependenciesInitialized makes getTaskState report Invalid for every task until the
     * config loads again.
     */
    public void clearAllDependencies() {
        taskPreconditions = new HashMap<>();
        taskStates = new HashMap<>();
        dependentTasks = new HashMap<>();
        eosConfig.clear();
        dependenciesInitialized = false;
    }

    public List<IDependencyPrecondition> getPreconditions(String taskId) {
        return eosConfig.getPreconditions(taskId);
    }

    /**
     * The task id comes from eosConfig.getTaskIds(), so its precondition list exists here. Every
     * precondition is checked without stopping early, so that all dependency ids get recorded in
     * dependentTasks.
     */
    public void setupDependenciesForTaskId(String taskId) {
        List<IDependencyPrecondition> preconditions = getPreconditions(taskId);
        boolean taskHasPreconditions = !preconditions.isEmpty();
        boolean areAllPreconditionsSatisfied = true;

        for (IDependencyPrecondition precondition : preconditions) {
            if (!precondition.isSatisfied()) {
                areAllPreconditionsSatisfied = false;
            }

            String dependentTaskId = precondition.getDependentTaskId();
            if (!TextUtils.isEmpty(dependentTaskId)) {
                // add the dependent task to the dependency map
                if(!dependentTasks.containsKey(dependentTaskId)) {
                    dependentTasks.put(dependentTaskId, new HashSet<>());
                }
                dependentTasks.get(dependentTaskId).add(taskId);
            }
        }

        if (taskHasPreconditions) {
            DependencyTaskState taskState = areAllPreconditionsSatisfied ?
                    DependencyTaskState.Ready : DependencyTaskState.Blocked;
            setTaskState(taskState, taskId);
        } else {
            // there are no preconditions make the state ready by default.
            setTaskState(DependencyTaskState.Ready, taskId);
        }
    }

    /**
     * Adds the precondition to the task and sets the task state to Pending.
     * @param precondition Notified when the task becomes Ready or Finished.
     * @param taskId Id of the task.
     */
    public void addTask(IDependencyTaskPrecondition precondition, String taskId) {
        addTask(precondition, taskId, DependencyTaskState.Pending);
    }

    /**
     * Adds the precondition to the task and sets the task state to the given state.
     * @param precondition Notified when the task becomes Ready or Finished.
     * @param taskId Id of the task.
     * @param state The tracked state
     */
    public void addTask(IDependencyTaskPrecondition precondition, String taskId, DependencyTaskState state) {
        if(!taskPreconditions.containsKey(taskId)) {
            taskPreconditions.put(taskId, new ArrayList<>());
        }

        taskPreconditions.get(taskId).add(precondition);
        setTaskState(state, taskId);
    }

    /**
     * Finishes the task, warning if it is not ready yet.
     * @param taskId Id of the feature to finish.
     */
    public void finishTask(String taskId) {
        DependencyTaskState state = getTaskState(taskId);

        // Tasks below Ready (Invalid, Pending or Blocked) log a warning but are still moved to
        // Finished.
        if (state.ordinal() < DependencyTaskState.Ready.ordinal()) {
            Log.w(logTag, "Finishing a task that's not ready yet");
        }

        setTaskState(DependencyTaskState.Finished, taskId);
    }

    public DependencyTaskState getTaskState(String taskId) {
        if(!dependenciesInitialized) {
            return DependencyTaskState.Invalid;
        }
        DependencyTaskState state = taskStates.get(taskId);
        return state == null ? DependencyTaskState.Invalid : state;
    }

    /**
     * Makes sure that when setting the state it matches the forward progression of tasks.
     * Notifies the task's preconditions when the task becomes Ready or Finished.
     * @param state The new state.
     * @param taskId Id of the task.
     */
    private void setTaskState(DependencyTaskState state, String taskId) {
        DependencyTaskState currentState = getTaskState(taskId);

        if (currentState != state) {
            if (currentState.ordinal() > state.ordinal()) {
                String.format("Can't make state change backwards from state %s to state %s", currentState.name(), state.name());
            } else if (currentState == DependencyTaskState.Finished) {
                String.format("Can't make state change for finished task to state %s", state.name());
            } else {
                taskStates.put(taskId, state);
                String.format("Task: %s state change from: %s to %s", taskId, currentState.name(), state.name());

                List<IDependencyTaskPrecondition> preconditions = taskPreconditions.get(taskId);
                // notify when the state changed
                if (state == DependencyTaskState.Ready) {
                    if (preconditions != null) {
                        for (IDependencyTaskPrecondition precondition : preconditions) {
                            precondition.onTaskReady(taskId);
                        }
                    }

                } else if (state == DependencyTaskState.Finished) {
                    // need to tell all the other tasks that depend on this task, to re-evaluate themselves
                    if (preconditions != null) {
                        for (IDependencyTaskPrecondition precondition : preconditions) {
                            precondition.onTaskFinished(taskId);
                        }
                    }

                    // This can cascade. If B depends on A, finishing A re-evaluates B, and if all
                    // of B's preconditions now hold, B goes from Blocked to Ready and its own
                    // preconditions get onTaskReady.
                    updateTaskDependents(taskId);
                }
            }
        }
    }

    /**
     * Updates all the tasks that depend on this task id.
     * @param taskId The id of the dependency task.
     */
    public void updateTaskDependents(String taskId) {
        if (isTaskFinished(taskId)) {
            Set<String> dependentTasksOnTaskId = dependentTasks.get(taskId);
            if (dependentTasksOnTaskId != null) {
                for (String dependentTaskId : dependentTasksOnTaskId) {
                    reevaluateTask(dependentTaskId);
                }
            }
        }
    }

    /**
     * A task with no EOS preconditions keeps its current state. Unlike setupDependenciesForTaskId,
     * the loop stops at the first unsatisfied precondition.
     */
    private void reevaluateTask(String taskId) {
        List<IDependencyPrecondition> preconditions = getPreconditions(taskId);
        if (ListUtils.isEmpty(preconditions)) {
            return;
        }

        boolean areAllPreconditionsSatisfied = true;
        for (IDependencyPrecondition precondition : preconditions) {
            if (!precondition.isSatisfied()) {
                areAllPreconditionsSatisfied = false;
                break;
            }
        }

        DependencyTaskState taskState = areAllPreconditionsSatisfied ?
                DependencyTaskState.Ready : DependencyTaskState.Blocked;
        setTaskState(taskState, taskId);
    }

    /**
     * Checks if the task's state is Ready, otherwise if it's not finished rechecks its preconditions.
     * Will not recheck the conditions if the task is finished, no point.
     * @param taskId Id of the task whose dependencies will be re-assessed if not ready.
     * @return true if the task is ready.
     */
    public boolean isTaskReady(String taskId) {
        boolean isReady = true;
        DependencyTaskState state = getTaskState(taskId);
        if (state == DependencyTaskState.Ready) {
            isReady = true;
        } else if (state == DependencyTaskState.Finished) {
            // A Finished task reports false here. Use isTaskReadyOrFinished to count it.
            isReady = false;
        } else {
            reevaluateTask(taskId);
            DependencyTaskState finalState = getTaskState(taskId);
            isReady = finalState == DependencyTaskState.Ready;
        }
        return isReady;
    }

    public boolean isTaskFinished(String taskId) {
        return getTaskState(taskId) == DependencyTaskState.Finished;
    }

    public boolean isTaskReadyOrFinished(String taskId) {
        return isTaskReady(taskId) || isTaskFinished(taskId);
    }

    /**
     * States of the task, in order of progression:
     * Invalid -> the task is unknown or the dependencies aren't initialized yet.
     * Pending -> the task was added and is waiting.
     * Blocked -> not all of the task's preconditions are satisfied.
     * Ready   -> all of the task's preconditions are satisfied.
     * Finished -> the task is done.
     */
    public enum DependencyTaskState {
        /**
         * The declaration order is the progression order. setTaskState compares ordinals, so
         * adding or reordering constants changes which transitions are allowed.
         */
        Invalid,
        Pending,
        Blocked,
        Ready,
        Finished,
    }
}
