/*
 * Concrete performance-log request body that hands its list of performance metrics unchanged to
 * the base request class and adds nothing else.
 */
package com.meldelix.words2.log.data;

import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetric;
import com.meldelix.wwf2.free.BaseLogPerformanceRequest;

import java.util.List;

final class AutoValue_WFLogRequestBodyData_LogPerformanceRequest extends BaseLogPerformanceRequest {
  AutoValue_WFLogRequestBodyData_LogPerformanceRequest(List<WFPerformanceMetric> metrics) {
    super(metrics);
  }
}
