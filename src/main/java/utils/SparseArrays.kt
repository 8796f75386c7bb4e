package utils

import android.util.SparseArray

/** A SparseArray holding each pair's value under its key; a repeated key keeps the last value. */
fun <T> sparseArrayOf(vararg pairs: Pair<Int, T>): SparseArray<T> =
    SparseArray<T>(pairs.size).apply { pairs.forEach { (key, value) -> put(key, value) } }
