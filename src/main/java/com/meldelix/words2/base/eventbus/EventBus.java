/*
 * Dispatches events, keeping per event type a list of weakly referenced handlers and delivering on
 * the bus's own background thread. Register and deregister calls change the lists under a lock on
 * the shared table, dropping garbage-collected handlers as they scan. dispatchEvent only posts
 * work to the bus thread, where deliverEvent copies the matching list under the lock and calls
 * handlers outside it. The thread name comes from the static initializer, which sets it only when
 * the com.adjust SDK is enabled.
 */
package com.meldelix.words2.base.eventbus;

import android.os.Handler;
import android.os.HandlerThread;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustThreadBridge;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.BaseApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.RegisteredHandler;

import java.lang.ref.WeakReference;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

public class EventBus extends com.meldelix.toybox.EventBus.EventBus
{
  private static String threadName;
  private Handler handler;
  private HandlerThread handlerThread;
  /**
   * Maps each event type to its handler list and is also the lock every method synchronizes on.
   * Deregistration removes a type whose list becomes empty; pruning during delivery does not.
   */
  Hashtable<Event.Type, EventBus$HandlerList> handlerListsByType;

  static
  {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/eventbus/EventBus;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust"))
    {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/base/eventbus/EventBus;-><clinit>()V");
      initThreadName();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/base/eventbus/EventBus;-><clinit>()V");
    }
  }

  public EventBus()
  {
    this.handlerListsByType = new Hashtable<>();
    this.handlerThread = new HandlerThread(threadName);
    // The thread has to be running before getLooper, which returns null for a thread that has not
    // started.
    AdjustThreadBridge.threadStart(this.handlerThread);
    this.handler = new Handler(this.handlerThread.getLooper());
  }

  public static EventBus getInstance()
  {
    // Returns the instance held by the application's dependency component; each EventBus
    // constructed starts its own thread.
    return Words2Application.getInstance().getWords2DxComponent().provideEventBus();
  }

  static void initThreadName()
  {
    threadName = EventBus.class.getSimpleName();
  }

  /**
   * Removes only the first live entry matching eventHandler by identity and stops; collected
   * entries met before it are pruned, later ones are left.
   */
  public void deregisterEvent(Event.Type type, EventBus.IEventHandler eventHandler)
  {
    if ((this.handlerListsByType == null) || (eventHandler == null))
      return;
    synchronized (this.handlerListsByType)
    {
      EventBus$HandlerList handlerList = (EventBus$HandlerList)SpecialsBridge.hashtableGet(this.handlerListsByType, type);
      if (handlerList == null)
        return;
      Iterator iterator = handlerList.iterator();
      while (iterator.hasNext())
      {
        EventBus.IEventHandler storedHandler = null;
        if (iterator.hasNext())
          storedHandler = ((RegisteredHandler)iterator.next()).handlerReference.get();
        if (storedHandler == null)
          iterator.remove();
        else if (storedHandler == eventHandler)
        {
          iterator.remove();
          break;
        }
      }
      // Dropping the emptied list keeps types with no handlers out of the table, so registerEvent
      // later creates a fresh list.
      if (handlerList.size() == 0)
        SpecialsBridge.hashtableRemove(this.handlerListsByType, type);
    }
  }

  public void deregisterEvent(Event.Type[] types, EventBus.IEventHandler eventHandler)
  {
    if ((this.handlerListsByType == null) || (eventHandler == null))
      return;
    int i = types.length;
    for (int j = 0; j < i; j++)
      deregisterEvent(types[j], eventHandler);
  }

