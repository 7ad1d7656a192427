/*
 * Groups the failures of a firmware update into one sealed exception type. A when over OTAError
 * can therefore cover each case, and each case carries only its message, which is also exposed as
 * the exception message.
 */
package co.belbefen.isdlink.ota

sealed class OTAError(override val message: String) : Exception(message) {
    class NoValidFirmware(message: String) : OTAError(message)
    class DeviceDisconnected(message: String) : OTAError(message)
    class ConnectionFailed(message: String) : OTAError(message)
    class EraseFailed(message: String) : OTAError(message)
    class WriteFailed(message: String) : OTAError(message)
    class VerifyFailed(message: String) : OTAError(message)
    class BootFailed(message: String) : OTAError(message)
    class UserCancelled(message: String) : OTAError(message)
    class Timeout(message: String) : OTAError(message)
    class DeviceNotConnected(message: String) : OTAError(message)
    class Unknown(message: String) : OTAError(message)
}
