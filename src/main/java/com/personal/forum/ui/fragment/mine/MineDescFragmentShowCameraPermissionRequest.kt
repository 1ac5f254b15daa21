/*
 * Holds the pending camera request during the rationale step. Proceed asks for
 * PERMISSION_SHOWCAMERA again and cancel reports a denial. Both do nothing once the fragment
 * behind the weak reference has been collected.
 */
package com.personal.forum.ui.fragment.mine

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class MineDescFragmentShowCameraPermissionRequest(target: MineDescFragment) : PermissionRequest {
    private val weakTarget: WeakReference<MineDescFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onCameraDenied()
    }
}
