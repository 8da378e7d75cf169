package com.meldelix.words2.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.meldelix.words2.WFApplication;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Small platform helpers shared by the app.
 */
public class Utils
{
  private static final String TAG = "Utils";

  private Utils()
  {
  }

  /**
   * The prefix that turns a raw resource id into a URI of this app's package.
   */
  public static String getResourcePathPrefix()
  {
    return "android.resource://" + WFApplication.getInstance().getPackageName() + "/";
  }

  /**
   * The thread's current stack, one frame a line, under the given title.
   */
  public static String getStackTraceString(String title, Thread thread)
  {
    StringBuilder builder = new StringBuilder(title == null ? "" : title);
    for (StackTraceElement element : thread.getStackTrace())
    {
      builder.append("\n  at ").append(element);
    }
    return builder.toString();
  }

  public static boolean isLowerThanLollipop()
  {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
  }

  public static boolean isVersionGreaterThanLollipop()
  {
    return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP;
  }

  /**
   * The query parameter names of a hierarchical URI; an opaque or null URI has none.
   */
  public static Set<String> getSafeQueryParameterNames(Uri uri)
  {
    if (uri == null || uri.isOpaque())
    {
      return Collections.emptySet();
    }
    return uri.getQueryParameterNames();
  }

  public static boolean isGooglePlayServicesAvailable(Context context)
  {
    return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
  }

  /**
   * Logs the message when the condition does not hold; it never throws.
   */
  public static void debugAssert(boolean condition, String message)
  {
    if (!condition)
    {
      Log.e(TAG, "Assertion failed: " + message);
    }
  }

  /**
   * The colour a string such as "#RRGGBB" names, or the default when it is empty or malformed.
   */
  public static int safeParseColor(String color, int defaultColor)
  {
    if (color == null || color.length() == 0)
    {
      return defaultColor;
    }
    try
    {
      return Color.parseColor(color);
    }
    catch (IllegalArgumentException e)
    {
      return defaultColor;
    }
  }

  /**
   * False for a missing activity or one that is finishing (or, when asked, destroyed).
   */
  public static boolean isActivityContextValid(Activity activity, boolean checkDestroyed)
  {
    if (activity == null || activity.isFinishing())
    {
      return false;
    }
    return !checkDestroyed || !activity.isDestroyed();
  }

  /**
   * Whole days from the first date to the second.
   */
  public static long getDaysDiff(Date from, Date to)
  {
    return TimeUnit.MILLISECONDS.toDays(to.getTime() - from.getTime());
  }

  /**
   * The weekly leaderboards reset at Monday 00:00 UTC; this is the last such time.
   */
  public static long getLeaderboardLastResetTime()
  {
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    int daysSinceMonday = (calendar.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 7) % 7;
    calendar.add(Calendar.DAY_OF_MONTH, -daysSinceMonday);
    return calendar.getTimeInMillis();
  }

  @SafeVarargs
  public static <Params, Progress, Result> AsyncTask<Params, Progress, Result> executeOnThreadPool(AsyncTask<Params, Progress, Result> task, Params... params)
  {
    return task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
  }

  /**
   * Fetches the user's public profile on the GWF network; the consumer gets the profiles on the main thread.
   */
  public static void fetchProfile(com.meldelix.wwf3.user.data.User user, boolean refresh, com.meldelix.words2.zlmc.domain.ProfileFetchAsyncTask$IProfileDataConsumer consumer)
  {
    new com.meldelix.words2.zlmc.domain.ProfileFetchAsyncTask(consumer, Long.toString(user.getMeldelixAccountId()), SocialUtil.SNID.GAMES_WITH_FRIENDS, refresh).fetchProfiles();
  }

  /**
   * Fetches the user's public profile; the listener gets the user's own profile when the fetch
   * brings it back, and is not called otherwise.
   */
  public static void fetchProfile(final com.meldelix.wwf3.user.data.User user, boolean refresh, final com.meldelix.words2.utils.Utils$UtilitiesProviderListener<com.meldelix.words2.zlmc.domain.Profile> listener)
  {
    fetchProfile(user, refresh, new com.meldelix.words2.zlmc.domain.ProfileFetchAsyncTask$IProfileDataConsumer()
    {
      @Override
      public void onProfileUpdate(java.util.List<com.meldelix.words2.zlmc.domain.Profile> data)
      {
        for (com.meldelix.words2.zlmc.domain.Profile profile : data)
        {
          if (String.valueOf(user.getMeldelixAccountId()).equals(profile.getZid()))
          {
            listener.onFinish(profile);
            return;
          }
        }
      }

      @Override
      public void onProfileUpdateFailed(Throwable throwable)
      {
      }
    });
  }
}
