/*
 * Defines a checked exception whose two public constructors each run a private chain that logs the
 * constructor signature, asks DexBridge whether the SDK is enabled and starts a timing measure,
 * then builds the exception from either the caller's message or cause or a fixed disabled message.
 * The StartTimeStats parameters only pick a private overload and are never read. Each public
 * constructor stops its measure after the chain returns.
 */
package com.amazon.identity.auth.device.datastore;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class EncryptionException extends Exception {
   /**
    * Takes the place of the caller's text or cause whenever DexBridge reports the SDK disabled.
    */
   private static final String DISABLED_MESSAGE = "SafeDK: SDK com.amazon.identity.auth has been disabled";

   private EncryptionException(Throwable runtimeExceptionCause, StartTimeStats stats) {
      // Converts the timing path into the boolean overload, so the enable check runs before any
      // super constructor is reached.
      this(runtimeExceptionCause, startMeasure("Lcom/amazon/identity/auth/device/datastore/EncryptionException;-><init>(Ljava/lang/Throwable;)V"));
   }

   // When the SDK is disabled the cause is replaced by a fixed message.
   private EncryptionException(Throwable runtimeExceptionCause, boolean sdkEnabled) {
      // Enabled with a non-null cause, the message is cause.toString(), as Exception(Throwable)
      // would give; a null cause gives a null message.
      super(sdkEnabled ? (runtimeExceptionCause == null ? null : runtimeExceptionCause.toString()) : DISABLED_MESSAGE,
            sdkEnabled ? runtimeExceptionCause : null);
   }

   private EncryptionException(String errorMessage, StartTimeStats stats) {
      // The enable check sits inside the super argument because no statement may precede super in
      // a constructor.
      super(startMeasure("Lcom/amazon/identity/auth/device/datastore/EncryptionException;-><init>(Ljava/lang/String;)V")
            ? errorMessage : DISABLED_MESSAGE);
   }

   public EncryptionException(String errorMessage) {
      this(errorMessage, logAndGetStats("Lcom/amazon/identity/auth/device/datastore/EncryptionException;-><init>(Ljava/lang/String;)V"));
      // stopMeasure runs whether or not the chain started a measure.
      StartTimeStats.getInstance().stopMeasure("Lcom/amazon/identity/auth/device/datastore/EncryptionException;-><init>(Ljava/lang/String;)V");
   }

   public EncryptionException(Throwable runtimeExceptionCause) {
      this(runtimeExceptionCause, logAndGetStats("Lcom/amazon/identity/auth/device/datastore/EncryptionException;-><init>(Ljava/lang/Throwable;)V"));
      StartTimeStats.getInstance().stopMeasure("Lcom/amazon/identity/auth/device/datastore/EncryptionException;-><init>(Ljava/lang/Throwable;)V");
   }

   // Runs as a constructor argument so the call is logged before delegation.
   private static StartTimeStats logAndGetStats(String signature) {
      Logger.d("LoginwithAmazon|SafeDK: Execution> " + signature);
      return StartTimeStats.getInstance();
   }

   // Logs the call and starts measuring if the SDK is enabled.
   private static boolean startMeasure(String signature) {
      Logger.d("LoginwithAmazon|SafeDK: Execution> " + signature);
      return DexBridge.startMeasureIfSDKEnabled("com.amazon.identity.auth|" + signature);
   }
}
