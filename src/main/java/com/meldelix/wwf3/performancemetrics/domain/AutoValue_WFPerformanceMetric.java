/*
 * The concrete performance metric: its constructor passes all thirteen values unchanged to
 * WFPerformanceMetricBase, and the nested GsonTypeAdapter converts metrics to and from JSON
 * objects. The adapter gets one Gson delegate adapter per property when it is built. It writes
 * every property under a fixed key in a fixed order. On reading, each property starts at a
 * configurable default, which is replaced only when the JSON has a non-null value for that key.
 * WFPerformanceMetric.typeAdapter is how callers obtain this adapter.
 */
package com.meldelix.wwf3.performancemetrics.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.WFPerformanceMetricBase;

import java.io.IOException;

public final class AutoValue_WFPerformanceMetric extends WFPerformanceMetricBase {

  /**
   * memUsageMB and deviceMemoryMB are primitive longs, while numberOfSamples and frameTime are
   * boxed Longs and so may be null.
   */
  public AutoValue_WFPerformanceMetric(
      String metric,
      String category,
      String sessionId,
      String appVersion,
      String gamePhase,
      long memUsageMB,
      long deviceMemoryMB,
      String loadTime,
      Long numberOfSamples,
      Long frameTime,
      String osVersion,
      String deviceModel,
      String newStack) {
    super(
        metric,
        category,
        sessionId,
        appVersion,
        gamePhase,
        memUsageMB,
        deviceMemoryMB,
        loadTime,
        numberOfSamples,
        frameTime,
        osVersion,
        deviceModel,
        newStack);
  }

  /**
   * Keeps a separate delegate per property even where the types repeat, so each value goes through
   * the String or Long adapter registered with the given Gson.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<WFPerformanceMetric> {
    private final TypeAdapter<String> metricAdapter;
    private final TypeAdapter<String> categoryAdapter;
    private final TypeAdapter<String> sessionIdAdapter;
    private final TypeAdapter<String> appVersionAdapter;
    private final TypeAdapter<String> gamePhaseAdapter;
    private final TypeAdapter<Long> memUsageMBAdapter;
    private final TypeAdapter<Long> deviceMemoryMBAdapter;
    private final TypeAdapter<String> loadTimeAdapter;
    private final TypeAdapter<Long> numberOfSamplesAdapter;
    private final TypeAdapter<Long> frameTimeAdapter;
    private final TypeAdapter<String> osVersionAdapter;
    private final TypeAdapter<String> deviceModelAdapter;
    private final TypeAdapter<String> newStackAdapter;
    /**
     * The defaults fill in properties that are missing or null in the JSON. The object-typed ones
     * start at null, and the two primitive memory values start at 0.
     */
    private String defaultMetric = null;
    private String defaultCategory = null;
    private String defaultSessionId = null;
    private String defaultAppVersion = null;
    private String defaultGamePhase = null;
    private long defaultMemUsageMB = 0L;
    private long defaultDeviceMemoryMB = 0L;
    private String defaultLoadTime = null;
    private Long defaultNumberOfSamples = null;
    private Long defaultFrameTime = null;
    private String defaultOsVersion = null;
    private String defaultDeviceModel = null;
    private String defaultNewStack = null;

