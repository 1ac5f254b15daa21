/*
 * One process-wide Boolean LiveData object, shared by every observer and setter.
 */
package com.personal.forum.viewmodel.state

import androidx.lifecycle.MutableLiveData

object RefreshViewMode : MutableLiveData<Boolean>()
