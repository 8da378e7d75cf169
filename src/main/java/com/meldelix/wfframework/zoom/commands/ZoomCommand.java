package com.meldelix.wfframework.zoom.commands;

/**
 * A command sent to the Zoom server as one text line.
 */
public interface ZoomCommand {
    ZoomCommandEnum getTypeOfCommand();

    String getZoomCommandString();
}
