/*
 * Exception for auth collisions that passes each public constructor and public final method
 * through SafeDK's gate for com.google.firebase.auth and its timing hooks before it touches state.
 * Building one runs a chain of calls. The public constructor calls logConstruction, then the
 * StartTimeStats constructor calls startConstructionMeasure, then the boolean constructor picks
 * the message. Each public final method logs and returns DexBridge's placeholder when the SDK is
 * disabled. Otherwise it wraps its plain partner (readUpdatedCredential, storeUpdatedCredential,
 * storePhoneNumber, storeEmail) between startMeasure and stopMeasure. The plain setters return
 * this, so calls can chain.
 */
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/** Auth exception that can carry an updated credential, an e-mail and a phone number. */
public final class FirebaseAuthUserCollisionException extends FirebaseAuthException {
  /**
   * Only storeUpdatedCredential writes this, so it stays null until a credential is stored.
   */
  @Nullable private AuthCredential updatedCredential;
  /**
   * Only storeEmail writes this, and it is null until then.
   */
  @Nullable private String email;
  /**
   * Only storePhoneNumber writes this, and it is null until then.
   */
  @Nullable private String phoneNumber;

  /**
   * This is the middle link of the construction chain. It lets logConstruction run before anything
   * else, then evaluates startConstructionMeasure to get the flag that the boolean constructor
   * receives.
   */
  private FirebaseAuthUserCollisionException(String errorCode, String errorMessage,
      StartTimeStats stats) {
    this(errorCode, errorMessage, startConstructionMeasure());
  }

  // With the SDK disabled, the exception only carries SafeDK's notice as its message.
  private FirebaseAuthUserCollisionException(String errorCode, String errorMessage,
      boolean sdkEnabled) {
    // Java requires super to be the first statement, so the enabled check has to arrive as an
    // argument instead of as an if placed before the call.
    super(errorCode,
        sdkEnabled ? errorMessage : "SafeDK: SDK com.google.firebase.auth has been disabled");
  }

  /**
   * This runs as the argument of the public constructor's this call, which is the earliest code
   * that can run there. It logs and returns the shared StartTimeStats instance.
   */
  private static StartTimeStats logConstruction() {
    Logger.d("FirebaseAuthentication|SafeDK: Execution> Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;-><init>(Ljava/lang/String;Ljava/lang/String;)V");
    return StartTimeStats.getInstance();
  }

  /**
   * This logs the same message a second time, so each construction writes it twice. It then starts
   * timing, and its boolean result becomes sdkEnabled in the last constructor.
   */
  private static boolean startConstructionMeasure() {
    Logger.d("FirebaseAuthentication|SafeDK: Execution> Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;-><init>(Ljava/lang/String;Ljava/lang/String;)V");
    return DexBridge.startMeasureIfSDKEnabled("com.google.firebase.auth|Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;-><init>(Ljava/lang/String;Ljava/lang/String;)V");
  }

  /**
   * The stopMeasure call closes the timing opened in startConstructionMeasure. It runs only after
   * the whole chain and super have finished.
   */
  public FirebaseAuthUserCollisionException(@NonNull String errorCode,
      @NonNull String errorMessage) {
    this(errorCode, errorMessage, logConstruction());
    StartTimeStats.getInstance().stopMeasure("Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;-><init>(Ljava/lang/String;Ljava/lang/String;)V");
  }

