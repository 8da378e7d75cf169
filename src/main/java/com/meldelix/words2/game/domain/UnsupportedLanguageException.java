/*
 * Exception for a language abbreviation that is not supported. It carries no message, only the
 * abbreviation, and toString reports it through buildDescription inside adjust SDK timing hooks.
 */
package com.meldelix.words2.game.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class UnsupportedLanguageException extends Exception {
  private String isoLanguageAbbrev;

  public UnsupportedLanguageException(String isoLanguageAbbrev) {
    // The second argument is evaluated before the private constructor runs, so beginConstruction's
    // logging and timing start before the superclass is built. stopMeasure is then called whatever
    // that call returned.
    this(isoLanguageAbbrev, beginConstruction());
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/game/domain/UnsupportedLanguageException;-><init>(Ljava/lang/String;)V");
  }

  // The abbreviation is stored whether or not the measured SDK is enabled
  private UnsupportedLanguageException(String isoLanguageAbbrev, boolean sdkEnabled) {
    // The message stays null, so getMessage gives null; the abbreviation is only reported through
    // buildDescription and toString.
    super((String) null);
    this.isoLanguageAbbrev = isoLanguageAbbrev;
  }

  private static boolean beginConstruction() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/domain/UnsupportedLanguageException;-><init>(Ljava/lang/String;)V");
    StartTimeStats.getInstance();
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/domain/UnsupportedLanguageException;-><init>(Ljava/lang/String;)V");
    // True when measuring started.
    return DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/game/domain/UnsupportedLanguageException;-><init>(Ljava/lang/String;)V");
  }

  public String buildDescription() {
    // With a null message, Throwable.toString gives just the class name, and the text is joined on
    // with no separator: for "fr" the result is the full class name followed directly by "Language
    // not supported: fr".
    return super.toString() + String.format("Language not supported: %s", this.isoLanguageAbbrev);
  }

  @Override
  public String toString() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/domain/UnsupportedLanguageException;->toString()Ljava/lang/String;");
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/game/domain/UnsupportedLanguageException;->toString()Ljava/lang/String;");
    String description = buildDescription();
    instance.stopMeasure("Lcom/meldelix/words2/game/domain/UnsupportedLanguageException;->toString()Ljava/lang/String;");
    return description;
  }

}
