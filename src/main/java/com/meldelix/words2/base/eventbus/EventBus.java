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
  /**
   * Assigned by initThreadName, which the static block calls only when the com.adjust SDK is
   * enabled.
   */
  private static String threadName;
  private Handler handler;
  private HandlerThread handlerThread;
  /**
   * Maps each event type to its registrations. Handlers are held weakly, every access locks this
   * table, and lists that become empty are removed.
   */
  Hashtable<Event.Type, EventBus$HandlerList> handlerListsByType;

  static
  {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/eventbus/EventBus;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust"))
    {
      StartTimeStats localStartTimeStats = StartTimeStats.getInstance();
      localStartTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/base/eventbus/EventBus;-><clinit>()V");
      initThreadName();
      localStartTimeStats.stopMeasure("Lcom/meldelix/words2/base/eventbus/EventBus;-><clinit>()V");
    }
  }

  public EventBus()
  {
    this.handlerListsByType = new Hashtable<>();
    this.handlerThread = new HandlerThread(threadName);
    // The thread must be started before getLooper. getLooper waits for the looper to exist and
    // returns null for a thread that was never started.
    AdjustThreadBridge.threadStart(this.handlerThread);
    this.handler = new Handler(this.handlerThread.getLooper());
  }

  /**
   * Returns the instance from the dependency component, so this class does not hold a static
   * singleton.
   */
  public static EventBus getInstance()
  {
    return Words2Application.getInstance().getWords2DxComponent().provideEventBus();
  }

  static void initThreadName()
  {
    threadName = EventBus.class.getSimpleName();
  }

  public void deregisterEvent(Event.Type paramType, EventBus.IEventHandler paramIEventHandler)
  {
    if ((this.handlerListsByType == null) || (paramIEventHandler == null))
      return;
    synchronized (this.handlerListsByType)
    {
      EventBus$HandlerList localHandlerList = (EventBus$HandlerList)SpecialsBridge.hashtableGet(this.handlerListsByType, paramType);
      if (localHandlerList == null)
        return;
      // Cleared weak references are pruned during the scan. The loop stops at the first match
      // because the register methods never add the same instance twice.
      Iterator localIterator = localHandlerList.iterator();
      while (localIterator.hasNext())
      {
        EventBus.IEventHandler localIEventHandler = null;
        if (localIterator.hasNext())
          localIEventHandler = ((RegisteredHandler)localIterator.next()).handlerReference.get();
        if (localIEventHandler == null)
          localIterator.remove();
        else if (localIEventHandler == paramIEventHandler)
        {
          localIterator.remove();
          break;
        }
      }
      // An empty list is removed so the table keeps no keys without handlers.
      if (localHandlerList.size() == 0)
        SpecialsBridge.hashtableRemove(this.handlerListsByType, paramType);
    }
  }

  public void deregisterEvent(Event.Type[] paramArrayOfType, EventBus.IEventHandler paramIEventHandler)
  {
    if ((this.handlerListsByType == null) || (paramIEventHandler == null))
      return;
    // A null array throws NullPointerException. An empty array does nothing.
    int i = paramArrayOfType.length;
    for (int j = 0; j < i; j++)
      deregisterEvent(paramArrayOfType[j], paramIEventHandler);
  }

  /**
   * Removes this handler from every event type and prunes cleared references in each list.
   */
  public void deregisterHandler(EventBus.IEventHandler paramIEventHandler)
  {
    if ((this.handlerListsByType == null) || (paramIEventHandler == null) || (this.handlerListsByType == null))
      return;
    synchronized (this.handlerListsByType)
    {
      Enumeration<Event.Type> localEnumeration = this.handlerListsByType.keys();
      while (localEnumeration.hasMoreElements())
      {
        Event.Type localType = localEnumeration.nextElement();
        EventBus$HandlerList localHandlerList = (EventBus$HandlerList)SpecialsBridge.hashtableGet(this.handlerListsByType, localType);
        if (localHandlerList == null)
          SpecialsBridge.hashtableRemove(this.handlerListsByType, localType);
        else
        {
          Iterator localIterator = localHandlerList.iterator();
          while (localIterator.hasNext())
          {
            EventBus.IEventHandler localIEventHandler = null;
            if (localIterator.hasNext())
              localIEventHandler = ((RegisteredHandler)localIterator.next()).handlerReference.get();
            if ((localIEventHandler == null) || (localIEventHandler == paramIEventHandler))
              localIterator.remove();
          }
          if (localHandlerList.size() == 0)
            SpecialsBridge.hashtableRemove(this.handlerListsByType, localType);
        }
      }
    }
  }

  /**
   * Asynchronous: this returns before any handler runs. Events run one at a time on the bus
   * thread, in posting order. A null event is ignored.
   */
  public void dispatchEvent(final Event paramEvent)
  {
    if (paramEvent == null)
      return;
    this.handler.post(new Runnable()
    {
      @Override
      public final void run()
      {
        EventBus.deliverEvent(EventBus.this, paramEvent);
      }
    });
  }

  // Runs on the bus thread: prunes collected handlers under the lock, then calls a copy of the list outside it.
  static void deliverEvent(EventBus paramEventBus, Event paramEvent)
  {
    if ((paramEventBus.handlerListsByType == null) || (paramEvent == null))
      return;
    EventBus$HandlerList localHandlerList1;
    synchronized (paramEventBus.handlerListsByType)
    {
      EventBus$HandlerList localHandlerList = (EventBus$HandlerList)SpecialsBridge.hashtableGet(paramEventBus.handlerListsByType, paramEvent.getEventType());
      if (localHandlerList == null)
        return;
      Iterator<RegisteredHandler> localIterator1 = localHandlerList.iterator();
      while (localIterator1.hasNext())
      {
        if (localIterator1.next().handlerReference.get() == null)
          localIterator1.remove();
      }
      try
      {
        localHandlerList1 = (EventBus$HandlerList)localHandlerList.clone();
      }
      catch (AssertionError localAssertionError)
      {
        // A failed clone is reported and the event is dropped for all handlers.
        BaseApplication.getInstance().caughtException(localAssertionError);
        return;
      }
    }
    Iterator<RegisteredHandler> localIterator3 = localHandlerList1.iterator();
    while (localIterator3.hasNext())
    {
      RegisteredHandler localRegisteredHandler = localIterator3.next();
      if (localRegisteredHandler == null)
      {
        // Removals here affect only the copy. The stored list is pruned on the next delivery or
        // registration.
        localIterator3.remove();
      }
      else
      {
        EventBus.IEventHandler localIEventHandler = localRegisteredHandler.handlerReference.get();
        if (localIEventHandler == null)
        {
          localIterator3.remove();
        }
        else
        {
          try
          {
            if ((localIEventHandler instanceof EventBus.IEventHandlerWithArgs))
            {
              // A handler with args that was registered through registerEvent has null args, so it
              // gets the plain callback.
              if (localRegisteredHandler.args == null)
                localIEventHandler.onEventDispatched(paramEvent);
              else
                ((EventBus.IEventHandlerWithArgs)localIEventHandler).onEventDispatchedWithArgs(paramEvent, localRegisteredHandler.args);
            }
            else
              localIEventHandler.onEventDispatched(paramEvent);
          }
          catch (Exception localException)
          {
            // An exception from one handler is reported, and the remaining handlers still receive
            // the event.
            BaseApplication.getInstance().caughtException(localException);
          }
        }
      }
    }
  }

  /**
   * Returns false for a null handler or for an instance already registered for this type. Only a
   * weak reference is stored, so the caller must keep the handler reachable or it stops receiving
   * events.
   */
  public boolean registerEvent(Event.Type paramType, EventBus.IEventHandler paramIEventHandler)
  {
    if ((this.handlerListsByType == null) || (paramIEventHandler == null))
      return false;
    synchronized (this.handlerListsByType)
    {
      EventBus$HandlerList localHandlerList = (EventBus$HandlerList)SpecialsBridge.hashtableGet(this.handlerListsByType, paramType);
      if (localHandlerList == null)
      {
        localHandlerList = new EventBus$HandlerList(this, (byte) 0);
        SpecialsBridge.hashtablePut(this.handlerListsByType, paramType, localHandlerList);
      }
      Iterator localIterator = localHandlerList.iterator();
      while (localIterator.hasNext())
      {
        EventBus.IEventHandler localIEventHandler;
        if (localIterator.hasNext())
          localIEventHandler = ((RegisteredHandler)localIterator.next()).handlerReference.get();
        else
          localIEventHandler = null;
        if (localIEventHandler == null)
          localIterator.remove();
        else if (localIEventHandler == paramIEventHandler)
          return false;
      }
      return localHandlerList.add(new RegisteredHandler(this, new WeakReference<>(paramIEventHandler), null));
    }
  }

  /**
   * Keeps registering after a failure. Returns true only if every type succeeded, which includes
   * an empty array.
   */
  public boolean registerEvent(Event.Type[] paramArrayOfType, EventBus.IEventHandler paramIEventHandler)
  {
    boolean bool = false;
    if ((this.handlerListsByType == null) || (paramIEventHandler == null))
      return bool;
    bool = true;
    int i = 0;
    do
    {
      if (i >= paramArrayOfType.length)
        break;
      if (!registerEvent(paramArrayOfType[i], paramIEventHandler))
        bool = false;
      i++;
    }
    while (true);
    return bool;
  }

  /**
   * The varargs array is stored as given and passed back on each dispatch. A plain registration of
   * the same instance makes this return false.
   */
  public boolean registerEventWithArgs(Event.Type paramType, EventBus.IEventHandlerWithArgs paramIEventHandlerWithArgs, Object... paramArrayOfObject)
  {
    if ((this.handlerListsByType == null) || (paramIEventHandlerWithArgs == null))
      return false;
    synchronized (this.handlerListsByType)
    {
      EventBus$HandlerList localHandlerList = (EventBus$HandlerList)SpecialsBridge.hashtableGet(this.handlerListsByType, paramType);
      if (localHandlerList == null)
      {
        localHandlerList = new EventBus$HandlerList(this, (byte) 0);
        SpecialsBridge.hashtablePut(this.handlerListsByType, paramType, localHandlerList);
      }
      Iterator localIterator = localHandlerList.iterator();
      while (localIterator.hasNext())
      {
        EventBus.IEventHandler localIEventHandler;
        if (localIterator.hasNext())
          localIEventHandler = ((RegisteredHandler)localIterator.next()).handlerReference.get();
        else
          localIEventHandler = null;
        if (localIEventHandler == null)
          localIterator.remove();
        else if (localIEventHandler == paramIEventHandlerWithArgs)
          return false;
      }
      return localHandlerList.add(new RegisteredHandler(this, new WeakReference<>(paramIEventHandlerWithArgs), paramArrayOfObject));
    }
  }

  /**
   * The same args array is shared by every type. Returns true only if all registrations succeed.
   */
  public boolean registerEventWithArgs(Event.Type[] paramArrayOfType, EventBus.IEventHandlerWithArgs paramIEventHandlerWithArgs, Object... paramArrayOfObject)
  {
    boolean bool = false;
    if ((this.handlerListsByType == null) || (paramIEventHandlerWithArgs == null))
      return bool;
    bool = true;
    int i = 0;
    do
    {
      if (i >= paramArrayOfType.length)
        break;
      if (!registerEventWithArgs(paramArrayOfType[i], paramIEventHandlerWithArgs, paramArrayOfObject))
        bool = false;
      i++;
    }
    while (true);
    return bool;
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
