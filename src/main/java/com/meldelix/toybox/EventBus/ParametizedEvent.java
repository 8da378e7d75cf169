package com.meldelix.toybox.EventBus;

/**
 * Event carrying one parameter for its handlers.
 */
public class ParametizedEvent<T> extends Event
{
  private final T mParamObject;

  public ParametizedEvent(Event.Type type, T paramObject)
  {
    super(type);
    mParamObject = paramObject;
  }

  public T getParamObject()
  {
    return mParamObject;
  }
}
