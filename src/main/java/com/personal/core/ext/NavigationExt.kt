package com.personal.core.ext

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The NavController of the navigation host this fragment sits in. */
fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)