  /**
   * Unlike deregisterEvent, removes every entry for eventHandler under every type, together with
   * collected entries, and drops each type whose list empties.
   */
  public void deregisterHandler(EventBus.IEventHandler eventHandler)
  {
    if ((this.handlerListsByType == null) || (eventHandler == null) || (this.handlerListsByType == null))
      return;
    synchronized (this.handlerListsByType)
    {
      Enumeration<Event.Type> types = this.handlerListsByType.keys();
      while (types.hasMoreElements())
      {
        Event.Type type = types.nextElement();
        EventBus$HandlerList handlerList = (EventBus$HandlerList)SpecialsBridge.hashtableGet(this.handlerListsByType, type);
        if (handlerList == null)
          SpecialsBridge.hashtableRemove(this.handlerListsByType, type);
        else
        {
          Iterator iterator = handlerList.iterator();
          while (iterator.hasNext())
          {
            EventBus.IEventHandler storedHandler = null;
            if (iterator.hasNext())
              storedHandler = ((RegisteredHandler)iterator.next()).handlerReference.get();
            if ((storedHandler == null) || (storedHandler == eventHandler))
              iterator.remove();
          }
          if (handlerList.size() == 0)
            SpecialsBridge.hashtableRemove(this.handlerListsByType, type);
        }
      }
    }
  }

  public void dispatchEvent(final Event event)
  {
    if (event == null)
      return;
    // Returns at once; the Handler runs posted deliveries on the bus thread in posting order, so
    // the caller never runs handlers itself.
    this.handler.post(new Runnable()
    {
      @Override
      public final void run()
      {
        EventBus.deliverEvent(EventBus.this, event);
      }
    });
  }

  // Runs on the bus thread: prunes collected handlers under the lock, then calls a copy of the list outside it.
  static void deliverEvent(EventBus eventBus, Event event)
  {
    if ((eventBus.handlerListsByType == null) || (event == null))
      return;
    EventBus$HandlerList handlerListCopy;
    synchronized (eventBus.handlerListsByType)
    {
      EventBus$HandlerList handlerList = (EventBus$HandlerList)SpecialsBridge.hashtableGet(eventBus.handlerListsByType, event.getEventType());
      if (handlerList == null)
        return;
      // Pruning the stored list drops collected handlers from the bus itself; the list may end up
      // empty but stays in the table.
      Iterator<RegisteredHandler> iterator = handlerList.iterator();
      while (iterator.hasNext())
      {
        if (iterator.next().handlerReference.get() == null)
          iterator.remove();
      }
      try
      {
        // Handlers run from a shallow copy so they can register or deregister during their
        // callback without altering the list being walked and without the lock held; removals
        // below only touch the copy.
        handlerListCopy = (EventBus$HandlerList)handlerList.clone();
      }
      catch (AssertionError e)
      {
        BaseApplication.getInstance().caughtException(e);
        return;
      }
    }
    Iterator<RegisteredHandler> copyIterator = handlerListCopy.iterator();
    while (copyIterator.hasNext())
    {
      RegisteredHandler registeredHandler = copyIterator.next();
      if (registeredHandler == null)
      {
        copyIterator.remove();
      }
      else
      {
        EventBus.IEventHandler eventHandler = registeredHandler.handlerReference.get();
        if (eventHandler == null)
        {
          copyIterator.remove();
        }
        else
        {
          try
          {
            if ((eventHandler instanceof EventBus.IEventHandlerWithArgs))
            {
              // A handler added by registerEvent has null args and gets onEventDispatched even if
              // it implements IEventHandlerWithArgs. registerEventWithArgs with no extra args
              // stores an empty array, not null, so that handler gets onEventDispatchedWithArgs
              // with a length-0 array.
              if (registeredHandler.args == null)
                eventHandler.onEventDispatched(event);
              else
                ((EventBus.IEventHandlerWithArgs)eventHandler).onEventDispatchedWithArgs(event, registeredHandler.args);
            }
            else
              eventHandler.onEventDispatched(event);
          }
          catch (Exception e)
          {
            // An exception from one handler is reported, and the remaining handlers in the copy
            // still get the event.
            BaseApplication.getInstance().caughtException(e);
          }
        }
      }
    }
  }

