/*
 * Dagger Factory for W2DependencyProtocol: the static initializer builds one shared factory that
 * create() hands out, and each get() call builds a fresh W2DependencyProtocol.
 */
package com.meldelix.words2.dependency.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;
import com.meldelix.words2.dependency.W2DependencyProtocol;

public final class W2DependencyProtocol_Factory implements Factory<W2DependencyProtocol> {
 /**
  * Set by initializeStatics during class initialization, so create() cannot run before it holds
  * the factory.
  */
 private static W2DependencyProtocol_Factory instance = null;

 // SafeDK start-time measurement while the SDK is enabled; the instance is created either way
 static {
   Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/dependency/ui/W2DependencyProtocol_Factory;-><clinit>()V");
   if (DexBridge.isSDKEnabled("com.adjust")) {
     StartTimeStats startTimeStats = StartTimeStats.getInstance();
     startTimeStats.startMeasure("com.adjust",
         "Lcom/meldelix/words2/dependency/ui/W2DependencyProtocol_Factory;-><clinit>()V");
     initializeStatics();
     startTimeStats.stopMeasure("Lcom/meldelix/words2/dependency/ui/W2DependencyProtocol_Factory;-><clinit>()V");
   } else {
     initializeStatics();
   }
 }

 static void initializeStatics() {
   instance = new W2DependencyProtocol_Factory();
 }

 @Override
 public final W2DependencyProtocol get() {
   // No caching here: two get() calls yield two distinct objects.
   return new W2DependencyProtocol();
 }

 /**
  * Returns the instance that the static block set in either branch.
  */
 public static Factory<W2DependencyProtocol> create() {
   return instance;
 }
}
