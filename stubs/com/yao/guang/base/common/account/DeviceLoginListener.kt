// Stand-in for the ad SDK's device-login listener (the ad service is not rebuilt).
package com.yao.guang.base.common.account

interface DeviceLoginListener {
    fun onLoginComplete(success: Boolean)
}
