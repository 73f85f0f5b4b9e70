/*
 * Shared helpers: logging under one tag, a null-or-empty string check, and the version name and
 * code from the chat module's BuildConfig.
 */
package com.garsafen.base.utils

import android.util.Log
import com.garsafen.chat.BuildConfig

private const val TAG = "garsafen"

fun String?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()

fun logD(msg: String) {
    Log.d(TAG, msg)
}

fun logE(e: Throwable) {
    Log.e(TAG, e.message, e)
}

fun getAppVersionName(): String = BuildConfig.VERSION_NAME

fun getAppVersionCode(): Int = BuildConfig.VERSION_CODE
