/*
 * Sorts hop nodes by ascending delay; compareValues places null nodes or null delays before any
 * number value.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.bean.MultiLinkHopResBean

/** 按节点 delay 值升序比较（用于挑选主推荐区域时对各区域节点排序）。 */
internal class HopDelayComparatorTwo : Comparator<MultiLinkHopResBean.Node?> {
    override fun compare(first: MultiLinkHopResBean.Node?, second: MultiLinkHopResBean.Node?): Int =
        compareValues(first?.delay, second?.delay)
}
