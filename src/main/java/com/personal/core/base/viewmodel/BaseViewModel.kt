package com.personal.core.base.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Base of every ViewModel in the app. It is an AndroidViewModel, so the models are created with
 * ViewModelProvider.AndroidViewModelFactory and can reach the Application.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application)
