/*
 * Shows a feedback screen whose categories are laid out as wrapping tags with multiple selection.
 * initView sets up the toolbar, its submit item and the list with a MultiCheckHelper. lazyLoadData
 * then asks RequestMineViewModel for the categories, and createObserver fills the adapter on
 * success or shows the error, sending the user to login for one error code. Submit shows the
 * helper's checked selection in a toast.
 */
package com.personal.forum.ui.fragment.mine

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.personal.core.ext.nav
import com.personal.core.ext.parseState
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.initClose
import com.personal.forum.app.ext.init
import com.personal.forum.app.ext.showMessage
import com.personal.forum.app.utils.MultiCheckHelper
import com.personal.forum.app.weight.recyclerview.SpaceItemDecoration
import com.personal.forum.databinding.FragmentMineOpinionBinding
import com.personal.forum.ui.adapter.mine.MineOpinionAdapter
import com.personal.forum.viewmodel.request.RequestMineViewModel
import com.personal.forum.viewmodel.state.MineViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class MineOpinionFragment : BaseFragment<MineViewModel,FragmentMineOpinionBinding>(){

    /**
     * Scoped to this fragment through an AndroidViewModelFactory and built only on first access.
     */
    private val requestMineViewModel: RequestMineViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(RequestMineViewModel::class.java)
    }

    /**
     * Default categories, but the adapter starts empty and shows a list only after a successful
     * load replaces this one.
     */
    var opinionList: MutableList<String> =  arrayListOf<String>("功能建议",
        "闪退、卡顿或页面错位",
        "性能问题",
        "其他"
       )


    private val opinionAdapter: MineOpinionAdapter by lazy { MineOpinionAdapter(arrayListOf()) }

    override fun layoutId() = R.layout.fragment_mine_opinion

    override fun initView(savedInstanceState: Bundle?) {
        view!!.findViewById<TextView>(R.id.toolbar_title).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.toolbar_title).text = "意见反馈"

        val toolbar = view!!.findViewById<Toolbar>(R.id.toolbar)

        toolbar.initClose("意见反馈") {
            nav().navigateUp()
        }

        // Reuses the mine menu and relabels its save item as the submit action.
        toolbar.inflateMenu(R.menu.menu_mine)
        toolbar.findViewById<TextView>(R.id.item_mine_save).text = "提交"
        //显示菜单按钮
        toolbar.menu.setGroupVisible(0, true)
        toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener{
            //菜单点击事件
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    // The cast relies on initView having assigned a MultiCheckHelper below, which
                    // is done before any click can arrive.
                    R.id.item_mine_save -> Toast.makeText(activity,(opinionAdapter.checkHelper as MultiCheckHelper).checkedArrays.toString(),Toast.LENGTH_LONG).show()

                }
                // Returning true marks every menu click as handled, including items other than
                // save.
                return true

            }

        })

        // Rows wrap when full, so categories of different text lengths flow like tags.
        val flexboxLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        view!!.findViewById<SwipeRecyclerView>(R.id.mine_opinion_recycler).init(flexboxLayoutManager,opinionAdapter)
            .addItemDecoration(SpaceItemDecoration(10, 5, false))
        opinionAdapter.checkHelper = MultiCheckHelper(view!!.findViewById(R.id.mine_opinion_recycler) as SwipeRecyclerView)
    }

    /**
     * Only starts the request; the result arrives through the observer registered in
     * createObserver.
     */
    override fun lazyLoadData() {
       requestMineViewModel.initAdvicePage()
    }

    override fun createObserver() {
        requestMineViewModel.initAdvicePageResult.observe(viewLifecycleOwner, Observer {
            parseState(it,{
                // The success data is cast to a list of strings and copied before being shown.
                opinionList = (it.data as List<String>).toMutableList()
                opinionAdapter.setList(opinionList)


            },{
                showMessage(it.errorMsg)
                // Only errCode 2003 leads to the login screen; every other error just shows its
                // message.
                if (it.errCode == 2003){
                    nav()?.navigate(R.id.mineOpininonFragment_to_loginFragment)
                }
            })

        })
    }




}