    public GsonTypeAdapter(Gson gson) {
      this.metricAdapter = gson.getAdapter(String.class);
      this.categoryAdapter = gson.getAdapter(String.class);
      this.sessionIdAdapter = gson.getAdapter(String.class);
      this.appVersionAdapter = gson.getAdapter(String.class);
      this.gamePhaseAdapter = gson.getAdapter(String.class);
      this.memUsageMBAdapter = gson.getAdapter(Long.class);
      this.deviceMemoryMBAdapter = gson.getAdapter(Long.class);
      this.loadTimeAdapter = gson.getAdapter(String.class);
      this.numberOfSamplesAdapter = gson.getAdapter(Long.class);
      this.frameTimeAdapter = gson.getAdapter(Long.class);
      this.osVersionAdapter = gson.getAdapter(String.class);
      this.deviceModelAdapter = gson.getAdapter(String.class);
      this.newStackAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this so calls can be chained. Defaults affect only later read calls,
     * never write.
     */
    public GsonTypeAdapter setDefaultMetric(String defaultMetric) {
      this.defaultMetric = defaultMetric;
      return this;
    }

    public GsonTypeAdapter setDefaultCategory(String defaultCategory) {
      this.defaultCategory = defaultCategory;
      return this;
    }

    public GsonTypeAdapter setDefaultSessionId(String defaultSessionId) {
      this.defaultSessionId = defaultSessionId;
      return this;
    }

    public GsonTypeAdapter setDefaultAppVersion(String defaultAppVersion) {
      this.defaultAppVersion = defaultAppVersion;
      return this;
    }

    public GsonTypeAdapter setDefaultGamePhase(String defaultGamePhase) {
      this.defaultGamePhase = defaultGamePhase;
      return this;
    }

    public GsonTypeAdapter setDefaultMemUsageMB(long defaultMemUsageMB) {
      this.defaultMemUsageMB = defaultMemUsageMB;
      return this;
    }

    public GsonTypeAdapter setDefaultDeviceMemoryMB(long defaultDeviceMemoryMB) {
      this.defaultDeviceMemoryMB = defaultDeviceMemoryMB;
      return this;
    }

    public GsonTypeAdapter setDefaultLoadTime(String defaultLoadTime) {
      this.defaultLoadTime = defaultLoadTime;
      return this;
    }

    public GsonTypeAdapter setDefaultNumberOfSamples(Long defaultNumberOfSamples) {
      this.defaultNumberOfSamples = defaultNumberOfSamples;
      return this;
    }

    public GsonTypeAdapter setDefaultFrameTime(Long defaultFrameTime) {
      this.defaultFrameTime = defaultFrameTime;
      return this;
    }

    public GsonTypeAdapter setDefaultOsVersion(String defaultOsVersion) {
      this.defaultOsVersion = defaultOsVersion;
      return this;
    }

    public GsonTypeAdapter setDefaultDeviceModel(String defaultDeviceModel) {
      this.defaultDeviceModel = defaultDeviceModel;
      return this;
    }

    public GsonTypeAdapter setDefaultNewStack(String defaultNewStack) {
      this.defaultNewStack = defaultNewStack;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, WFPerformanceMetric object) throws IOException {
      // A null metric is written as a JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("metric");
      metricAdapter.write(jsonWriter, object.metric());
      jsonWriter.name("category");
      categoryAdapter.write(jsonWriter, object.category());
      jsonWriter.name("sessionId");
      sessionIdAdapter.write(jsonWriter, object.sessionId());
      jsonWriter.name("appVersion");
      appVersionAdapter.write(jsonWriter, object.appVersion());
      jsonWriter.name("gamePhase");
      gamePhaseAdapter.write(jsonWriter, object.gamePhase());
      jsonWriter.name("memUsageMB");
      // The primitive long is boxed to Long to suit the delegate adapter.
      memUsageMBAdapter.write(jsonWriter, object.memUsageMB());
      jsonWriter.name("deviceMemoryMB");
      deviceMemoryMBAdapter.write(jsonWriter, object.deviceMemoryMB());
      jsonWriter.name("loadTime");
      loadTimeAdapter.write(jsonWriter, object.loadTime());
      jsonWriter.name("numberOfSamples");
      numberOfSamplesAdapter.write(jsonWriter, object.numberOfSamples());
      jsonWriter.name("frameTime");
      frameTimeAdapter.write(jsonWriter, object.frameTime());
      jsonWriter.name("osVersion");
      osVersionAdapter.write(jsonWriter, object.osVersion());
      jsonWriter.name("deviceModel");
      deviceModelAdapter.write(jsonWriter, object.deviceModel());
      // This property uses the key new_stack, unlike the camel-case keys of the others; read looks
      // for the same key.
      jsonWriter.name("new_stack");
      newStackAdapter.write(jsonWriter, object.newStack());
      jsonWriter.endObject();
    }

    @Override
    public WFPerformanceMetric read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and read as a null metric.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every local starts at its default, so a property missing from the JSON keeps the default
      // value.
      String metric = this.defaultMetric;
      String category = this.defaultCategory;
      String sessionId = this.defaultSessionId;
      String appVersion = this.defaultAppVersion;
      String gamePhase = this.defaultGamePhase;
      long memUsageMB = this.defaultMemUsageMB;
      long deviceMemoryMB = this.defaultDeviceMemoryMB;
      String loadTime = this.defaultLoadTime;
      Long numberOfSamples = this.defaultNumberOfSamples;
      Long frameTime = this.defaultFrameTime;
      String osVersion = this.defaultOsVersion;
      String deviceModel = this.defaultDeviceModel;
      String newStack = this.defaultNewStack;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value under any key is consumed and skipped, so the default stays in place. For
        // memUsageMB and deviceMemoryMB, this also keeps a null Long from being unboxed into a
        // primitive.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "metric": {
            metric = this.metricAdapter.read(jsonReader);
            break;
          }
          case "category": {
            category = this.categoryAdapter.read(jsonReader);
            break;
          }
          case "sessionId": {
            sessionId = this.sessionIdAdapter.read(jsonReader);
            break;
          }
          case "appVersion": {
            appVersion = this.appVersionAdapter.read(jsonReader);
            break;
          }
          case "gamePhase": {
            gamePhase = this.gamePhaseAdapter.read(jsonReader);
            break;
          }
          case "memUsageMB": {
            // The Long from the delegate is unboxed here; it cannot be null because null values
            // were skipped above.
            memUsageMB = this.memUsageMBAdapter.read(jsonReader);
            break;
          }
          case "deviceMemoryMB": {
            deviceMemoryMB = this.deviceMemoryMBAdapter.read(jsonReader);
            break;
          }
          case "loadTime": {
            loadTime = this.loadTimeAdapter.read(jsonReader);
            break;
          }
          case "numberOfSamples": {
            numberOfSamples = this.numberOfSamplesAdapter.read(jsonReader);
            break;
          }
          case "frameTime": {
            frameTime = this.frameTimeAdapter.read(jsonReader);
            break;
          }
          case "osVersion": {
            osVersion = this.osVersionAdapter.read(jsonReader);
            break;
          }
          case "deviceModel": {
            deviceModel = this.deviceModelAdapter.read(jsonReader);
            break;
          }
          case "new_stack": {
            newStack = this.newStackAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, including nested objects or arrays, so extra
          // properties do not fail the read. For example,
          // {"metric":"analytics_crash","memUsageMB":null,"extra":1} with no defaults set gives
          // metric analytics_crash, memUsageMB 0 and null for every other object-typed property.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The argument order matches the constructor's parameter order.
      return new AutoValue_WFPerformanceMetric(metric, category, sessionId, appVersion, gamePhase, memUsageMB, deviceMemoryMB, loadTime, numberOfSamples, frameTime, osVersion, deviceModel, newStack);
    }
  }

}
