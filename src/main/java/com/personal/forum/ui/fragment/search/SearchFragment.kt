/*
 * Runs a search screen with a tabbed pager of result pages. initView binds the pager and indicator
 * to the shared fragments and mDataList lists, and lazyLoadData later fills them in place and
 * refreshes both views. Pressing the keyboard's search action sends the typed text to the page now
 * shown. Closing or going back navigates up and posts "-1" on the shared searchValue, which the
 * observer skips, while any other value is written into the search box.
 */
package com.personal.forum.ui.fragment.search

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.personal.core.ext.nav
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.bindViewPager2
import com.personal.forum.app.ext.hideSoftKeyboard
import com.personal.forum.app.ext.init
import com.personal.forum.app.weight.editText.EditTextClear
import com.personal.forum.data.model.bean.ItemResponse
import com.personal.forum.databinding.FragmentSearchBinding
import com.personal.forum.viewmodel.request.RequestSearchViewModel
import com.personal.forum.viewmodel.state.SearchViewModel
import net.lucode.hackware.magicindicator.MagicIndicator
import java.util.ArrayList

class SearchFragment : BaseFragment<SearchViewModel, FragmentSearchBinding>() {

    /**
     * Scoped to this fragment and created on first access.
     */
    private val requestSearchViewModel: RequestSearchViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)).get(
            RequestSearchViewModel::class.java
        )
    }
    /**
     * Both lists stay the same instances bound in initView, and lazyLoadData clears and refills
     * them, so the pager and indicator bindings remain valid.
     */
    var fragments = ArrayList<Fragment>()
    var mDataList = arrayListOf<ItemResponse>()

    companion object {
        const val SRARCH_KEY = "search_key"
    }

    override fun layoutId() = R.layout.fragment_search

    override fun initView(savedInstanceState: Bundle?) {
        hideSoftKeyboard(activity)
        arguments?.getString(SRARCH_KEY, "")

        requireView().findViewById<ViewPager2>(R.id.view_pager).init(this, fragments)

        //绑定viewpager
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator).bindViewPager2(requireView().findViewById(R.id.view_pager), mDataList)

        requireView().findViewById<LinearLayout>(R.id.search_lin).visibility = View.GONE

        requireView().findViewById<EditTextClear>(R.id.search_hint).setOnClickListener {
            eventViewModel.search.postValue("click")
        }

        requireView().findViewById<EditTextClear>(R.id.search_hint).setLeftView()

        requireView().findViewById<EditTextClear>(R.id.search_hint).setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ) {
                    // Blank input is not forwarded, but the keyboard still hides and the action is
                    // consumed. The cast holds because lazyLoadData fills fragments only with
                    // SearchInfoFragment pages, at the same indexes as the tabs.
                    if (!requireView().findViewById<EditTextClear>(R.id.search_hint).text.isNullOrBlank()){
                        (fragments[requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem] as SearchInfoFragment).setSearchValue(requireView().findViewById<EditTextClear>(R.id.search_hint).text.toString())
                    }
                    hideSoftKeyboard(activity)
                    return true
                }
                // Other editor actions return false, so they keep their default handling.
                return false
            }
        })

        requireView().findViewById<TextView>(R.id.text_close).setOnClickListener {
            nav().navigateUp()
            // "-1" works as a marker: createObserver skips it and does not write it into the
            // search box.
            eventViewModel.searchValue.postValue("-1")
        }

        // The callback is tied to this fragment's lifecycle and handles back the same way as
        // text_close.
        requireActivity().onBackPressedDispatcher.addCallback(this,object :
            OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                LogUtils.d("onBackPressedDispatcher")
                nav().navigateUp()
                eventViewModel.searchValue.postValue("-1")
            }
        })

    }

    override fun lazyLoadData() {

        // Tabs are rebuilt from scratch on each call, so repeated loads give three entries, not
        // more.
        mDataList.clear()
        mDataList.add(
            0,
            ItemResponse(positionCode = "1", positionName = "话题")
        )
        mDataList.add(
            1,
            ItemResponse(positionCode = "2", positionName = "藏友")
        )
        mDataList.add(
            2,
            ItemResponse(positionCode = "3", positionName = "门派")
        )

        fragments.clear()

        mDataList.forEach {
            // Each page gets its tab's positionCode ("1", "2", "3"), so page order matches tab
            // order.
            fragments.add(SearchInfoFragment.newInstance(it.positionCode))
        }

        //实现懒加载
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator).navigator.notifyDataSetChanged()
        requireView().findViewById<ViewPager2>(R.id.view_pager).adapter?.notifyDataSetChanged()
        // With three pages the limit is 3, which keeps every page alive so switching tabs does not
        // recreate them.
        requireView().findViewById<ViewPager2>(R.id.view_pager).offscreenPageLimit = fragments.size
    }

    override fun createObserver() {
        eventViewModel.searchValue.observe(viewLifecycleOwner, Observer { value ->
            if (value != "-1") {
                requireView().findViewById<EditTextClear>(R.id.search_hint).setText(value)
                // Moves the cursor to the end of the new text; for "abc" the selection is 3.
                requireView().findViewById<EditTextClear>(R.id.search_hint).setSelection(value.length)
            }
        })


    }

}
