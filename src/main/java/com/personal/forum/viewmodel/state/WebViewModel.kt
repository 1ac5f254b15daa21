/*
 * Keeps a title and URL as plain, non-observable strings, empty until assigned.
 */
package com.personal.forum.viewmodel.state

import android.app.Application

import com.personal.core.base.viewmodel.BaseViewModel

class WebViewModel(application: Application) : BaseViewModel(application) {

    var showTitle: String = ""
    var url: String = ""

}
