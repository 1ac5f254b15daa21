package com.personal.forum.ui.fragment.mine

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.personal.core.ext.nav
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.initClose
import com.personal.forum.app.ext.showMessage
import com.personal.forum.databinding.FragmentMineNicknameBinding
import com.personal.forum.viewmodel.state.MineViewModel

/**
 * 昵称: edits the nickname handed over under "ACCOUNT_KEY". Saving gives the new name back to the
 * profile screen through eventViewModel.memberName; that screen sends it with modifyMember.
 */
class MineNicknameFragment : BaseFragment<MineViewModel, FragmentMineNicknameBinding>() {

    override fun layoutId() = R.layout.fragment_mine_nickname

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        // A missing "ACCOUNT_KEY" argument starts the field empty, not null.
        mViewModel.memberName.value = arguments?.getString("ACCOUNT_KEY").orEmpty()
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.initClose("昵称") { nav().navigateUp() }
        toolbar.inflateMenu(R.menu.menu_mine)
        // The listener returns true for every item, so the toolbar takes any click as handled;
        // only the save item acts.
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.item_mine_save) save()
            true
        }
    }

    override fun lazyLoadData() {}

    /** An empty name is refused; any other goes back to the profile screen. */
    private fun save() {
        // Trimmed first, so a name of only spaces counts as empty and the name passed on has no
        // edge spaces.
        val name = mViewModel.memberName.value.trim()
        if (name.isEmpty()) {
            showMessage("请输入昵称")
        } else {
            // postValue hands the name to observers on a later main-thread pass, not during this
            // click.
            eventViewModel.memberName.postValue(name)
            nav().navigateUp()
        }
    }
}
