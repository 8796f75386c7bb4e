/*
 * Orders floats ascending through compareValues, which uses Float.compareTo.
 */
package com.renvatec.qyvpn.strategy

/** 按 Float 升序比较。 */
internal class FloatAscComparator : Comparator<Float> {
    override fun compare(first: Float, second: Float): Int = compareValues(first, second)
}
