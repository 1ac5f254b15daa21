package com.personal.forum.ui.fragment.jianghu

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

@Suppress("WARNINGS")
internal class SectPublishFragmentShowCameraPermissionRequest constructor(target: SectPublishFragment) : PermissionRequest {
    private val weakTarget: WeakReference<SectPublishFragment> = WeakReference(target)

    override fun proceed() {
        // Does nothing once the fragment has been collected.
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onCameraDenied()
    }
}
