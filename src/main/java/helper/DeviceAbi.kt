package helper

import android.os.Build

/**
 * True when the device's primary ABI is x86 or x86_64.
 */
fun isX86Device(): Boolean = Build.SUPPORTED_ABIS.firstOrNull()?.startsWith("x86") == true
