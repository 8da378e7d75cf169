/*
 * Keeps a process-wide registry of Gson instances by name, seeded with a default-configured Gson
 * under "default". The static initializer always builds the map, and it times that build with
 * SafeDK only when the Adjust SDK is reported enabled. getInstance reads from the map, and
 * registerInstance adds an entry or replaces one, including "default".
 */
package com.meldelix.words2.common.gson;

import com.google.gson.Gson;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class GsonProvider {
  private static Map<String, Gson> instances;

  // The map is always created; startup is measured only when SafeDK reports the Adjust SDK as enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/gson/GsonProvider;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/gson/GsonProvider;-><clinit>()V");
      initInstances();
      instance.stopMeasure("Lcom/meldelix/words2/common/gson/GsonProvider;-><clinit>()V");
    } else {
      initInstances();
    }
  }

  static void initInstances() {
    // The double braces create an anonymous HashMap subclass. Calling initInstances again replaces
    // the whole map and drops every registered instance.
    instances = new HashMap<String, Gson>() {{
      put("default", new Gson());
    }};
  }

  public static Gson getInstance() {
    return instances.get("default");
  }

  public static Gson getInstance(String name) {
    // Returns null for a name that was never registered.
    return instances.get(name);
  }

  public static void registerInstance(String name, Gson instance) {
    // Registering under "default" changes what the no-argument getInstance returns.
    instances.put(name, instance);
  }
}
