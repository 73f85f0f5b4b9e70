/*
 * Turns each tracked event and its label into one debug log line that starts with "track".
 */
package com.garsafen.base.analysis

import android.content.Context
import com.garsafen.base.utils.logD

/**
 * 埋点：没有统计服务，事件交给日志
 */
object TrackUtil {
    fun onEvent(context: Context, event: String, label: String) {
        logD("track $event $label")
    }
}
