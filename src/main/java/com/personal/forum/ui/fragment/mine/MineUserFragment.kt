/*
 * Shows a member's home page and lets the user follow or unfollow that member. initView reads the
 * member code from the arguments that getBundle builds, then lazyLoadData requests the page.
 * createObserver passes each result into the state view model that the layout binds to. The follow
 * flag lives in isFocus: it is set from the loaded page and flipped locally after each successful
 * follow request. An error code of 2003 from either request navigates to the login screen.
 */
package com.personal.forum.ui.fragment.mine

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.personal.core.ext.nav
import com.personal.core.ext.parseState
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.initClose
import com.personal.forum.app.ext.showMessage
import com.personal.forum.databinding.FragmentUserBinding
import com.personal.forum.viewmodel.request.RequestMineViewModel
import com.personal.forum.viewmodel.state.MineViewModel

/**
 * @Description:  我的主页
 */
class MineUserFragment : BaseFragment<MineViewModel, FragmentUserBinding>() {

    /**
     * Scoped to this fragment, not the activity, and created on first access, which happens in
     * createObserver.
     */
    private val requestMineViewModel: RequestMineViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[RequestMineViewModel::class.java]
    }
    /**
     * Stays null until initView reads the arguments, and every request is skipped while it is
     * null.
     */
    private var currMemberCode: String? = null
    /**
     * "1" means followed; any other value, including null, counts as not followed.
     */
    private var isFocus: String? = null

    override fun createObserver() {
        requestMineViewModel.memberPageResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                mViewModel.setMemberPageResult(it.data)
                isFocus = it.data.hasFocus
            }, {
                showMessage(it.errorMsg)
                if (it.errCode == 2003) {
                    nav()?.navigate(R.id.mineUserFragment_to_loginFragment)
                }
            })
        })

        requestMineViewModel.toFocusResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                showMessage(it.responseMsg)
                // Toggle the follow state locally and republish the page data
                val memberPage = mViewModel.mMemberPageResult.value?.also { value ->
                    value.hasFocus = if (isFocus == "1") "0" else "1"
                    isFocus = value.hasFocus
                }
                // Reposting the same changed object makes the bound views read hasFocus again. If
                // no page was loaded yet, memberPage is null and null is posted.
                mViewModel.mMemberPageResult.postValue(memberPage)
                LogUtils.d("--${mViewModel.mMemberPageResult.value}--$isFocus")
            }, {
                showMessage(it.errorMsg)
                if (it.errCode == 2003) {
                    nav()?.navigate(R.id.mineUserFragment_to_loginFragment)
                }
            })
        })
    }

    override fun lazyLoadData() {
        // Relies on initView having stored currMemberCode first.
        currMemberCode?.let { requestMineViewModel.memberPage(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.clickHandle = ClickHandle()
        view!!.findViewById<Toolbar>(R.id.toolbar)
            .initClose("") {
                nav().navigateUp()
            }
        currMemberCode = arguments?.getString(MEMVERCODE)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_user
    }

    inner class ClickHandle {
        fun focus(view: View) {
            // Unfollowing needs confirmation first, while following sends "1" straight away.
            if (isFocus == "1") {
                showMessage("确定取消关注吗", positiveButtonText = "确定",
                    positiveAction = {
                        currMemberCode?.let { requestMineViewModel.toFocus("0", it) }
                    },
                    negativeButtonText = "取消"
                )
            } else {
                currMemberCode?.let { requestMineViewModel.toFocus("1", it) }
            }
        }
    }

    companion object {
        const val MEMVERCODE = "currMemberCode"
        /**
         * The key must match the one initView reads, or currMemberCode stays null.
         */
        fun getBundle(memberCode: String): Bundle {
            return Bundle().apply { putString(MEMVERCODE, memberCode) }
        }
    }

}
