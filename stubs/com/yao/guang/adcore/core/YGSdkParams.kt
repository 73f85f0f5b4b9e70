// Stand-in for the ad SDK's init parameters (the ad service is not rebuilt): the builder keeps each
// value the app sets, under its setter's name, in values.
package com.yao.guang.adcore.core

/**
 * Setters return the same builder for chaining, and a repeated setter overwrites the earlier
 * value; build copies the values, so later setter calls leave built params unchanged, and channel
 * is null when unset.
 */
class YGSdkParams(val values: Map<String, Any>) {
    val channel get() = values["channel"] as String?

    class Builder {
        private val values = mutableMapOf<String, Any>()
        private fun put(key: String, value: Any) = apply { values[key] = value }
        fun isDebug(v: Boolean) = put("isDebug", v)
        fun netMode(v: Int) = put("netMode", v)
        fun prdid(v: String) = put("prdid", v)
        fun appVersion(v: String) = put("appVersion", v)
        fun appVersionCode(v: Int) = put("appVersionCode", v)
        fun appName(v: String) = put("appName", v)
        fun wxAppId(v: String) = put("wxAppId", v)
        fun wxSecret(v: String) = put("wxSecret", v)
        fun appPackageName(v: String) = put("appPackageName", v)
        fun gdtAppId(v: String) = put("gdtAppId", v)
        fun csjAppId(v: String) = put("csjAppId", v)
        fun kuaiShouAppId(v: String) = put("kuaiShouAppId", v)
        fun oceanAppId(v: String) = put("oceanAppId", v)
        fun needInitOaid(v: Boolean) = put("needInitOaid", v)
        fun needRequestIMEI(v: Boolean) = put("needRequestIMEI", v)
        fun supportGroupPackages(v: Boolean) = put("supportGroupPackages", v)
        fun privacyPureMode(v: Boolean) = put("privacyPureMode", v)
        fun enableInnerTrack(v: Boolean) = put("enableInnerTrack", v)
        fun channel(v: String) = put("channel", v)
        fun build() = YGSdkParams(values.toMap())
    }

    companion object {
        fun builder() = Builder()
    }
}
