// Stand-in for the ad SDK's entry point (the ad service is not rebuilt): it records what the app hands
// it so that a caller can read it back, and completes a device activation at once.
package com.yao.guang.adcore.core

import android.app.Application
import android.content.Context
import com.yao.guang.base.common.account.DeviceLoginListener
import unnamed.DeviceActivateCallback

object YGSdk {
    var androidIdDisabled: Boolean? = null
    var preInitParams: YGSdkParams? = null
    var initParams: YGSdkParams? = null
    var deviceLoginListener: DeviceLoginListener? = null
    var activateType: Int? = null
    private var curChannel = "0"

    fun disableAndroidId(application: Application, disable: Boolean) {
        androidIdDisabled = disable
    }

    fun preInit(application: Application, params: YGSdkParams) {
        preInitParams = params
        curChannel = params.channel ?: "0"
    }

    fun init(application: Application, params: YGSdkParams) {
        initParams = params
        curChannel = params.channel ?: "0"
    }

    fun registerDeviceLoginListener(listener: DeviceLoginListener) {
        deviceLoginListener = listener
    }

    /** The channel that the last params carry, "0" when none. */
    fun getCurChannel(context: Context?) = curChannel

    fun deviceActivate(type: Int, callback: DeviceActivateCallback? = null) {
        activateType = type
        callback?.onActivated()
        deviceLoginListener?.onLoginComplete(true)
    }
}
