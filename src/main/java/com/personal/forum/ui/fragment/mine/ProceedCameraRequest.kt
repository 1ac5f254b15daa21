/*
 * Adapts a PermissionRequest into a function that proceeds with it when invoked.
 */
package com.personal.forum.ui.fragment.mine

import permissions.dispatcher.PermissionRequest

private class ProceedCameraRequest(private val request: PermissionRequest) : () -> Unit {
    override fun invoke() = request.proceed()
}
