package com.meldelix.words2.common.utils;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Debug log by category. A category made enabled logs to the Android log under its tag; the others
 * stay quiet.
 */
public class DLog
{
  public static final DLogCategory GENERAL = newCategory("GENERAL", true);
  public static final DLogCategory DATA_TRACKING = newCategory("DATA_TRACKING", true);

  private DLog()
  {
  }

  public static DLogCategory newCategory(String tag)
  {
    return newCategory(tag, false);
  }

  /**
   * The category with this tag; a tag asked for twice gives the same category.
   */
  public static DLogCategory newCategory(String tag, boolean enabled)
  {
    DLogCategory category = new DLogCategory(tag, enabled);
    DLogCategory existing = DLogCategory.byTag.putIfAbsent(tag, category);
    return existing == null ? category : existing;
  }

  public static void i(DLogCategory category, String tag, String message)
  {
    if (category != null && category.isEnabled())
    {
      Log.i(category.getTag() + "/" + tag, message);
    }
  }

  public static void d(String message, DLogCategory category)
  {
    if (category != null && category.isEnabled())
    {
      Log.d(category.getTag(), message);
    }
  }

  public static class DLogCategory
  {
    static final Map<String, DLogCategory> byTag = new ConcurrentHashMap<>();

    private final String tag;
    private volatile boolean enabled;

    DLogCategory(String tag, boolean enabled)
    {
      this.tag = tag;
      this.enabled = enabled;
    }

    public String getTag()
    {
      return this.tag;
    }

    public boolean isEnabled()
    {
      return this.enabled;
    }

    /**
     * The category made with this tag, or null.
     */
    public static DLogCategory getForTag(String tag)
    {
      return tag == null ? null : byTag.get(tag);
    }

    public boolean shouldLog()
    {
      return this.enabled;
    }
  }

  /**
   * The tags of every category made so far.
   */
  public static java.util.Set<String> getDlogCategoryTags()
  {
    return new java.util.TreeSet<>(DLogCategory.byTag.keySet());
  }

  /**
   * Turns logging of the category with this tag on or off; an unknown tag does nothing.
   */
  public static void setShouldLogForCategory(String tag, boolean shouldLog)
  {
    DLogCategory category = DLogCategory.getForTag(tag);
    if (category != null)
    {
      category.enabled = shouldLog;
    }
  }
}
