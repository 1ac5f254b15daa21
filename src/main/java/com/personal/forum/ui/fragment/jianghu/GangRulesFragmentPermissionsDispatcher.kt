/*
 * Guards GangRulesFragment's showCamera behind the camera and external storage permissions, using
 * PermissionsDispatcher helpers. showCameraWithPermissionCheck runs showCamera at once if all
 * permissions are granted; otherwise it shows the fragment's rationale or asks the system. The
 * fragment must pass its permission result to onRequestPermissionsResult, which ends in
 * showCamera, onCameraDenied or onCameraNeverAskAgain.
 */
@file:JvmName("GangRulesFragmentPermissionsDispatcher")

package com.personal.forum.ui.fragment.jianghu

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_SHOWCAMERA = 0

private val PERMISSION_SHOWCAMERA = arrayOf("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

internal fun GangRulesFragment.showCameraWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_SHOWCAMERA)) {
    showCamera()
  } else {
    if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWCAMERA)) {
        showRationaleForCamera(GangRulesFragmentShowCameraPermissionRequest(this))
    } else {
      requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
    }
  }
}

private class GangRulesFragmentShowCameraPermissionRequest(target: GangRulesFragment) : PermissionRequest {
  /**
   * Held weakly, so a pending rationale does not keep the fragment alive; proceed and cancel do
   * nothing once the fragment is gone.
   */
  private val weakTarget: WeakReference<GangRulesFragment> = WeakReference(target)

  override fun proceed() {
    val target = weakTarget.get() ?: return
    target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
  }

  override fun cancel() {
    val target = weakTarget.get() ?: return
    target.onCameraDenied()
  }
}

internal fun GangRulesFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
    REQUEST_SHOWCAMERA -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        showCamera()
      } else {
        // A denial with no rationale left to show is treated as never-ask-again; otherwise it
        // counts as a plain denial.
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
