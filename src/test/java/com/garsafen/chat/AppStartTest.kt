/*
 * Checks the first-run flow under Robolectric. A fresh launch shows the agreement dialog and holds
 * back SDK init. Tapping accept closes the dialog, stores the flag and initializes the SDK.
 */
package com.garsafen.chat

import android.os.Looper
import android.view.View
import com.garsafen.base.utils.MMKVUtil
import com.yao.guang.adcore.core.YGSdk
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * setup() drives create, start and resume; idling the main looper then lets the dialog
     * fragment committed in onCreate attach.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun firstStartAsksForAgreementAndLaterStartDoesNot() {
        YGSdk.initParams = null
        val first = start()
        val dialog = first.supportFragmentManager.findFragmentByTag("userAgreementDialog")!!
        assertNull(YGSdk.initParams)

        dialog.view!!.findViewById<View>(R.id.tv_btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        assertTrue(MMKVUtil.getInformation("key_mm_kv_agree_deal", false))
        assertEquals("YOUR_XM_APP_ID", YGSdk.initParams!!.values["prdid"])

        // Re-running App.onCreate with the flag stored acts as a later process start: init happens
        // at once, and a new launch shows no dialog.
        YGSdk.initParams = null
        (RuntimeEnvironment.getApplication() as App).onCreate()
        assertNotNull(YGSdk.initParams)
        assertNull(start().supportFragmentManager.findFragmentByTag("userAgreementDialog"))
    }
}
