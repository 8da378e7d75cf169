package com.meldelix.words2.common.utils;

import java.util.Collection;
import java.util.List;

/**
 * Null-safe list helpers.
 */
public class ListUtils
{
  private ListUtils()
  {
  }

  public static boolean isEmpty(Collection<?> collection)
  {
    return collection == null || collection.isEmpty();
  }

  public static boolean isEmpty(Object[] array)
  {
    return array == null || array.length == 0;
  }

  /**
   * True when the collection holds the value, ignoring case; false for a null collection or value.
   */
  public static boolean constainsStringIgnoreCase(Collection<String> values, String value)
  {
    if (values == null || value == null)
    {
      return false;
    }
    for (String candidate : values)
    {
      if (value.equalsIgnoreCase(candidate))
      {
        return true;
      }
    }
    return false;
  }

  public static boolean constainsStringIgnoreCase(String[] values, String value)
  {
    return values != null && constainsStringIgnoreCase(java.util.Arrays.asList(values), value);
  }

  /**
   * Puts the replacement where the old object stood, so the list keeps its order; when the list
   * already holds the replacement the old object is only removed, so no entry appears twice.
   */
  public static <T> void replaceUniqueObjectIfExists(List<T> list, T oldObject, T newObject)
  {
    if (list == null)
    {
      return;
    }
    int index = list.indexOf(oldObject);
    if (index < 0)
    {
      return;
    }
    if (list.contains(newObject) && !java.util.Objects.equals(newObject, oldObject))
    {
      list.remove(index);
    }
    else
    {
      list.set(index, newObject);
    }
  }

  public static long[] toLongArray(Collection<Long> values)
  {
    long[] array = new long[values == null ? 0 : values.size()];
    int i = 0;
    if (values != null)
    {
      for (Long value : values)
      {
        array[i++] = value == null ? 0L : value;
      }
    }
    return array;
  }
}
