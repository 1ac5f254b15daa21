/*
 * Shows the management screen of one guild: a toolbar whose close action navigates up, and a row
 * that, when clicked, leads to the restore-post list for that guild. Callers build the arguments
 * with getBundle, and setClick reads the guild id back under the same key, so both must keep using
 * GUID_ID.
 */
package com.personal.forum.ui.fragment.jianghu

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.personal.core.ext.nav
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.clickNoRepeatLogin
import com.personal.forum.app.ext.initClose
import com.personal.forum.databinding.FragmentGangmanageBinding
import com.personal.forum.viewmodel.state.JianghuViewModel

/**
 * 门派管理首页
 *
 * */
class GangManageFragment : BaseFragment<JianghuViewModel, FragmentGangmanageBinding>() {

    

    companion object{
        private const val GUID_ID = "guildId"
        fun getBundle(guildId: String): Bundle{
            val bundle = Bundle()
            bundle.putString(GUID_ID,guildId)

            return bundle
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        setClick()
    }
    private fun initToolbar() {

        requireView().findViewById<Toolbar>(R.id.toolbar)
            .initClose("门派管理")
        { nav().navigateUp() }
    }
    override fun lazyLoadData() {

    }

    private fun setClick(){
        // If no argument was set, getString returns null and toString turns it into the text
        // "null", which is then passed on as the guild id.
        val  guidId = arguments?.getString(GUID_ID).toString()
        val deleteLayout = requireView().findViewById<ConstraintLayout>(R.id.delete_layout)
        deleteLayout.setOnClickListener {
            // The first lambda opens the restore-post list and the second opens the login screen;
            // clickNoRepeatLogin chooses between them.
            clickNoRepeatLogin(it, {
                nav()
                    .navigate(R.id.manageFragment_to_restorePostListFragmen,RestorePostListFragment.getBundle(guidId))
            },{
                nav()
                    .navigate(R.id.manageFragment_to_loginFragment)
            }
            )
        }
    }


    override fun layoutId(): Int =   R.layout.fragment_gangmanage
}
