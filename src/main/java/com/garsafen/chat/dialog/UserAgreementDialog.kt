/*
 * Shows a consent dialog for the user agreement and the privacy policy. initView logs a show event
 * and wires the agree and decline buttons to caller-supplied callbacks, each followed by dismiss.
 * It also turns the two bracketed titles in the formatted prompt into clickable links. Each link
 * looks up its URL when tapped, using a stored value or, if none is stored, a default chosen by
 * channel. The companion show builds the dialog, sets only the agree callback, and shows it when
 * the activity is usable.
 */
package com.garsafen.chat.dialog

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.base.utils.logE
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogUserAgreementBinding
import com.yao.guang.adcore.core.YGSdk

/**
 * Both callbacks default to empty lambdas, so either button still just closes the dialog when a
 * caller sets nothing.
 */
class UserAgreementDialog : AbstractFragmentDialog<DialogUserAgreementBinding>(false, false) {

    /**
     * 确定按钮
     */
    var btnSureListener: () -> Unit = {}

    /**
     * 取消按钮
     */
    var btmCancelListener: () -> Unit = {}

    override val layoutId: Int = R.layout.dialog_user_agreement

    override val isUseDataBinding: Boolean = true

    /**
     * 隐私政策地址，未配置时按渠道取默认地址
     */
    private fun getPrivacyAgreementUrl(): String {
        // A non-empty stored value is returned as is; the channel lookup below runs only when
        // nothing is stored.
        var information = MMKVUtil.getInformation("key_mm_kv_privacy_agreement", "")
        if (information.isNullOrEmpty()) {
            var channel = 0
            try {
                // A channel that does not parse as an integer throws, is logged, and leaves
                // channel at 0, which leads to the general default below.
                channel = YGSdk.getCurChannel(context).toInt()
            } catch (e: Exception) {
                logE(e)
            }
            // Matches channels 62 through 72. For example, channel "65" selects the channel=62
            // address, while "73" or "0" falls through to the general default.
            for (index in 62 until 73) {
                if (index == channel) {
                    information = "https://docs.example/scenead-frontend/agreement?type=1&prdId=YOUR_XM_APP_ID&channel=62"
                    break
                }
            }
            if (information.isNullOrEmpty()) {
                information = "https://docs.example/scenead-frontend/agreement?type=1&prdId=YOUR_XM_APP_ID&channel=0"
            }
        }
        return information ?: ""
    }

    /**
     * 用户协议地址，未配置时按渠道取默认地址
     */
    private fun getUserAgreementUrl(): String {
        // Same rule as getPrivacyAgreementUrl, with type=2 in both default URLs.
        var information = MMKVUtil.getInformation("key_mm_kv_user_agreement", "")
        if (information.isNullOrEmpty()) {
            var channel = 0
            try {
                channel = YGSdk.getCurChannel(context).toInt()
            } catch (e: Exception) {
                logE(e)
            }
            for (index in 62 until 73) {
                if (index == channel) {
                    information = "https://docs.example/scenead-frontend/agreement?type=2&prdId=YOUR_XM_APP_ID&channel=62"
                    break
                }
            }
            if (information.isNullOrEmpty()) {
                information = "https://docs.example/scenead-frontend/agreement?type=2&prdId=YOUR_XM_APP_ID&channel=0"
            }
        }
        return information ?: ""
    }

    /**
     * The show event is sent each time the view is set up; all binding work is skipped when
     * mDataBinding is null.
     */
    override fun initView() {
        TrackUtil.onEvent(requireContext(),"agreement_dialog","agreement_dialog_show")
        mDataBinding?.apply {
            //不同意按钮
            tvBtnNo.setOnClickListener {
                // The callback runs first, then the dialog closes regardless of what the callback
                // did.
                btmCancelListener.invoke()
                this@UserAgreementDialog.dismiss()
            }
            //同意按钮
            tvBtn.setOnClickListener {
                btnSureListener.invoke()
                this@UserAgreementDialog.dismiss()
            }
            // The app name is inserted into the prompt, and the result must contain both bracketed
            // titles, because their indexOf positions become the span bounds.
            val string = getString(R.string.str_user_agreement, getString(R.string.app_name))
            val userAgreementTitle = "《用户协议》"
            val privacyPolicyTitle = "《隐私政策》"
            val indexAgreement = string.indexOf(userAgreementTitle)
            val indexPrivacy = string.indexOf(privacyPolicyTitle)

            val builder = SpannableString(string)
            // The span covers exactly the title text, and the exclusive flags keep it from growing
            // over text inserted at its edges; the URL is fetched on every tap, not when the span
            // is built.
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getUserAgreementUrl())))
                    }
                },
                indexAgreement,
                indexAgreement + userAgreementTitle.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getPrivacyAgreementUrl())))
                    }
                },
                indexPrivacy,
                indexPrivacy + privacyPolicyTitle.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvDeal.text = builder
            // Without LinkMovementMethod the TextView would not pass taps on to the
            // ClickableSpans.
            tvDeal.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {

        /**
         * With a null or finishing activity the dialog is created but never shown, so the callback
         * never runs.
         */
        fun show(activity: FragmentActivity?, btnSureListener: () -> Unit) {
            val dialog = UserAgreementDialog().apply {
                this.btnSureListener = btnSureListener
            }
            if(activity != null){
                dialog.run {
                    if(!activity.isFinishing){
                        show(activity.supportFragmentManager, "userAgreementDialog")
                    }
                }
            }
        }
    }
}
