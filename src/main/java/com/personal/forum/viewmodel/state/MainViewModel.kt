/*
 * Declares a BaseViewModel subclass without any fields or methods of its own.
 */
package com.personal.forum.viewmodel.state

import android.app.Application

import com.personal.core.base.viewmodel.BaseViewModel

class MainViewModel(application: Application) : BaseViewModel(application)
