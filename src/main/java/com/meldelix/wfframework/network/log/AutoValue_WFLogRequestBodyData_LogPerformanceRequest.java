/*
 * Concrete performance request that the JSON adapter builds; it passes the metric list unchanged
 * to the AbstractLogPerformanceRequest constructor.
 */
package com.meldelix.wfframework.network.log;

import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetric;
import com.meldelix.wwf2.free.AbstractLogPerformanceRequest;

import java.util.List;

final class AutoValue_WFLogRequestBodyData_LogPerformanceRequest extends AbstractLogPerformanceRequest {

  AutoValue_WFLogRequestBodyData_LogPerformanceRequest(
      final List<WFPerformanceMetric> payload) {
    super(payload);
  }
}
