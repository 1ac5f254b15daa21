/*
 * Adapts a PermissionRequest into a function that cancels it when invoked.
 */
package com.personal.forum.ui.fragment.mine

import permissions.dispatcher.PermissionRequest

private class CancelCameraRequest(private val request: PermissionRequest) : () -> Unit {
    override fun invoke() = request.cancel()
}
