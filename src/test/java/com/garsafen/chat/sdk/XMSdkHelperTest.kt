/*
 * Tests XMSdkHelper through the YGSdk stub, which records what it receives. The tests cover
 * preInit's params and android-id switch, and initSceneSdk's wait for the agreement flag and its
 * choice between configured and built-in ids. They also cover the deviceActivate callback.
 */
package com.garsafen.chat.sdk

import com.garsafen.base.utils.MMKVUtil
import com.garsafen.chat.R
import com.garsafen.chat.config.ConfigBean
import com.garsafen.chat.config.GlobalConfig
import com.yao.guang.adcore.core.YGSdk
import com.yao.guang.base.common.account.DeviceLoginListener
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class XMSdkHelperTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * initSceneSdk overwrites these reassignable ids, so their starting values are kept here for
     * restore().
     */
    private val ids = listOf(GDT_APP_ID, CSJ_APP_ID, KUAI_SHOU_APP_ID)

    @After
    fun restore() {
        GDT_APP_ID = ids[0]
        CSJ_APP_ID = ids[1]
        KUAI_SHOU_APP_ID = ids[2]
        // configBean lives in a singleton, so it is cleared to keep later tests on the built-in
        // ids.
        GlobalConfig.getInstance.configBean = null
    }

    @Test
    fun preInitDisablesAndroidIdAndSendsBuiltParams() {
        YGSdk.androidIdDisabled = null
        XMSdkHelper.preInit(app)
        assertEquals(true, YGSdk.androidIdDisabled)
        val values = YGSdk.preInitParams!!.values
        assertEquals(listOf(XM_APP_ID, "1.3.3", 13300, app.getString(R.string.app_name), 1, "YOUR_WX_APP_ID"),
            listOf("prdid", "appVersion", "appVersionCode", "appName", "netMode", "wxAppId").map { values[it] })
    }

    @Test
    fun initSceneSdkWaitsForAgreementThenSendsConfiguredIds() {
        YGSdk.initParams = null
        XMSdkHelper.initSceneSdk(app)
        // Without the stored agreement flag, the call sends nothing.
        assertNull(YGSdk.initParams)
        MMKVUtil.saveInformation("key_mm_kv_agree_deal", true)
        // A blank wxAppId and an empty csjAppId keep the built-in values, while the non-blank gdt
        // and kuaiShou ids replace them.
        GlobalConfig.getInstance.configBean = ConfigBean(wxAppId = " ", gdtAppId = "gdt-1", csjAppId = "", kuaiShouAppId = "ks-1")
        val logins = mutableListOf<Boolean>()
        XMSdkHelper.initSceneSdk(app, object : DeviceLoginListener {
            override fun onLoginComplete(success: Boolean) {
                logins += success
            }
        })
        // Once the user has agreed, android id is enabled again, which reverses preInit.
        assertEquals(false, YGSdk.androidIdDisabled)
        val values = YGSdk.initParams!!.values
        assertEquals(listOf("gdt-1", ids[1], "ks-1", "YOUR_WX_APP_ID"),
            listOf("gdtAppId", "csjAppId", "kuaiShouAppId", "wxAppId").map { values[it] })
        // The chosen ids are also written back into the top-level values.
        assertEquals(listOf("gdt-1", ids[1], "ks-1"), listOf(GDT_APP_ID, CSJ_APP_ID, KUAI_SHOU_APP_ID))
        assertEquals(1, YGSdk.activateType)
        assertEquals(listOf(true), logins)

        // A second call without a listener must not report another login to the first listener.
        XMSdkHelper.initSceneSdk(app)
        assertEquals(listOf(true), logins)
    }

    @Test
    fun deviceActivateRunsCallbackWhenActivated() {
        var activated = false
        XMSdkHelper.deviceActivate { activated = true }
        // deviceActivate here activates with type 0, while initSceneSdk uses 1.
        assertEquals(0, YGSdk.activateType)
        assertTrue(activated)
    }
}
