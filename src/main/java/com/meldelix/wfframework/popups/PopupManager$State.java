/*
 * Manager states that decide whether querying, queue processing or showing may proceed.
 */
package com.meldelix.wfframework.popups;

public enum PopupManager$State
{
    IDLE,
    QUERYING,
    PROCESSING_QUEUE,
    PROCESS_MAY_WANT_TO_SHOW,
    SHOWING_POPUP,
    IDLE_QUERY_IMMEDIATE_ONLY,
    SUSPENDED
}
