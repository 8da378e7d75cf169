/*
 * Gives the content URI of the profiles table, built on the first getContentUri call from
 * ProfilesProvider's authority and the path "content". The URI is then kept in a volatile static
 * for later calls. The private constructor means the class only offers the BaseColumns constants
 * and this URI. The static initializer logs, and when the named SDK is enabled it times
 * initStaticFields, which has nothing to set up.
 */
package com.meldelix.words2.zlmc.domain;

import android.net.Uri;
import android.provider.BaseColumns;

import com.meldelix.wwf3.zlmc.domain.DefsUtil;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public final class ProfilesDefs$ContentColumns
  implements BaseColumns
{
  private ProfilesDefs$ContentColumns() {}

  private static volatile Uri contentUri = null;

  // SafeDK start-up instrumentation
  static
  {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/domain/ProfilesDefs$ContentColumns;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust"))
    {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust",
          "Lcom/meldelix/words2/zlmc/domain/ProfilesDefs$ContentColumns;-><clinit>()V");
      initStaticFields();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/zlmc/domain/ProfilesDefs$ContentColumns;-><clinit>()V");
    }
  }

  public static Uri getContentUri()
  {
    // Built on first use rather than at class load, so getting the URI depends on the provider's
    // authority only when the URI is first asked for.
    if (contentUri == null)
    {
      contentUri = DefsUtil.createUri(ProfilesProvider.getAuthority(), "content");
    }

    return contentUri;
  }

  // nothing to initialise
  static void initStaticFields() {}
}
