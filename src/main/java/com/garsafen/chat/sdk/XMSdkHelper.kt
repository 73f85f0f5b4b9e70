/*
 * Configures and starts YGSdk. buildSdkParams combines build flags, app info and the config bean
 * from GlobalConfig, falling back to the app ID values in AdIdConst. preInit runs the SDK's
 * pre-init with Android ID disabled. initSceneSdk performs the full init only after the agreement
 * flag has been stored as true, then forwards login results and calls deviceActivate(1).
 */
package com.garsafen.chat.sdk

import android.app.Application
import com.garsafen.base.BuildConfig
import com.garsafen.base.share.WXKeyConstant
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.getAppVersionCode
import com.garsafen.base.utils.getAppVersionName
import com.garsafen.base.utils.logD
import com.garsafen.chat.R
import com.garsafen.chat.config.GlobalConfig
import com.yao.guang.adcore.core.YGSdk
import com.yao.guang.adcore.core.YGSdkParams
import com.yao.guang.base.common.account.DeviceLoginListener
import unnamed.DeviceActivateCallback

object XMSdkHelper {
    var isNature = true

    private var sdkNameCache: String = ""

    private var gdtFlag = false

    private var kuaiShouAppIdCache = ""

    private var csjFlag = false

    /**
     * 设备激活
     */
    fun deviceActivate(callBack:()->Unit){
        // Passes 0 as the first argument, while initSceneSdk passes 1, and hands the callback over
        // wrapped in DeviceActivateCallback.
        YGSdk.deviceActivate(0, DeviceActivateCallback(callBack))
    }


    private fun buildSdkParams(application: Application): YGSdkParams {
        val builder = YGSdkParams
            .builder()
            .isDebug(false)
            .netMode(if (BuildConfig.DEBUG_SDK) 0 else 1)
            .prdid(XM_APP_ID)
            .appVersion(getAppVersionName())
            .appVersionCode(getAppVersionCode())
            .appName(application.resources.getString(R.string.app_name))
            .wxAppId(GlobalConfig.getInstance.configBean?.wxAppId.let {
                // A null or blank configured ID falls back to the fixed app ID string.
                if (it.isNullOrBlank()) "YOUR_WX_APP_ID" else it
            })
            .wxSecret(GlobalConfig.getInstance.configBean?.wxAppSecret.let {
                if (it.isNullOrBlank()) "" else it
            })
            .appPackageName("")
            .gdtAppId(GlobalConfig.getInstance.configBean?.gdtAppId.let {
                // Has a side effect: a non-blank configured value replaces the global GDT_APP_ID.
                // A later build with a blank config still reuses that stored value instead of the
                // initial one. The CSJ and KUAI_SHOU blocks below follow the same rule.
                if (!it.isNullOrBlank()) {
                    GDT_APP_ID = it
                }
                GDT_APP_ID
            })
            .csjAppId(GlobalConfig.getInstance.configBean?.csjAppId.let {
                if (!it.isNullOrBlank()) {
                    CSJ_APP_ID = it
                }
                CSJ_APP_ID
            })
            .kuaiShouAppId(GlobalConfig.getInstance.configBean?.kuaiShouAppId.let {
                if (!it.isNullOrBlank()) {
                    KUAI_SHOU_APP_ID = it
                }
                KUAI_SHOU_APP_ID
            })
            .oceanAppId(GlobalConfig.getInstance.configBean?.jlAppId.let {
                if (it.isNullOrBlank()) "" else it
            })

            .needInitOaid(true) //初始化OAID
            .needRequestIMEI(false)//不需要获取imei
            .supportGroupPackages(true)//开启分包支持
            .privacyPureMode(true)//开启隐私纯净模式
            .enableInnerTrack(true)//打开track数据
        // Set on every build, independent of the wxAppId read from the config above.
        WXKeyConstant.wxApi = "YOUR_WX_APP_ID"
        if ("0" != "0") {
            builder.channel("0")
        }
        return builder.build()
    }

    fun initSceneSdk(application: Application, listener: DeviceLoginListener? = null) {
        // A missing flag reads as false, so the SDK stays uninitialised until agreement is stored.
        if (!MMKVUtil.getInformation(
                "key_mm_kv_agree_deal",
                false
            )
        ) {
            return
        }
        // Android ID is re-enabled here, while preInit disables it.
        YGSdk.disableAndroidId(application, false)
        logD("SceneSdk init")
        YGSdk.init(application, buildSdkParams(application))
        // The SDK always receives a non-null listener, which forwards the result only when the
        // caller passed one.
        YGSdk.registerDeviceLoginListener(object : DeviceLoginListener {
            override fun onLoginComplete(success: Boolean) {
                listener?.onLoginComplete(success)
            }
        })
        YGSdk.deviceActivate(1)
    }

    /**
     * Unlike initSceneSdk, this does not check the agreement flag.
     */
    fun preInit(application: Application) {
        YGSdk.disableAndroidId(application, true)
        YGSdk.preInit(application, buildSdkParams(application))
    }

}
