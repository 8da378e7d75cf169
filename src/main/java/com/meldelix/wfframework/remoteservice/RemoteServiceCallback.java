/*
 * Adds three per-request metrics to the remote-call callback: bytes sent, bytes received and
 * request duration. The caller of a request fills them in through the setters, and the callback
 * reads them back; each starts at 0 until set.
 */
package com.meldelix.wfframework.remoteservice;

/**
 * Abstract, so subclasses must still supply onComplete, onError and onPostExecute from the
 * interface.
 */
public abstract class RemoteServiceCallback<Result> implements IRemoteServiceCallback<Result> {
    private long bytesSent;
    private long bytesReceived;
    private long requestDuration;

    public long getBytesSent() {
        return bytesSent;
    }

    public void setBytesSent(long bytesSent) {
        this.bytesSent = bytesSent;
    }

    public long getBytesReceived() {
        return bytesReceived;
    }

    public void setBytesReceived(long bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    public long getRequestDuration() {
        return requestDuration;
    }

    public void setRequestDuration(long requestDuration) {
        this.requestDuration = requestDuration;
    }
}
