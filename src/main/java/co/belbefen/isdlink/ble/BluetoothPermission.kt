package co.belbefen.isdlink.ble

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Bluetooth Permission Utility
 * Specifically for Bluetooth permission checking and requesting
 */
object BluetoothPermission {

    /**
     * grantedCount plus deniedCount always equals the number of results parsed.
     */
    data class PermissionResult(
        val isAllGranted: Boolean,      // Whether all permissions are granted
        val grantedCount: Int,          // Number of granted permissions
        val deniedCount: Int            // Number of denied permissions
    )

    /**
     * Match this in onRequestPermissionsResult when the default request code is used.
     */
    const val REQUEST_CODE_BLUETOOTH = 1001

    /**
     * Get required Bluetooth permission list
     * Dynamically returns different permissions based on Android version
     */
    private fun getRequiredPermissions(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ (API 31): Only bluetooth permissions needed
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            // Android 11 and below: Need legacy permissions
            arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    /**
     * Check if has complete Bluetooth permissions
     */
    fun hasAllBluetoothPermissions(context: Context): Boolean {
        return getRequiredPermissions().all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Request Bluetooth permissions
     * @param requestCode Custom request code, default is REQUEST_CODE_BLUETOOTH
     */
    fun requestBluetoothPermissions(activity: Activity, requestCode: Int = REQUEST_CODE_BLUETOOTH) {
        val requiredPermissions = getRequiredPermissions()
        // Only permissions not yet granted are asked for again.
        val permissionsToRequest = requiredPermissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()

        // When nothing is missing, no request is made, so no result callback follows; callers
        // should check hasAllBluetoothPermissions instead of waiting for one.
        if (permissionsToRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, permissionsToRequest, requestCode)
        }
    }

    /** Parse permission request result */
    fun parsePermissionResult(grantResults: IntArray): PermissionResult {
        // [GRANTED, DENIED, GRANTED] gives false, granted 2, denied 1. An empty array gives true
        // with both counts zero, because all() is true on empty input.
        val allGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        val deniedCount = grantResults.count { it != PackageManager.PERMISSION_GRANTED }
        return PermissionResult(
            isAllGranted = allGranted,
            grantedCount = grantResults.size - deniedCount,
            deniedCount = deniedCount
        )
    }

    /** Check if should show permission rationale (user has denied before) */
    fun shouldShowPermissionRationale(activity: Activity): Boolean {
        // True if at least one required permission should show a rationale.
        return getRequiredPermissions().any {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
    }
}
