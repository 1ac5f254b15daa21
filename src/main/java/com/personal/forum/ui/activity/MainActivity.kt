package com.personal.forum.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.personal.forum.R

/**
 * The one screen host: its layout holds the NavHostFragment whose graph starts at the main
 * fragment with the four tabs.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is not kept; it is only used to inflate the layout and set it as the content
        // view.
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_main)
    }
}
