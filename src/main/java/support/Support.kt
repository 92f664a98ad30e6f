package support

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Request code of the camera permission; MainActivity handles its result. */
const val CAMERA_REQUEST_CODE = 431

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/** Shows a message from a fragment's screen; nothing while it is detached. */
fun showMessage(fragment: Fragment, message: String) {
    fragment.context?.let { showToast(it, message) }
}

/**
 * Runs [action] when the user lets go of [view] (the hint on it has been seen). The view's own
 * click listener keeps working, since the touch is not consumed.
 */
@SuppressLint("ClickableViewAccessibility")
fun setupView(view: View, action: () -> Unit) {
    view.setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP) action()
        false
    }
}

/**
 * The flashlight needs the camera: with the permission [onGranted] runs. Without it [onDenied]
 * runs (the switch goes back off) and, unless it was refused before ([requested]), the permission
 * is asked for ([onAsk] logs it) under [CAMERA_REQUEST_CODE].
 */
fun bindFlashState(
    activity: FragmentActivity,
    requested: Boolean,
    onAsk: () -> Unit,
    onDenied: () -> Unit,
    onGranted: () -> Unit,
) {
    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
        onGranted()
        return
    }
    onDenied()
    if (!requested || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
        onAsk()
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST_CODE)
    }
}
