// Stand-in for the QY accelerator SDK (not served by any registry): the outcome of a ping run
// (the run's tag, an error code with 0 for success, and the result or error text).
package net.pingTool.vpn;

public class ToolEvent {

    private final String event;
    private final long errorCode;
    private final String message;

    public ToolEvent(String event, long errorCode, String message) {
        this.event = event;
        this.errorCode = errorCode;
        this.message = message;
    }

    public String getEvent() {
        return event;
    }

    public long getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
