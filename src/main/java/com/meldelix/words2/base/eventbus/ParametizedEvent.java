package com.meldelix.words2.base.eventbus;

/**
 * Event carrying one parameter for its handlers.
 */
public class ParametizedEvent<T> extends Event
{
  private final T mParamObject;

  public ParametizedEvent(Event.Type type, T paramObject)
  {
    super(type);
    this.mParamObject = paramObject;
  }

  public T getParamObject()
  {
    return this.mParamObject;
  }
}
