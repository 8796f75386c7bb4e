// Stand-in for the QY accelerator SDK (not served by any registry): an event of the native VPN
// core; the core is not here, so no event is ever made.
package net.qyproxy.vpn;

public class VpnEvent {

    public long getMode() {
        return 0L;
    }

    public long getEvent() {
        return 0L;
    }

    public long getErrorCode() {
        return 0L;
    }

    public String getEventName() {
        return null;
    }

    public String getMessage() {
        return null;
    }

    public String getServerIp() {
        return null;
    }
}
