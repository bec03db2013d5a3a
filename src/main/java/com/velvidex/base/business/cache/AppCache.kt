package com.velvidex.base.business.cache

/**
 * In-memory cache of the values that the app's server fills in the full app; here they keep their
 * defaults until set.
 */
object AppCache {
    object Group {
        var data = Data()

        class Data {
            /** Least time in the background, in ms, before the hot-start splash ad shows. */
            var hotTime = 30_000L
            /** The hot-start splash ad shows only once the app was opened more times than this. */
            var isShowAd = 1
            var customerId = ""
            var autoCloseAd = false
            /** How long a reward video request may stay pending, in ms. */
            var videoTimeout = 10_000L
        }
    }

    object User {
        var isLogin = false
    }

    object Lock {
        var lockOne = false
        var lockTwo = false
    }
}
