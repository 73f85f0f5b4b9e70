/*
 * On each launch, shows the user agreement dialog until it has been accepted once; accepting
 * stores the flag and then starts the scene SDK.
 */
package com.garsafen.chat

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.chat.dialog.UserAgreementDialog
import com.garsafen.chat.sdk.XMSdkHelper

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!MMKVUtil.getInformation("key_mm_kv_agree_deal", false)) {
            UserAgreementDialog.show(this) {
                MMKVUtil.saveInformation("key_mm_kv_agree_deal", true)
                // Runs after the flag is saved, so this call takes effect, while the one made at
                // App start did not.
                XMSdkHelper.initSceneSdk(application)
            }
        }
    }
}
