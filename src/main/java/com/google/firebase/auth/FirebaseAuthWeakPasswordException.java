package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/** Invalid-credentials exception that carries the reason a password was rejected. */
public final class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {
  private String reason;

  /**
   * Middle link of the construction chain. Work done before super must sit in argument
   * expressions, so the stats argument only selects this overload.
   */
  private FirebaseAuthWeakPasswordException(String errorCode, String errorMessage,
      String reason, StartTimeStats stats) {
    this(errorCode, errorMessage, reason, startConstructionMeasure());
  }

  // With the SDK disabled, only SafeDK's notice is kept and no reason is stored.
  private FirebaseAuthWeakPasswordException(String errorCode, String errorMessage,
      String reason, boolean sdkEnabled) {
    super(errorCode,
        sdkEnabled ? errorMessage : "SafeDK: SDK com.google.firebase.auth has been disabled");
    // Guarded so that a disabled SDK leaves reason null even when a reason was passed.
    if (sdkEnabled) {
      this.reason = reason;
    }
  }

  private static StartTimeStats logConstruction() {
    Logger.d("FirebaseAuthentication|SafeDK: Execution> Lcom/google/firebase/auth/FirebaseAuthWeakPasswordException;-><init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
    return StartTimeStats.getInstance();
  }

  private static boolean startConstructionMeasure() {
    Logger.d("FirebaseAuthentication|SafeDK: Execution> Lcom/google/firebase/auth/FirebaseAuthWeakPasswordException;-><init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
    return DexBridge.startMeasureIfSDKEnabled("com.google.firebase.auth|Lcom/google/firebase/auth/FirebaseAuthWeakPasswordException;-><init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
  }

  /**
   * Constructor for FirebaseAuthWeakPasswordException.
   *
   * @param errorCode error code passed to the parent exception
   * @param errorMessage message passed to the parent exception
   * @param reason the reason why the password is not valid
   */
  public FirebaseAuthWeakPasswordException(@NonNull String errorCode,
      @NonNull String errorMessage, @Nullable String reason) {
    // Runs in this order: logConstruction, startConstructionMeasure, the superclass constructor,
    // and then the measure is stopped.
    this(errorCode, errorMessage, reason, logConstruction());
    StartTimeStats.getInstance().stopMeasure("Lcom/google/firebase/auth/FirebaseAuthWeakPasswordException;-><init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
  }

  /** Returns the reason the password was rejected. */
  @Nullable
  public final String getReason() {
    Logger.d("FirebaseAuthentication|SafeDK: Execution> Lcom/google/firebase/auth/FirebaseAuthWeakPasswordException;->getReason()Ljava/lang/String;");
    // When disabled, returns DexBridge's placeholder rather than the field.
    if (!DexBridge.isSDKEnabled("com.google.firebase.auth")) {
      return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.google.firebase.auth",
        "Lcom/google/firebase/auth/FirebaseAuthWeakPasswordException;->getReason()Ljava/lang/String;");
    String result = readReason();
    stats.stopMeasure("Lcom/google/firebase/auth/FirebaseAuthWeakPasswordException;->getReason()Ljava/lang/String;");
    return result;
  }

  /**
   * Raw field read without logging or timing. Null when no reason was given or the SDK was
   * disabled at construction.
   */
  @Nullable
  public String readReason() {
    return reason;
  }
}
