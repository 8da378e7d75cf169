/*
 * Server-error exception whose construction and public accessors are gated on
 * DexBridge.isSDKEnabled for one library key and timed through the shared StartTimeStats
 * singleton. The public constructor logs and fetches StartTimeStats, then delegates through two
 * private constructors, and stops the measurement after that chain returns. When enabled, the
 * superclass message is built from the response, and code, message and response are stored;
 * otherwise the superclass gets a fixed disabled notice. Each public accessor checks the flag
 * again and returns 0, DexBridge's empty String object or null when disabled; otherwise it reads
 * the field inside its own timed span.
 */
package com.vungle.warren.network;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Exception for an unexpected response from a server.
 */
public class HttpException extends RuntimeException {
  /**
   * This is read only through code(), which returns 0 on its own when disabled whatever this field
   * holds.
   */
  private int code;
  private String message;
  /**
   * transient, so Java serialization skips it and a deserialized instance holds null here.
   */
  private transient Response<?> response;

  private static String safedk_HttpException_getMessage_164a536da81b95f3352b333bdbc0595f(Response<?> response) {
    // For a response with code 404 and message Not Found, this yields HTTP 404 Not Found.
    return "HTTP " + response.code() + " " + response.message();
  }

  private HttpException(Response<?> response, StartTimeStats startTimeStats) {
    // The StartTimeStats argument only selects this overload and its value is ignored;
    // startMeasureIfEnabled supplies the flag for the next constructor.
    this(response, startMeasureIfEnabled());
  }

  private HttpException(Response<?> response, boolean sdkEnabled) {
    // getMessage checks the flag again on its own and times the message build in a separate span.
    super(sdkEnabled ? getMessage(response) : "SafeDK: SDK com.vungle has been disabled");
    // Fields stay unset while the SDK is disabled
    if (!sdkEnabled) {
      return;
    }
    code = response.code();
    message = response.message();
    this.response = response;
  }

  /**
   * These raw accessors have no flag check or timing; the public accessors call them inside a
   * measurement.
   */
  public int safedk_HttpException_code_6fa369d960a26cb59208a0954760cd00() {
    return code;
  }

  public String safedk_HttpException_message_342e4f61394046f3af807de9fb21023a() {
    return message;
  }

  public Response<?> safedk_HttpException_response_e5674335427be14f1ebbf4a7959453bd() {
    return response;
  }

  public HttpException(Response<?> response) {
    // logConstructionAndGetStats runs first as the argument, then the private chain runs, with
    // startMeasureIfEnabled deciding the enabled flag.
    this(response, logConstructionAndGetStats());
    // stopMeasure runs whether or not the chain started a measurement, since this constructor has
    // no flag check of its own.
    StartTimeStats.getInstance().stopMeasure("Lcom/vungle/warren/network/HttpException;-><init>(Lcom/vungle/warren/network/Response;)V");
  }

  private static StartTimeStats logConstructionAndGetStats() {
    Logger.d("Vungle|SafeDK: Execution> Lcom/vungle/warren/network/HttpException;-><init>(Lcom/vungle/warren/network/Response;)V");
    return StartTimeStats.getInstance();
  }

  private static boolean startMeasureIfEnabled() {
    Logger.d("Vungle|SafeDK: Execution> Lcom/vungle/warren/network/HttpException;-><init>(Lcom/vungle/warren/network/Response;)V");
    // The key joins the library package and the constructor signature with a pipe, and the
    // returned boolean decides which message and fields the constructor sets.
    return DexBridge.startMeasureIfSDKEnabled("com.vungle|Lcom/vungle/warren/network/HttpException;-><init>(Lcom/vungle/warren/network/Response;)V");
  }

  private static String getMessage(Response<?> response) {
    Logger.d("Vungle|SafeDK: Execution> Lcom/vungle/warren/network/HttpException;->getMessage(Lcom/vungle/warren/network/Response;)Ljava/lang/String;");
    if (!DexBridge.isSDKEnabled("com.vungle")) {
      // When disabled, the value DexBridge.generateEmptyObject gives for the String type is cast
      // and returned, and the response is never read.
      return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.vungle",
        "Lcom/vungle/warren/network/HttpException;->getMessage(Lcom/vungle/warren/network/Response;)Ljava/lang/String;");
    // The timed span wraps only the formatting call, so if response.code() or response.message()
    // throws, stopMeasure is skipped.
    String s = safedk_HttpException_getMessage_164a536da81b95f3352b333bdbc0595f(response);
    instance.stopMeasure("Lcom/vungle/warren/network/HttpException;->getMessage(Lcom/vungle/warren/network/Response;)Ljava/lang/String;");
    return s;
  }

  /** HTTP status code. */
  public int code() {
    Logger.d("Vungle|SafeDK: Execution> Lcom/vungle/warren/network/HttpException;->code()I");
    if (!DexBridge.isSDKEnabled("com.vungle")) {
      // When disabled, 0 is returned without reading the field, even if it was set while enabled.
      return 0;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.vungle", "Lcom/vungle/warren/network/HttpException;->code()I");
    int code = safedk_HttpException_code_6fa369d960a26cb59208a0954760cd00();
    instance.stopMeasure("Lcom/vungle/warren/network/HttpException;->code()I");
    return code;
  }

  /** HTTP status message. */
  public String message() {
    Logger.d("Vungle|SafeDK: Execution> Lcom/vungle/warren/network/HttpException;->message()Ljava/lang/String;");
    if (!DexBridge.isSDKEnabled("com.vungle")) {
      return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.vungle", "Lcom/vungle/warren/network/HttpException;->message()Ljava/lang/String;");
    String s = safedk_HttpException_message_342e4f61394046f3af807de9fb21023a();
    instance.stopMeasure("Lcom/vungle/warren/network/HttpException;->message()Ljava/lang/String;");
    return s;
  }

  /**
   * The full HTTP response. This may be null if the exception was serialized.
   */
  public Response<?> response() {
    Logger.d("Vungle|SafeDK: Execution> Lcom/vungle/warren/network/HttpException;->response()Lcom/vungle/warren/network/Response;");
    if (!DexBridge.isSDKEnabled("com.vungle")) {
      // A null returned here cannot be told apart from a deserialized instance whose transient
      // response was dropped.
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.vungle",
        "Lcom/vungle/warren/network/HttpException;->response()Lcom/vungle/warren/network/Response;");
    Response<?> response = safedk_HttpException_response_e5674335427be14f1ebbf4a7959453bd();
    instance.stopMeasure("Lcom/vungle/warren/network/HttpException;->response()Lcom/vungle/warren/network/Response;");
    return response;
  }
}
