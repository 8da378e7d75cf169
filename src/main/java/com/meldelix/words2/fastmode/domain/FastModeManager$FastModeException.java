/*
 * Defines the checked exception that FastModeManager hands to the application's caughtException
 * hook. The public constructor obtains the StartTimeStats instance first. The private constructor
 * then passes the message through measuredMessage to super. Only after the base Exception exists
 * is stopMeasure called with the constructor's signature string.
 */
package com.meldelix.words2.fastmode.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class FastModeManager$FastModeException extends Exception
{
    public FastModeManager$FastModeException(String msg)
    {
      // Java evaluates startExecution before delegating, so its log line comes before the one in
      // measuredMessage.
      this(msg, startExecution());
    }

    // SafeDK measures the construction; the message is replaced while the com.adjust SDK is disabled
    private FastModeManager$FastModeException(String msg, StartTimeStats stats)
    {
      super(measuredMessage(msg));
      stats.stopMeasure("Lcom/meldelix/words2/fastmode/domain/FastModeManager$FastModeException;-><init>(Ljava/lang/String;)V");
    }

    private static StartTimeStats startExecution()
    {
      Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/fastmode/domain/FastModeManager$FastModeException;-><init>(Ljava/lang/String;)V");
      return StartTimeStats.getInstance();
    }

    private static String measuredMessage(String msg)
    {
      Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/fastmode/domain/FastModeManager$FastModeException;-><init>(Ljava/lang/String;)V");
      if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/fastmode/domain/FastModeManager$FastModeException;-><init>(Ljava/lang/String;)V"))
      {
        // The caller's text, including any UserNotFoundException detail appended in
        // FastModeManager, is dropped here.
        return "SafeDK: SDK com.adjust has been disabled";
      }
      return msg;
    }
    
    private static final long serialVersionUID = 4456251681461976958L;
}
