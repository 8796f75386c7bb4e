/*
 * Orders MultiLinkHopResBean nodes by ascending delay; a null node or null delay sorts first.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.bean.MultiLinkHopResBean

class HopDelayComparator1<T> : Comparator<T> {
    /**
     * Both arguments are cast to Node, so any other element type throws ClassCastException.
     */
    override fun compare(t1: T, t2: T): Int {
        return compareValues((t1 as MultiLinkHopResBean.Node?)?.delay, (t2 as MultiLinkHopResBean.Node?)?.delay)
    }
}
