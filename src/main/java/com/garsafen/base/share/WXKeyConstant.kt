/*
 * Holds one mutable, process-wide string that stays empty until a caller assigns it.
 */
package com.garsafen.base.share

object WXKeyConstant {
    /**
     * 微信 AppId
     */
    var wxApi = ""
}
