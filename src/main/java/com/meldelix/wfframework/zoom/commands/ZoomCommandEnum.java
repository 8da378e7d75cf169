/*
 * Tags each ZoomCommand by kind; for example, ZoomHeartBeatCommand reports HEARTBEAT.
 */
package com.meldelix.wfframework.zoom.commands;

/**
 * The kinds of Zoom command.
 */
public enum ZoomCommandEnum {
    START_SESSION,
    SEND_MESSAGE,
    SEND_GROUP_MESSAGE,
    CREATE_GROUP,
    JOIN_GROUP,
    LEAVE_GROUP,
    GET_FRIENDLIST,
    SET_FRIENDLIST,
    ADD_FRIENDLIST,
    CHANGE_PRESENCE_PREFERENCE,
    HEARTBEAT
}