  /**
   * Returns false for a null handler or when the same handler object is already live for this
   * type; otherwise appends it with null args and returns true. Example: registering handler A for
   * type T twice yields true then false, and T keeps one entry.
   */
  public boolean registerEvent(Event.Type type, EventBus.IEventHandler eventHandler)
  {
    if ((this.handlerListsByType == null) || (eventHandler == null))
      return false;
    synchronized (this.handlerListsByType)
    {
      EventBus$HandlerList handlerList = (EventBus$HandlerList)SpecialsBridge.hashtableGet(this.handlerListsByType, type);
      if (handlerList == null)
      {
        handlerList = new EventBus$HandlerList(this, (byte) 0);
        SpecialsBridge.hashtablePut(this.handlerListsByType, type, handlerList);
      }
      Iterator iterator = handlerList.iterator();
      while (iterator.hasNext())
      {
        EventBus.IEventHandler storedHandler;
        if (iterator.hasNext())
          storedHandler = ((RegisteredHandler)iterator.next()).handlerReference.get();
        else
          storedHandler = null;
        if (storedHandler == null)
          iterator.remove();
        else if (storedHandler == eventHandler)
          return false;
      }
      // Only a WeakReference is kept, so the caller must hold its own strong reference or the
      // handler is pruned after collection and stops receiving events.
      return handlerList.add(new RegisteredHandler(this, new WeakReference<>(eventHandler), null));
    }
  }

  /**
   * Returns true only if every type accepted the handler; one duplicate makes it false while the
   * other types still register, and an empty array gives true.
   */
  public boolean registerEvent(Event.Type[] types, EventBus.IEventHandler eventHandler)
  {
    boolean allRegistered = false;
    if ((this.handlerListsByType == null) || (eventHandler == null))
      return allRegistered;
    allRegistered = true;
    int i = 0;
    do
    {
      if (i >= types.length)
        break;
      if (!registerEvent(types[i], eventHandler))
        allRegistered = false;
      i++;
    }
    while (true);
    return allRegistered;
  }

  /**
   * Same duplicate rule as registerEvent: a handler already present for this type, with or without
   * args, is refused and its stored args stay unchanged.
   */
  public boolean registerEventWithArgs(Event.Type type, EventBus.IEventHandlerWithArgs eventHandler, Object... args)
  {
    if ((this.handlerListsByType == null) || (eventHandler == null))
      return false;
    synchronized (this.handlerListsByType)
    {
      EventBus$HandlerList handlerList = (EventBus$HandlerList)SpecialsBridge.hashtableGet(this.handlerListsByType, type);
      if (handlerList == null)
      {
        handlerList = new EventBus$HandlerList(this, (byte) 0);
        SpecialsBridge.hashtablePut(this.handlerListsByType, type, handlerList);
      }
      Iterator iterator = handlerList.iterator();
      while (iterator.hasNext())
      {
        EventBus.IEventHandler storedHandler;
        if (iterator.hasNext())
          storedHandler = ((RegisteredHandler)iterator.next()).handlerReference.get();
        else
          storedHandler = null;
        if (storedHandler == null)
          iterator.remove();
        else if (storedHandler == eventHandler)
          return false;
      }
      return handlerList.add(new RegisteredHandler(this, new WeakReference<>(eventHandler), args));
    }
  }

  public boolean registerEventWithArgs(Event.Type[] types, EventBus.IEventHandlerWithArgs eventHandler, Object... args)
  {
    boolean allRegistered = false;
    if ((this.handlerListsByType == null) || (eventHandler == null))
      return allRegistered;
    allRegistered = true;
    int i = 0;
    do
    {
      if (i >= types.length)
        break;
      if (!registerEventWithArgs(types[i], eventHandler, args))
        allRegistered = false;
      i++;
    }
    while (true);
    return allRegistered;
  }

  public interface IEventHandler
  {
    void onEventDispatched(Event event);
  }

  public interface IEventHandlerWithArgs extends EventBus.IEventHandler
  {
    void onEventDispatchedWithArgs(Event event, Object[] args);
  }
}
