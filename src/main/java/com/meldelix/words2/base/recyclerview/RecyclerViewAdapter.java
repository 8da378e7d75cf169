package com.meldelix.words2.base.recyclerview;

import android.view.ViewGroup;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.DLog;
import com.meldelix.words2.common.utils.ListUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Provides an extensible RecyclerViewAdapter that provides view hold capabilities that rely on
 * presenters to provide the bindings between the recycler view and the view holder.
 * <br>
 * You will be required to notify the adapter for any data or configuration changes yourself.
 * However, you will not have to manage any recycler view objects.  Adding a new presenter will
 * automatically produce a new view holder.
 * <br>
 * When the adapter is listening to the view lifecycle state (Such as those from a fragment),
 * it will automatically pass the resume and pause states to the presenters.
 *
 * If you're using this class, the default item id is unsupported.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder> {
    // Only assigned when the SafeDK-instrumented static initializer runs
    private static String logTag;
    private Subscription lifecycleSubscription;
    private ViewLifecycleListener viewLifecycleListener;
    private boolean circular;
    private boolean useDiffUtil;
    private int middlePosition;

    /**
     * This is a copy-on-write list: iterators work on a snapshot, so changes made to the list
     * during a loop do not affect that loop.
     */
    protected final List<RecyclerViewPresenter> presenters = new CopyOnWriteArrayList<>();

    protected Map<Class, Integer> viewHolderTypes = new HashMap<>();
    protected Map<Integer, Class> viewHolderClassesByType = new HashMap<>();
    protected Map<Class, Constructor> constructorsByClass = new HashMap<>();

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/recyclerview/RecyclerViewAdapter;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/base/recyclerview/RecyclerViewAdapter;-><clinit>()V");
            initLogTag();
            instance.stopMeasure("Lcom/meldelix/words2/base/recyclerview/RecyclerViewAdapter;-><clinit>()V");
        }
    }

    static void initLogTag() {
        logTag = RecyclerViewAdapter.class.getSimpleName();
    }

    @Inject
    public RecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {

        // The listener is required up front because the constructor subscribes to it immediately
        // and every created view holder receives it.
        if (viewLifecycleListener == null) {
            throw new IllegalStateException("RecyclerViewAdapter requires a ViewLifecycleListener");
        }

        this.viewLifecycleListener = viewLifecycleListener;
        // Lifecycle events are delivered through the scheduler returned by mainThreadScheduler().
        // The subscription lives until DESTROYED.
        this.lifecycleSubscription = this.viewLifecycleListener.observeLifecycle().observeOn(mainThreadScheduler()).subscribe(fragmentLifecycleState -> onLifecycleStateChanged(fragmentLifecycleState));
    }

    private void onLifecycleStateChanged(final MvpFragment.LifecycleState frgLifecycleState) {
        switch (frgLifecycleState) {
            case DESTROYED:
                // On destroy, presenters are detached without the pause that detachPresenter sends
                // first.
                if (!ListUtils.isEmpty(this.presenters)) {
                    for (int i = 0, size = this.presenters.size(); i < size; i++) {
                        this.presenters.get(i).onDetachedFromAdapter();
                    }
                }

                // After destroy no further lifecycle events reach this adapter.
                this.lifecycleSubscription.unsubscribe();

                break;
            case PAUSED:
                onViewPaused();
                break;
            case RESUMED:
                onViewActive();
                break;
        }
    }

    /**
     * Sets whether the RecyclerViewAdapter should use {@link androidx.recyclerview.widget.DiffUtil} when calculating data changes.
     */
    public void setUseDiffUtil(boolean use) {
        this.useDiffUtil = use;
    }

    /**
     * Makes the RecyclerViewAdapter circular.
     */
    public void setCircular(boolean circular) {
        this.circular = circular;
    }

    /**
     * Adds a new Presenter to this adapter.
     */
    public <T extends RecyclerViewPresenter> void addPresenter(T presenter) {
        presenters.add(presenter);
        // Appends only. Callers must notify the adapter themselves.
        // A presenter kept across setPresenters stays attached and is not told again.
        boolean alreadyAttached = presenter.mRecyclerViewAdapter == this;
        presenter.setAdapter(this);
        if (!alreadyAttached) {
            presenter.onAttachedToAdapter();
        }
    }

    /**
     * Set the list of presenters
     */
    public <T extends RecyclerViewPresenter> void setPresenters(final List<T> recyclerViewPresenters) {
        if (useDiffUtil) {
            final List<RecyclerViewPresenter> newPresenters = new ArrayList<>(recyclerViewPresenters);
            // The diff must be computed before replacePresenters, because it compares against the
            // current contents of this.presenters, which that call clears.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new RecyclerViewAdapterDiffCallback(this.presenters, newPresenters));

            replacePresenters(recyclerViewPresenters);

            // Updates are dispatched only after the new presenters are in place, so any positions
            // RecyclerView reads back resolve to the new list.
            result.dispatchUpdatesTo(this);
        } else {
            replacePresenters(recyclerViewPresenters);
            notifyDataSetChanged();
        }
    }

    private <T extends RecyclerViewPresenter> void replacePresenters(final List<T> recyclerViewPresenters) {
        // Remove previous presenters
        if (!ListUtils.isEmpty(this.presenters)) {
            final boolean hasReplacementPresenters = !ListUtils.isEmpty(recyclerViewPresenters);
            for (final RecyclerViewPresenter oldPresenter : presenters) {
                // Detach the old presenters that are not among the replacements.
                if (!hasReplacementPresenters || !recyclerViewPresenters.contains(oldPresenter)) {
                    detachPresenter(oldPresenter);
                }
            }
        }

        this.presenters.clear();
        if (!ListUtils.isEmpty(recyclerViewPresenters)) {
            for (int i = 0, size = recyclerViewPresenters.size(); i < size; i++) {
                // Each presenter goes through addPresenter so it receives setAdapter(this).
                addPresenter(recyclerViewPresenters.get(i));
            }
        }

        if (this.presenters.size() == 0) {
            middlePosition = 0;
        } else if (this.circular) {
            int maxSize = Integer.MAX_VALUE;
            int middleOfMax = maxSize / 2;
            // Rounding down to a multiple of the presenter count makes the middle position map to
            // index 0. For example, MAX_VALUE / 2 = 1073741823, and with 4 presenters 1073741823 %
            // 4 = 3, so the middle is 1073741820 and 1073741820 % 4 = 0.
            middlePosition = middleOfMax - (middleOfMax % this.presenters.size());
        } else {
            // For a linear list the middle is the integer half: 5 presenters give 2 and 4
            // presenters give 2.
            middlePosition = this.presenters.size() / 2;
        }
    }

    /**
     * If adapter is circular, returns near middle position; otherwise, None-Circular and just returns list size/2
     */
    public int getMiddle() {
        return this.middlePosition;
    }

    /**
     * Returns the presenter at the specified index
     */
    public RecyclerViewPresenter getPresenter(int index) {
        if (circular) {
            // The modulo turns a virtual circular position into a real index. It needs a non-empty
            // list, and getItemCount reports 0 items when the list is empty.
            return presenters.get(index % presenters.size());
        } else {
            return presenters.get(index);
        }
    }

    private static void detachPresenter(RecyclerViewPresenter presenter) {
        // Pause comes before detach, so a presenter always sees the pause before it is detached.
        presenter.onViewPaused();
        presenter.onDetachedFromAdapter();
    }


    /**
     * Finds the specified Presenter and removes it along with its previous item.
     */
    public void removeItemAndPrevious(RecyclerViewPresenter presenter) {
        Position position = findPosition(presenter);
        if (position != null) {
            int itemsRemoved = 1;
            int startIndex = position.index;
            // Removing the item first does not shift the element before it. For an item at index
            // 4, this removes 4 then 3 and notifies the range (3, 2). An item at index 0 removes
            // only itself.
            position.adapter.presenters.remove(startIndex);
            detachPresenter(presenter);
            RecyclerViewPresenter previousPresenter;
            if (position.index > 0) {
                startIndex--;
                previousPresenter = position.adapter.presenters.remove(startIndex);
                itemsRemoved++;
                detachPresenter(previousPresenter);
            }
            // Notification goes to the adapter that owns the presenter, which may be a nested
            // adapter.
            position.adapter.notifyItemRangeRemoved(startIndex, itemsRemoved);
        }
    }


    /**
     * Removes the specified number of presenters, starting at the position of the specified presenter
     */
    public void removeItem(RecyclerViewPresenter presenter, int itemsRemoved) {
        Position position = findPosition(presenter);
        int i, max;
        RecyclerViewAdapter adapter;
        if (position != null) {
            adapter = position.adapter;
            itemsRemoved = Math.min(itemsRemoved, adapter.presenters.size() - position.index);
            for (i = 0, max = itemsRemoved; i < max; i++) {
                if (position.index < adapter.presenters.size()) {
                    // Removing repeatedly at the same index works because later items shift down
                    // into it. The bound check stops removal at the end of the list.
                    detachPresenter(adapter.presenters.remove(position.index));
                }
            }
            adapter.notifyItemRangeRemoved(position.index, itemsRemoved);
        }
    }

    /**
     * Cleaned up function that saves the current item count, clears the presenter list, and
     * notifies the change
     */
    public void removeAllItems() {
        // The count must be read before clearing, since getItemCount is derived from the list. A
        // circular adapter reports MAX_VALUE here.
        final int currentSize = getItemCount();
        for (final RecyclerViewPresenter presenter : presenters) {
            detachPresenter(presenter);
        }
        presenters.clear();
        notifyItemRangeRemoved(0, currentSize);
    }


    /**
     * Returns whetter or not the specified presenter is exists in the list
     */
    public boolean containsItem(RecyclerViewPresenter presenter) {
        return getIndexOfPresenter(presenter) != -1;
    }

    /**
     * Returns the non-circular index of the presenter if found in the list
     */
    public int getIndexOfPresenter(RecyclerViewPresenter presenter) {
        if (presenters == null) {
            return -1;
        }
        return presenters.indexOf(presenter);
    }


    /*
     * Attempts to find the specified presenter within the adapter and returns
     * it's adapter and position (if found).
     */
    private Position findPosition(RecyclerViewPresenter presenter) {
        // Searches this adapter first, then only one level of adapters returned by each
        // presenter's getAdapter(). The first match wins.
        int position = getIndexOfPresenter(presenter);
        if (position != -1) {
            return new Position(this, position);
        }

        // Look in any nested adapters
        int i, max = presenters == null ? 0 : presenters.size();
        RecyclerViewAdapter nestedAdapter;
        RecyclerViewPresenter nextPresenter;
        for (i = 0; i < max; i++) {
            nextPresenter = presenters.get(i);
            nestedAdapter = nextPresenter.getAdapter();
            if (nestedAdapter != null) {
                position = nestedAdapter.getIndexOfPresenter(presenter);
                if (position != -1) {
                    return new Position(nestedAdapter, position);
                }
            }
        }
        return null;
    }

    /**
     * Notifies all presenter(s) of data changes.
     */
    public void handleDataChange(List<RecyclerViewPresenter> presenters) {
        // Each presenter is located and notified separately, so a presenter that is not found is
        // skipped.
        for (int i = 0, size = presenters.size(); i < size; i++) {
            handleDataChange(presenters.get(i));
        }
    }

    /**
     * Notifies the specific presenter (if found) that it's data has been updated.
     */
    public void handleDataChange(RecyclerViewPresenter dataChangePresenter) {
        Position position = findPosition(dataChangePresenter);
        if (position != null) {
            if (position.adapter.circular) {
                position.adapter.notifyDataSetChanged();
            } else {
                position.adapter.notifyItemChanged(position.index);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        RecyclerViewPresenter presenter = getPresenter(position);
        Class viewHolderClass = presenter.getViewHolderClass();
        int type;
        if (viewHolderTypes.get(viewHolderClass) == null) {
            // View types are dense integers in the order classes are first seen (0, 1, 2, ...).
            // The reverse map lets onCreateViewHolder resolve a type back to its class.
            type = viewHolderTypes.size();
            viewHolderTypes.put(viewHolderClass, type);
            viewHolderClassesByType.put(type, viewHolderClass);
        } else {
            type = viewHolderTypes.get(viewHolderClass);
        }
        return type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Class viewHolderClass = this.viewHolderClassesByType.get(viewType);
        Constructor constructor = constructorsByClass.get(viewHolderClass);
        if (constructor == null) {
            try {
                // View holder classes must declare a public constructor taking only a ViewGroup,
                // since getConstructor finds public constructors only. The result is cached per
                // class.
                constructor = viewHolderClass.getConstructor(ViewGroup.class);
                constructorsByClass.put(viewHolderClass, constructor);
            } catch (NoSuchMethodException e) {
                DLog.i(DLog.GENERAL, logTag, "error getting constructor for ViewHolder class " + viewHolderClass.getSimpleName() + " " + e);

                Words2Application.getInstance().caughtException(e);
            }
        }

        if (constructor == null) {
            // When no usable constructor exists, no holder is created and null is returned.
            return null;
        }

        ViewHolder viewHolder = null;
        try {
            viewHolder = (ViewHolder) constructor.newInstance(parent);
            // Every holder receives the same lifecycle listener as this adapter.
            viewHolder.setViewLifecycleListener(viewLifecycleListener);
        } catch (Exception e) {
            DLog.i(DLog.GENERAL, logTag, "error creating constructor for ViewHolder class " + viewHolderClass.getSimpleName() + " " + e.getCause());
            Words2Application.getInstance().caughtException(e);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bindPresenter(getPresenter(position));
    }

    @Override
    public long getItemId(int position) {
        // Every item reports -1 as its id, matching the unsupported default item id.
        return -1;
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);

        holder.onRecycled();
    }

    /**
     * Passes the onResume state to all presenters listening to it.
     */
    public void onViewActive() {
        if (!ListUtils.isEmpty(presenters)) {
            for (int i = 0, size = presenters.size(); i < size; i++) {
                presenters.get(i).onViewActive();
            }
        }
    }

    /**
     * Passes the onPaused state to all of the presenters listening to it.
     */
    public void onViewPaused() {
        if (!ListUtils.isEmpty(presenters)) {
            for (int i = 0, size = presenters.size(); i < size; i++) {
                presenters.get(i).onViewPaused();
            }
        }
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(this.presenters)) {
            return 0;
        } else {
            if (circular) {
                // A circular adapter reports MAX_VALUE items so scrolling appears endless. Every
                // position is folded back onto the real list by getPresenter.
                return Integer.MAX_VALUE;
            } else {
                return this.presenters.size();
            }
        }
    }


    /**
     * Sets the "clickable" state to the given value for all presenters in the list
     */
    public void setListClickable(boolean clickable) {
        if (!ListUtils.isEmpty(presenters)) {
            for (final RecyclerViewPresenter presenter : presenters) {
                presenter.setClickable(clickable);
            }
        }
    }

    public boolean isCircular() {
        return circular;
    }

    /**
     * SafeDK-instrumented access to the main thread scheduler; unmeasured when RxAndroid is disabled.
     */
    public static Scheduler mainThreadScheduler() {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        if (!DexBridge.isSDKEnabled("rx.android")) {
            return AndroidSchedulers.mainThread();
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        instance.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }


    /**
     * Holder class which wraps the adapter and index of the presenter. Adapters can be nested.
     */
    private class Position {

        public RecyclerViewAdapter adapter;
        public int index;

        public Position(RecyclerViewAdapter adapter, int index) {
            this.adapter = adapter;
            this.index = index;
        }
    }
}
