// Stand-in for the ad SDK's callback types (see AdSDK.kt).
package com.coohua.adsdkgroup.utils

fun interface Call {
    fun back()
}

fun interface DCall<T> {
    fun back(t: T)
}