  /** Returns the updated credential, if one was attached. */
  @Nullable
  public final AuthCredential getUpdatedCredential() {
    Logger.d("FirebaseAuthentication|SafeDK: Execution> Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;->getUpdatedCredential()Lcom/google/firebase/auth/AuthCredential;");
    // When the SDK is disabled, the field is never read and the caller gets DexBridge's
    // placeholder, so a credential set earlier may not come back.
    if (!DexBridge.isSDKEnabled("com.google.firebase.auth")) {
      return (AuthCredential) DexBridge.generateEmptyObject("Lcom/google/firebase/auth/AuthCredential;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.google.firebase.auth",
        "Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;->getUpdatedCredential()Lcom/google/firebase/auth/AuthCredential;");
    AuthCredential credential = readUpdatedCredential();
    stats.stopMeasure("Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;->getUpdatedCredential()Lcom/google/firebase/auth/AuthCredential;");
    return credential;
  }

  /**
   * This is a plain read with no gate or timing. Calling it directly returns the field even when
   * the SDK is disabled.
   */
  @Nullable
  public AuthCredential readUpdatedCredential() {
    return updatedCredential;
  }

  /**
   * Attaches the updated credential to the error.
   *
   * @param updatedCredential credential to attach to the error
   */
  public final FirebaseAuthUserCollisionException setUpdatedCredential(AuthCredential updatedCredential) {
    Logger.d("FirebaseAuthentication|SafeDK: Execution> Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;->zza(Lcom/google/firebase/auth/AuthCredential;)Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;");
    // When the SDK is disabled, nothing is stored and a placeholder exception is returned instead
    // of this. Any chained call after it then acts on that placeholder.
    if (!DexBridge.isSDKEnabled("com.google.firebase.auth")) {
      return (FirebaseAuthUserCollisionException) DexBridge.generateEmptyObject("Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.google.firebase.auth",
        "Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;->zza(Lcom/google/firebase/auth/AuthCredential;)Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;");
    FirebaseAuthUserCollisionException result = storeUpdatedCredential(updatedCredential);
    stats.stopMeasure("Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;->zza(Lcom/google/firebase/auth/AuthCredential;)Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;");
    return result;
  }

  /**
   * This is a plain write that skips the gate and timing. Returning this lets calls chain, so
   * storeEmail(e).storePhoneNumber(p) fills both fields of the same exception.
   */
  public FirebaseAuthUserCollisionException storeUpdatedCredential(AuthCredential updatedCredential) {
    this.updatedCredential = updatedCredential;
    return this;
  }

  /**
   * Attaches the phone number to the error.
   *
   * @param phoneNumber phone number to attach to the error
   */
  public final FirebaseAuthUserCollisionException setPhoneNumber(String phoneNumber) {
    Logger.d("FirebaseAuthentication|SafeDK: Execution> Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;->zzbq(Ljava/lang/String;)Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;");
    // This uses the same gate as setUpdatedCredential, so when the SDK is disabled the phone
    // number is dropped and the placeholder is returned.
    if (!DexBridge.isSDKEnabled("com.google.firebase.auth")) {
      return (FirebaseAuthUserCollisionException) DexBridge.generateEmptyObject("Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.google.firebase.auth",
        "Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;->zzbq(Ljava/lang/String;)Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;");
    FirebaseAuthUserCollisionException result = storePhoneNumber(phoneNumber);
    stats.stopMeasure("Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;->zzbq(Ljava/lang/String;)Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;");
    return result;
  }

  /**
   * This overwrites any earlier value, and passing null clears it.
   */
  public FirebaseAuthUserCollisionException storePhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
    return this;
  }

  /**
   * Attaches the email to the error.
   *
   * @param email email to attach to the error
   */
  public final FirebaseAuthUserCollisionException setEmail(String email) {
    Logger.d("FirebaseAuthentication|SafeDK: Execution> Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;->zzbr(Ljava/lang/String;)Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;");
    // When the SDK is disabled, the email is discarded and the placeholder is returned.
    if (!DexBridge.isSDKEnabled("com.google.firebase.auth")) {
      return (FirebaseAuthUserCollisionException) DexBridge.generateEmptyObject("Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.google.firebase.auth",
        "Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;->zzbr(Ljava/lang/String;)Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;");
    FirebaseAuthUserCollisionException result = storeEmail(email);
    stats.stopMeasure("Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;->zzbr(Ljava/lang/String;)Lcom/google/firebase/auth/FirebaseAuthUserCollisionException;");
    return result;
  }

  /**
   * This overwrites any earlier email without a gate, and null clears it.
   */
  public FirebaseAuthUserCollisionException storeEmail(String email) {
    this.email = email;
    return this;
  }
}
