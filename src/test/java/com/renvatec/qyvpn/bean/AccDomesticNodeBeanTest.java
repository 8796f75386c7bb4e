/*
 * Unit tests for AccDomesticNodeBean: how a node's protocol picks its acceleration mode and retry
 * mode, and how the bean converts its node list into QyAcctNodeBean nodes. The node helper builds
 * each node with fixed fields and varies only the name and the protocol.
 */
package com.renvatec.qyvpn.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renvatec.qyvpn.QyAccelerator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AccDomesticNodeBeanTest {

    private static AccDomesticNodeBean.Node node(String name, String protocol) {
        return new AccDomesticNodeBean.Node(name, "src", "10.0.0.2", 1, 7, "192.0.2.1", protocol, 9000);
    }

    @Test
    public void onlyTheProxyProtocolSelectsProxyModeAndRetryTakesTheOtherMode() {
        // Only a protocol equal to the QyProxy service flag selects proxy mode, and the retry mode
        // is then the other mode, QyVpn.
        AccDomesticNodeBean.Node proxy = node("a", QyAccelerator.AccMode.QyProxy.getServiceFlag());
        AccDomesticNodeBean.Node other = node("b", "udp");
        AccDomesticNodeBean.Node none = node("c", null);

        assertEquals(QyAccelerator.AccMode.QyProxy, proxy.getAccMode());
        assertEquals(QyAccelerator.AccMode.QyVpn, proxy.getRetryMode());
        assertEquals(QyAccelerator.AccMode.QyVpn, other.getAccMode());
        assertEquals(QyAccelerator.AccMode.QyProxy, other.getRetryMode());
        // A null protocol falls through to QyVpn, the same as any other protocol.
        assertEquals(QyAccelerator.AccMode.QyVpn, none.getAccMode());
    }

    @Test
    public void conversionSkipsNullNodesAndGivesNullForNoNodes() {
        // The null in the middle of the list is dropped, so two nodes remain and the second
        // converted node comes from "b".
        List<QyAcctNodeBean.Node> converted = new AccDomesticNodeBean(Arrays.asList(node("a", "udp"), null, node("b", "udp")))
                .convertNodesToQyAcctNodeList();

        assertEquals(2, converted.size());
        assertEquals("a", converted.get(0).getNode_name());
        assertEquals("192.0.2.1", converted.get(1).getPublic_ip());
        // An empty node list and a null node list both convert to null, not to an empty list.
        assertNull(new AccDomesticNodeBean(Collections.emptyList()).convertNodesToQyAcctNodeList());
        assertNull(new AccDomesticNodeBean(null).convertNodesToQyAcctNodeList());
    }
}
