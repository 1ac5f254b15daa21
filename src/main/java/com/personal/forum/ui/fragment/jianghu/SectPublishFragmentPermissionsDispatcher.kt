/*
 * Runs SectPublishFragment.showCamera only once camera and storage permissions are all granted.
 * showCameraWithPermissionCheck either calls it directly, or offers a rationale first, or asks the
 * system. The fragment must pass the system's grant results into onRequestPermissionsResult, which
 * calls showCamera or one of the denial callbacks. The rationale path gets a PermissionRequest
 * whose proceed and cancel lead back into the same request or denial flow.
 */
@file:JvmName("SectPublishFragmentPermissionsDispatcher")

package com.personal.forum.ui.fragment.jianghu

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

/**
 * Only results carrying this code are handled below; other codes are ignored.
 */
private const val REQUEST_SHOWCAMERA = 2

private val PERMISSION_SHOWCAMERA = arrayOf(
    "android.permission.CAMERA",
    "android.permission.READ_EXTERNAL_STORAGE",
    "android.permission.WRITE_EXTERNAL_STORAGE"
)

fun SectPublishFragment.showCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_SHOWCAMERA)) {
        showCamera()
    } else {
        // When Android says a rationale should be shown, the request is deferred until the
        // fragment calls proceed or cancel on the object it is handed.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWCAMERA)) {
            showRationaleForCamera(SectPublishFragmentShowCameraPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
        }
    }
}

fun SectPublishFragment.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {
        REQUEST_SHOWCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showCamera()
            } else {
                // After a denial, a rationale that is no longer offered means the user chose not
                // to be asked again, so that case gets its own callback.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWCAMERA)) {
                    onCameraNeverAskAgain()
                } else {
                    onCameraDenied()
                }
            }
        }
        else -> {
        }
    }
}

@Suppress("WARNINGS")
internal class SectPublishFragmentShowCameraPermissionRequest constructor(target: SectPublishFragment) : PermissionRequest {
    /**
     * A weak reference keeps a pending rationale from holding the fragment in memory; if the
     * fragment is gone, proceed and cancel do nothing.
     */
    private val weakTarget: WeakReference<SectPublishFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onCameraDenied()
    }
}
