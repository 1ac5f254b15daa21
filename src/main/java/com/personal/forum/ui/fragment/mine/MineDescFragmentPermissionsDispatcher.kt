/*
 * Puts MineDescFragment's showCamera behind the camera and storage permissions.
 * showCameraWithPermissionCheck calls showCamera at once if every permission is held. Otherwise it
 * shows a rationale or asks the system. The fragment must pass its permission result here, and the
 * shared request code routes it to showCamera, onCameraDenied or onCameraNeverAskAgain.
 */
package com.personal.forum.ui.fragment.mine

import android.Manifest

import permissions.dispatcher.PermissionUtils

internal const val REQUEST_SHOWCAMERA = 1

internal val PERMISSION_SHOWCAMERA = arrayOf(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun MineDescFragment.showCameraWithPermissionCheck() {
    val context = requireActivity()
    if (PermissionUtils.hasSelfPermissions(context, *PERMISSION_SHOWCAMERA)) {
        showCamera()
    } else {
        // The rationale receives a request object whose proceed repeats this same system request.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWCAMERA)) {
            showRationaleForCamera(MineDescFragmentShowCameraPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
        }
    }
}

fun MineDescFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SHOWCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showCamera()
            } else {
                // A denial with no rationale left to show is treated as never ask again.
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
