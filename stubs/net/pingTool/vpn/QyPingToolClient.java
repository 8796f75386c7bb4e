// Stand-in for the QY accelerator SDK (not served by any registry): the native ICMP ping tool is
// not here. Every run ends at once with an event carrying the run's tag, error code -1 and
// "ping tool not available".
package net.pingTool.vpn;

public abstract class QyPingToolClient {

    public abstract void event_callback(ToolEvent event);

    public void initial() {
    }

    public void start(String params, String tag) {
        event_callback(new ToolEvent(tag, -1L, "ping tool not available"));
    }
}
