/*
 * Tests the agreement dialog that MainActivity shows: its text and two link spans, closing by its
 * buttons only, where each link leads, and that show does nothing without a usable activity. The
 * field initializers build a fresh activity and dialog for each test.
 */
package com.garsafen.chat.dialog

import android.os.Looper
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import com.garsafen.chat.MainActivity
import com.garsafen.chat.R
import com.tencent.mmkv.MMKV
import com.yao.guang.adcore.core.YGSdk
import com.yao.guang.adcore.core.YGSdkParams
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class UserAgreementDialogTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Idling first attaches the fragment committed during onCreate; index 0 relies on it being the
     * only fragment.
     */
    private val dialog = idle().let { activity.supportFragmentManager.fragments[0] as UserAgreementDialog }
    private val deal = dialog.mDataBinding!!.tvDeal
    private val text = deal.text as Spanned
    /**
     * Ordered by start offset so the user agreement link comes before the privacy one.
     */
    private val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Taps each link in order and returns the action and data of the activity that each tap
     * started.
     */
    private fun tapLinks() = links.map {
        it.onClick(deal)
        shadowOf(activity).nextStartedActivity.run { action + " " + dataString }
    }

    @Test
    fun showsAgreementWithBothTitlesAsLinks() {
        assertEquals(activity.getString(R.string.str_user_agreement, activity.getString(R.string.app_name)), text.toString())
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        assertTrue(deal.movementMethod is LinkMovementMethod)
        assertTrue(ShadowLog.getLogs().any { it.msg == "track agreement_dialog agreement_dialog_show" })
    }

    @Test
    fun closesOnlyByItsButtons() {
        dialog.requireDialog().onBackPressed()
        idle()
        assertTrue(dialog.requireDialog().isShowing)
        var cancelled = false
        dialog.btmCancelListener = { cancelled = true }
        dialog.mDataBinding!!.tvBtnNo.performClick()
        idle()
        assertTrue(cancelled)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun linksOpenStoredUrlElseTheChannelsDefault() {
        // The first %d differs per link, 2 for the first link and 1 for the second; the second %d
        // carries the channel.
        val url = "android.intent.action.VIEW https://docs.example/scenead-frontend/agreement?type=%d&prdId=YOUR_XM_APP_ID&channel=%d"
        // preInit changes the channel that the stub reports: 72 shows up as 62, while 73 and a
        // non-numeric channel both give 0.
        for ((channel, urlChannel) in listOf("72" to 62, "73" to 0, "not-a-number" to 0)) {
            YGSdk.preInit(activity.application, YGSdkParams.builder().channel(channel).build())
            assertEquals(listOf(url.format(2, urlChannel), url.format(1, urlChannel)), tapLinks())
        }
        // With urls stored under these keys, the links open them unchanged instead of the built
        // default.
        MMKV.defaultMMKV().encode("key_mm_kv_user_agreement", "u:1")
        MMKV.defaultMMKV().encode("key_mm_kv_privacy_agreement", "p:1")
        assertEquals(listOf("android.intent.action.VIEW u:1", "android.intent.action.VIEW p:1"), tapLinks())
    }

    @Test
    fun showsNothingForNullOrFinishingActivity() {
        var agreed = false
        // Neither a null activity nor a finishing one may show a dialog or run the callback.
        UserAgreementDialog.show(null) { agreed = true }
        dialog.dismiss()
        activity.finish()
        UserAgreementDialog.show(activity) { agreed = true }
        idle()
        assertEquals(listOf<Any>(), activity.supportFragmentManager.fragments)
        assertFalse(agreed)
    }
}
