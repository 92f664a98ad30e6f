package camera

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build

/**
 * The torch through the camera manager, on the first camera that has a flash.
 */
class CameraSupport {
    private var cameraId: String? = null

    fun setTorch(context: Context, on: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            val id = cameraId ?: manager.cameraIdList.firstOrNull {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            } ?: return
            cameraId = id
            manager.setTorchMode(id, on)
        } catch (e: Exception) {
            // The camera may be busy or gone; the torch then simply stays as it is.
            e.printStackTrace()
        }
    }

    /** Leaves the torch off when the service ends. */
    fun release(context: Context) = setTorch(context, false)
}
