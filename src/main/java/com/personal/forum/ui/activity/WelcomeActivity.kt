package com.personal.forum.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.personal.forum.R
import com.personal.forum.app.utils.CacheUtil

/**
 * Launcher. On the first start it shows the welcome screen for one frame before the main screen;
 * on later starts it goes to the main screen at once.
 */
class WelcomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (CacheUtil.isFirst()) {
            // The flag is cleared before the layout is set, so a start that ends early still
            // counts as the first.
            CacheUtil.setFirst(false)
            DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_welcome)
            // Posting delays toMain until the decor view's queue runs, so the welcome layout can
            // draw once before the main screen opens.
            window.decorView.post { toMain() }
        } else {
            toMain()
        }
    }

    private fun toMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing takes the launcher off the back stack, so Back from the main screen does not
        // return here.
        finish()
    }
}
