package com.meldelix.words2.config.domain;

/**
 * One server-set config value: the field name it is sent and stored under, and the value used
 * while the server has sent none. The default's class is the value's type.
 */
public class ConfigValue<T>
{
  private final String fieldName;
  private final T defaultValue;

  public ConfigValue(String fieldName, T defaultValue)
  {
    this.fieldName = fieldName;
    this.defaultValue = defaultValue;
  }

  public String getFieldName()
  {
    return this.fieldName;
  }

  public T getDefaultValue()
  {
    return this.defaultValue;
  }
}
