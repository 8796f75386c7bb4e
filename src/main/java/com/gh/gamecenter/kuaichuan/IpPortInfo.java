package com.gh.gamecenter.kuaichuan;

import java.io.Serializable;
import java.net.InetAddress;

/**
 * The sender that the receiver heard from on its hotspot: where its datagrams came from, and the
 * names and icon that the two sides show.
 */
public class IpPortInfo implements Serializable {

    private final InetAddress inetAddress;
    private final int port;
    private final String senderName;
    private final String receiverName;
    private final int senderIcon;

    public IpPortInfo(InetAddress inetAddress, int port, String senderName, String receiverName, int senderIcon) {
        this.inetAddress = inetAddress;
        this.port = port;
        this.senderName = senderName;
        this.receiverName = receiverName;
        this.senderIcon = senderIcon;
    }

    public InetAddress getInetAddress() {
        return inetAddress;
    }

    public int getPort() {
        return port;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public int getSenderIcon() {
        return senderIcon;
    }
}
