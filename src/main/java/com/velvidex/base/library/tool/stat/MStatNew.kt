package com.velvidex.base.library.tool.stat

import com.velvidex.base.library.tool.log.MLog

/**
 * Ad load statistics. No statistics server is part of this project, so each hit goes to the log.
 */
object MStatNew {
    private const val TAG = "MStatNew"

    fun hitAdLoadStatistics(adType: Int, step: Int, extra: String = "") {
        MLog.d(TAG, "adLoad type=$adType step=$step $extra")
    }

    fun hitAdLoadStep(step: String) {
        MLog.d(TAG, "adLoadStep $step")
    }
}
