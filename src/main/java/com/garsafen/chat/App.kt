/*
 * Sets up key-value storage before the ad SDK calls, because initSceneSdk checks the stored
 * agreement flag.
 */
package com.garsafen.chat

import android.app.Application
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.chat.sdk.XMSdkHelper

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        MMKVUtil.init(this)
        XMSdkHelper.preInit(this)
        XMSdkHelper.initSceneSdk(this)
    }
}
