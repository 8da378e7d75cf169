/*
 * Adapts a list of presenter objects to a RecyclerView: each presenter names its view-holder
 * class, the adapter creates that holder reflectively through a public one-argument ViewGroup
 * constructor, and binds the presenter into it. View types are numbered lazily per holder class in
 * order of first appearance. In circular mode the item count is Integer.MAX_VALUE and positions
 * wrap modulo the presenter count, with getMiddle giving a start position aligned to the first
 * presenter. Lifecycle events from the injected listener reach every presenter on the main thread,
 * and removal and change notifications also reach presenters held inside the adapter of a nested
 * carousel presenter.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.meldelix.words2.common.utils.DLog;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.presenter.ViewLifecycleListener;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.TabletGameCarouselPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.PresenterLocation;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder>
{
  private static final String TAG = RecyclerViewAdapter.class.getSimpleName();

  protected boolean circular;
  private int middle;
  protected final List<RecyclerViewPresenter> presenters = new CopyOnWriteArrayList<>();

  /**
   * viewHolderTypes and viewHolderClasses are inverse maps filled together in getItemViewType;
   * constructors caches the reflective lookup per holder class.
   */
  protected Map<Class, Integer> viewHolderTypes = new HashMap<Class, Integer>();
  protected Map<Integer, Class> viewHolderClasses = new HashMap<Integer, Class>();
  protected Map<Class, Constructor> constructors = new HashMap<Class, Constructor>();

  private ViewLifecycleListener lifecycleListener;

  private Subscription lifecycleSubscription;

  @Inject
  public RecyclerViewAdapter(ViewLifecycleListener lifecycleListener)
  {
    // The listener is needed both for the lifecycle subscription below and for every view holder
    // created in onCreateViewHolder.
    if(lifecycleListener == null) {
      throw new IllegalStateException("RecyclerViewAdapter requires a ViewLifecycleListener");
    }

    this.lifecycleListener = lifecycleListener;
    lifecycleSubscription = this.lifecycleListener
        .observeLifecycle()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(state -> handleLifecycleState(this, state));
  }

  /**
   * HIDDEN pauses and VISIBLE resumes every presenter; DESTROYED destroys them all and then
   * unsubscribes, so this adapter gets no further lifecycle events; any other state is ignored.
   */
  public static void handleLifecycleState(RecyclerViewAdapter adapter, MvpFragment.LifecycleState state) {
    switch(state) {
      case HIDDEN:
        adapter.onViewPaused();
        break;
      case VISIBLE:
        adapter.onViewActive();
        break;
      case DESTROYED:
        if(!ListUtils.isEmpty(adapter.presenters)) {
          for(int i = 0, size = adapter.presenters.size(); i < size; i++) {
            adapter.presenters.get(i).onDestroy();
          }
        }

        adapter.lifecycleSubscription.unsubscribe();
    }
  }

  public void setCircular(boolean circular)
  {
    this.circular = circular;
  }

  public <T extends RecyclerViewPresenter> void setPresenters(List<T> presenters)
  {
    this.presenters.clear();

    if (!ListUtils.isEmpty(presenters))
    {
      for (int i = 0, size = presenters.size(); i < size; i++)
      {
        RecyclerViewPresenter presenter = presenters.get(i);
        this.presenters.add(presenter);
        // Each presenter keeps a back reference to this adapter so it can ask for its own removal
        // or refresh.
        presenter.setAdapter(this);
      }
    }

    if (this.presenters.size() == 0)
    {
      middle = 0;
    }
    else if (circular)
    {
      // start near the middle of the virtual list, aligned to the first presenter
      int size = Integer.MAX_VALUE / 2;
      // Example with 4 presenters: size is 1073741823, 1073741823 % 4 is 3, so middle is
      // 1073741820, and 1073741820 % 4 is 0, so getPresenter(middle) returns the first presenter.
      middle = (size - size % this.presenters.size());
    }
    else
    {
      // Without wrapping, middle is just the central index, e.g. 5 presenters give 2.
      middle = this.presenters.size() / 2;
    }

    // Full refresh, because both the item count and the middle may have changed.
    notifyDataSetChanged();

  }

  public int getMiddle()
  {
    return middle;
  }

  public RecyclerViewPresenter getPresenter(int position)
  {
    if (circular)
    {
      // getItemCount returns 0 for an empty list, so RecyclerView does not ask for a position
      // then.
      position = position % presenters.size();
    }

    return presenters.get(position);
  }

  /**
   * Removes the presenter and the item just before it in whichever adapter holds it, pausing and
   * destroying both. Index 3 removes items 3 and 2 and notifies range (2, 2); index 0 removes only
   * item 0 and notifies range (0, 1).
   */
  public void removeItemAndPrevious(RecyclerViewPresenter presenter) {
    PresenterLocation location = locatePresenter(presenter);
    if(location != null) {
      int count = 1;
      int position = location.index;

      // The target goes first, so position minus one still points at the item before it.
      location.adapter.presenters.remove(position);
      presenter.onViewPaused();
      presenter.onDestroy();

      if(location.index > 0) {
        --position;
        presenter = location.adapter.presenters.remove(position);
        presenter.onViewPaused();
        presenter.onDestroy();
        ++count;
      }

      location.adapter.notifyItemRangeRemoved(position, count);
    }
  }

  public void removeItem(RecyclerViewPresenter presenter, int count) {
    PresenterLocation location = locatePresenter(presenter);
    if(location != null) {
      RecyclerViewAdapter adapter = location.adapter;
      // Clamps to the items left from the index to the end, e.g. 5 presenters, index 3 and count 4
      // give 2.
      count = Math.min(count, adapter.presenters.size() - location.index);
      for(int idx = 0; idx < count; ++idx) {
        if(location.index < adapter.presenters.size()) {
          // Always removes at the same index, since each removal shifts the rest left.
          RecyclerViewPresenter removed = adapter.presenters.remove(location.index);
          // The target is skipped here and gets its pause and destroy once, after the loop.
          if(removed != presenter) {
            removed.onViewPaused();
            removed.onDestroy();
          }
        }
      }

      presenter.onViewPaused();
      presenter.onDestroy();

      adapter.notifyItemRangeRemoved(location.index, count);
    }
  }

  public int getIndexOfPresenter(RecyclerViewPresenter target) {
    return presenters == null ? -1 : presenters.indexOf(target);
  }

  /**
   * Searches this adapter first, then one level of nested carousel adapters, stopping at the first
   * one holding the target; the location records that adapter and the index in it, or is null when
   * none holds it.
   */
  private PresenterLocation locatePresenter(RecyclerViewPresenter target) {
    PresenterLocation result = null;

    int targetIndex = getIndexOfPresenter(target);
    if(targetIndex != -1) {
      result = new PresenterLocation(this, this, targetIndex);
    } else {
      // Look for the presenter in the adapters of nested carousel presenters.
      int count = presenters == null ? 0 : presenters.size();
      for(int index = 0; index < count; ++index) {
        RecyclerViewPresenter presenter = presenters.get(index);
        if(!(presenter instanceof TabletGameCarouselPresenter)) {
          continue;
        }

        RecyclerViewAdapter adapter = ((TabletGameCarouselPresenter)presenter).getRecyclerViewAdapter();
        if(adapter == null) {
          continue;
        }

        targetIndex = adapter.getIndexOfPresenter(target);
        if(targetIndex != -1) {
          result = new PresenterLocation(this, adapter, targetIndex);
          break;
        }
      }
    }

    return result;
  }

  public void handleDataChange(List<RecyclerViewPresenter> changedPresenters) {
    for(int index = 0, size = changedPresenters.size(); index < size; ++index) {
      handleDataChange(changedPresenters.get(index));
    }
  }

  public void handleDataChange(RecyclerViewPresenter target) {
    PresenterLocation location = locatePresenter(target);
    if(location != null) {
      // In a circular adapter one presenter appears at many virtual positions, so no single index
      // can be notified.
      if(location.adapter.circular) {
        location.adapter.notifyDataSetChanged();
      } else {
        location.adapter.notifyItemChanged(location.index);
      }
    }
  }

  @Override
  public int getItemViewType(int position)
  {
    Class type = getPresenter(position).getViewHolderClass();

    int typeInt;

    // The first class seen gets type 0, the next new class 1, and so on.
    if(viewHolderTypes.get(type) == null) {
      typeInt = viewHolderTypes.size();
      viewHolderTypes.put(type, typeInt);
      viewHolderClasses.put(typeInt, type);
    } else {
      typeInt = viewHolderTypes.get(type);
    }

    return typeInt;
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
  {
    Class viewHolderClass = viewHolderClasses.get(viewType);
    Constructor ctor = constructors.get(viewHolderClass);
    if (ctor == null)
    {
      try
      {
        // getConstructor finds only public constructors, so each holder class needs a public
        // ViewGroup constructor.
        ctor = viewHolderClass.getConstructor(ViewGroup.class);
        constructors.put(viewHolderClass, ctor);
      }
      catch (NoSuchMethodException e)
      {
        DLog.i(DLog.DATA_TRACKING, TAG, "error getting constructor for ViewHolder class " + viewHolderClass.getSimpleName() + " " + e);
        Words2Application.getInstance().caughtException(e);
      }
    }

    // When lookup or construction fails, the exception is reported and null is returned.
    ViewHolder result = null;
    if(ctor != null) {
      try {
        result = (ViewHolder)ctor.newInstance(viewGroup);
        // Gives the holder the same lifecycle source as the adapter.
        result.setViewLifecycleListener(lifecycleListener);
      } catch(Exception e) {
        DLog.i(DLog.DATA_TRACKING, TAG, "error creating constructor for ViewHolder class " + viewHolderClass.getSimpleName() + " " + e);
        Words2Application.getInstance().caughtException(e);
      }
    }

    return result;
  }

  @Override public void onBindViewHolder(ViewHolder viewHolder, int position)
  {
    // getPresenter wraps the position when circular, so virtual positions map onto real
    // presenters.
    viewHolder.bindPresenter(getPresenter(position));
  }

  @Override public void onViewRecycled(ViewHolder holder)
  {
    super.onViewRecycled(holder);
    holder.onRecycled();
  }

  public void onViewActive()
  {
    if (!ListUtils.isEmpty(presenters))
    {
      for (int i = 0, size = presenters.size(); i < size; i++)
      {
        RecyclerViewPresenter presenter = presenters.get(i);
        presenter.onViewActive();
      }
    }
  }

  public void onViewPaused()
  {
    if (!ListUtils.isEmpty(presenters))
    {
      for (int i = 0, size = presenters.size(); i < size; i++)
      {
        RecyclerViewPresenter presenter = presenters.get(i);
        presenter.onViewPaused();
      }
    }
  }

  @Override public long getItemId(int position)
  {
    // Fixed -1 is RecyclerView.NO_ID, so items have no stable ids.
    return -1; // NO_ID
  }

  @Override
  public int getItemCount()
  {
    int result = 0;
    if(!ListUtils.isEmpty(presenters)) {
      // In circular mode a huge count lets the list scroll on in either direction from getMiddle.
      result = circular ? Integer.MAX_VALUE : presenters.size();
    }
    return result;
  }

  public void setListClickable(boolean clickable)
  {
    if(!ListUtils.isEmpty(presenters)) {
      for(RecyclerViewPresenter presenter : presenters) {
        presenter.setClickable(clickable);
      }
    }
  }

  public boolean isCircular()
  {
    return circular;
  }
}
