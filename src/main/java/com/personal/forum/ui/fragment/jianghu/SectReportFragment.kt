/*
 * Shows a two-column grid of text options and sends the picked one, either as a complaint or as a
 * topic deletion, depending on a mode flag read from the argument string list. initView reads the
 * arguments, sets the titles, binds the click handler and wires single-choice checking.
 * lazyLoadData asks the request view model for the options that match the mode, and createObserver
 * fills the adapter from those results and reacts to the submit results. ClickHandle.action can
 * only send something once options have arrived. After a deletion succeeds, the screen closes and
 * the list position is posted through the shared event view model.
 */
package com.personal.forum.ui.fragment.jianghu

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.personal.core.ext.nav
import com.personal.core.ext.parseState
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.event.OneTimeEvent
import com.personal.forum.app.ext.init
import com.personal.forum.app.ext.initClose
import com.personal.forum.app.ext.showMessage
import com.personal.forum.app.utils.SingleCheckHelper
import com.personal.forum.app.weight.recyclerview.SpaceItemDecoration
import com.personal.forum.databinding.FragmentSectReportBinding
import com.personal.forum.ui.adapter.jianghu.ChooseAdapter
import com.personal.forum.viewmodel.request.RequestJiangHuViewModel
import com.personal.forum.viewmodel.state.JianghuViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class SectReportFragment : BaseFragment<JianghuViewModel, FragmentSectReportBinding>() {

    /**
     * Built with this fragment as owner, so the instance lives as long as the fragment and is not
     * shared with the activity's other screens.
     */
    private val requestJiangHuViewModel: RequestJiangHuViewModel by lazy {
        requireActivity().application.let {
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory(
                    it
                )
            )
        }.get(RequestJiangHuViewModel::class.java)
    }

    private var mineStatus: String? = null;
    private var StatusTitle: String? = null
    /**
     * Argument strings: index 0 is the mode ("0" or "1") and index 1 is the code sent with every
     * request. In mode "1", index 2 is the position and index 3 is the deletion type.
     */
    private var mineStatusList: ArrayList<String>? = ArrayList();
    private var chooseInfo: String? = null;
    private var code: String? = null;
    internal var position: String? = null;
    internal var delType: String? = null;
    /**
     * Current option texts. The list starts empty and is replaced by whichever load result
     * arrives, and chooseInfo is read from it by adapter position.
     */
    internal var list: List<String> = mutableListOf()

    internal val chooseAdapter: ChooseAdapter by lazy {
        ChooseAdapter(mutableListOf())
    }

    companion object {
        const val SECT_REPORT_TYPE = "SECT_REPORT_TYPE"

        /**
         * Packs the argument list under SECT_REPORT_TYPE so that initView can read it back.
         */
        fun newInstance(infos: ArrayList<String>): SectInfoFragment {
            val bundle = Bundle()
            bundle.putStringArrayList(SECT_REPORT_TYPE, infos)
            val fragment = SectInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        mineStatusList = arguments?.getStringArrayList(SECT_REPORT_TYPE)
        mineStatus = mineStatusList?.firstOrNull()
        // Index 1 is read in both modes, so the list needs at least two entries; mode "1" needs
        // four.
        code = mineStatusList?.get(1)

        // Only modes "0" and "1" set a title, and the toolbar setup below requires StatusTitle to
        // be non-null.
        when (mineStatus) {
            "0" -> {
                StatusTitle = "举报"
                mViewModel.reportTitle.value = "举报"
            }
            "1" -> {
                position = mineStatusList?.get(2)
                delType = mineStatusList?.get(3)
                StatusTitle = "话题"
                mViewModel.reportTitle.value = "删除话题"
            }

        }

        // Bound here so that action() runs only after the mode has already been read.
        mDatabind.viewmodel = mViewModel
        mDatabind.clickHandle = ClickHandle()

        //初始化 BackToolBar Title
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(StatusTitle!!) {
            nav().navigateUp()
        }

        chooseAdapter.run {
            requireView().findViewById<SwipeRecyclerView>(R.id.recycler_view)
                .init(GridLayoutManager(requireContext(), 2), this)
                .addItemDecoration(SpaceItemDecoration(ConvertUtils.dp2px(8f), ConvertUtils.dp2px(8f)))

            // Item 0 is marked checked at setup, but chooseInfo is only set when a check change
            // arrives. Until the user taps an item, action() finds chooseInfo null and sends
            // item 0.
            SingleCheckHelper(this.recyclerView).apply {
                setChecked(0)
                // Only the checked side is handled, so picking a new item leaves chooseInfo
                // holding the new pick.
                setHandleStateChange { itemHolder, isChecked ->
                    if (isChecked) {
                        chooseInfo = list[itemHolder.layoutPosition]
                    }
                }
            }.also {
                this.checkHelper = it
            }
        }


    }

    /**
     * Mode "0" loads the complaint options and mode "1" loads the deletion options. Both results
     * end up in list and the adapter.
     */
    override fun lazyLoadData() {
        when (mineStatus) {
            "0" -> requestJiangHuViewModel.initReportGuild()
            "1" -> requestJiangHuViewModel.initDeleteTopic()
        }
    }

    override fun createObserver() {

        requestJiangHuViewModel.initReportGuildResult.observe(viewLifecycleOwner) {
            parseState(
                it,
                { result ->
                    if (result.data.isNotEmpty()) {
                        // Copied into a new mutable list. An empty result keeps the previous list
                        // and adapter contents.
                        list = (result.data as List<String>).toMutableList()
                        chooseAdapter.setList(list)
                    }
                },
                { error ->
                    showMessage(error.errorMsg)
                    // On error code 2003, this screen navigates to the login fragment as well as
                    // showing the message.
                    if (error.errCode == 2003) {
                        nav()?.navigate(R.id.sectReportFragment_to_loginFragment)
                    }
                })
        }

        requestJiangHuViewModel.initDeleteTopicResult.observe(viewLifecycleOwner) {
            parseState(
                it,
                { result ->
                    if (result.data.isNotEmpty()) {
                        list = (result.data as List<String>).toMutableList()
                        chooseAdapter.setList(list)
                    }
                },
                { error -> showMessage(error.errorMsg) }
            )
        }

        requestJiangHuViewModel.delTopicResult.observe(viewLifecycleOwner) {
            parseState(
                it,
                { data ->
                    showMessage(data.msg)
                    // Navigates up first, then tells other screens which position was removed.
                    nav().navigateUp()
                    delType?.let { type ->
                        if (type == "2") {
                            eventViewModel.isdeleteTopic.postValue(position)
                        } else {
                            eventViewModel.isdeleteMyTopic.postValue(OneTimeEvent(position!!))
                        }
                    }
                },
                { error -> showMessage(error.errorMsg) }
            )
        }

        // A successful complaint only shows the message, and the screen stays open, unlike after a
        // deletion.
        requestJiangHuViewModel.complainGuildLeaderResult.observe(viewLifecycleOwner) {
            parseState(
                it,
                { result -> showMessage(result.msg) },
                { error -> showMessage(error.errorMsg) }
            )
        }
    }

    override fun layoutId(): Int = R.layout.fragment_sect_report

    inner class ClickHandle {
        fun action(view: View) {
            // Falls back to the first option when nothing was tapped, and does nothing while the
            // list is still empty. For example, with options [A, B] and no tap, mode "0" sends A
            // with code.
            when (mineStatus) {
                "0" -> {
                    (chooseInfo ?: list.firstOrNull())?.let {
                        requestJiangHuViewModel.complainGuildLeader(
                            code!!,
                            it
                        )
                    }
                }
                "1" -> {
                    (chooseInfo ?: list.firstOrNull())?.let {
                        requestJiangHuViewModel.delTopic(
                            it,
                            code!!,
                            delType!!
                        )
                    }
                }

            }
        }
    }

}
