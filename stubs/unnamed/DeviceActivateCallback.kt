// Stand-in for the ad SDK's device-activation callback (the ad service is not rebuilt).
package unnamed

class DeviceActivateCallback(private val callBack: () -> Unit) {
    fun onActivated() = callBack()
}
