/*
 * Edits a sect's introduction or announcement: the argument list picks the mode, the toolbar title
 * and input hint, and supplies the starting text. initView reads the arguments and wires the
 * toolbar, the save action and the character counter. lazyLoadData then seeds the shared text
 * value that the save action reads. Saving goes through RequestJiangHuViewModel, whose result
 * LiveData, observed in createObserver, shows the message, returns to the previous screen and
 * signals the topic refresh.
 */
package com.personal.forum.ui.fragment.jianghu

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.kingja.loadsir.core.LoadService
import com.personal.core.ext.view.afterTextChange
import com.personal.core.ext.nav
import com.personal.core.ext.parseState
import com.personal.forum.app.ext.initClose
import com.personal.forum.app.ext.showMessage
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.databinding.FragmentSectInfoBinding
import com.personal.forum.viewmodel.request.RequestJiangHuViewModel
import com.personal.forum.viewmodel.state.JianghuViewModel

class SectInfoFragment : BaseFragment<JianghuViewModel, FragmentSectInfoBinding>() {

    companion object {

        const val SECT_TYPE: String = "SECT_TYPE"

        /**
         * The list is read by position: element 0 is the edit type, element 1 is passed as the
         * first save argument, and element 2 is the starting text, so callers must supply at least
         * three entries.
         */
        fun newInstance(infos: ArrayList<String>): SectInfoFragment {
            val args = Bundle()
            args.putStringArrayList(SECT_TYPE, infos)
            val fragment = SectInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun layoutId(): Int = R.layout.fragment_sect_info


    private var loadsir: LoadService<Any>? = null

    /**
     * 编辑类型：1 简介，0 公告
     */
    private var mineStatus: String? = null

    /**
     * The fragment itself is the ViewModelStore owner, so this request model and its result
     * LiveData are scoped to this screen rather than shared with the activity.
     */
    private val requestJiangHuViewModel: RequestJiangHuViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(
            RequestJiangHuViewModel::class.java
        )
    }

    private var mineStatusList: ArrayList<String>? = arrayListOf()
    private var StatusTitle: String = ""
    override fun initView(savedInstanceState: Bundle?) {

        // Without arguments this becomes null, mineStatus stays null, and neither the title nor
        // the hint is set.
        mineStatusList = arguments?.getStringArrayList(SECT_TYPE)

        mineStatus = mineStatusList?.firstOrNull()


        // Any value other than "1" or "0" leaves StatusTitle empty and keeps the layout's default
        // hint.
        when (mineStatus) {
            "1" -> {
                StatusTitle = "修改简介"
                requireView().findViewById<EditText>(R.id.edit_sect_info).hint =
                    "请输入门派简介!"
            }
            "0" -> {
                StatusTitle = "修改公告"
                requireView().findViewById<EditText>(R.id.edit_sect_info).hint =
                    "请输入门派公告!"
            }
        }


        mDatabind.viewmodel = mViewModel

        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            initClose(StatusTitle) {
                nav().navigateUp()
            }
            inflateMenu(R.menu.menu_mine)
            menu.setGroupVisible(0, true)
            // Returning true marks every menu click as handled; only the save item does any work.
            setOnMenuItemClickListener {
                when (it.itemId) {

                    R.id.item_mine_save -> {

                        // isBlank also rejects text made only of whitespace, so "   " shows the
                        // warning and sends no request.
                        if (mViewModel.sectInfo.value.isBlank()) {
                            showMessage("不能为空！")
                        } else {
                            // The type picks the endpoint, and each endpoint reports back through
                            // its own LiveData observed in createObserver.
                            when (mineStatus) {

                                "1" -> {
                                    requestJiangHuViewModel.saveGuildIntro(
                                        mineStatusList?.get(1)!!, mViewModel.sectInfo.value
                                    )
                                }

                                "0" -> {
                                    requestJiangHuViewModel.saveGuildRules(
                                        mineStatusList?.get(1)!!, mViewModel.sectInfo.value
                                    )
                                }
                            }
                        }
                    }
                }
                true
            }
        }

        // The counter shows the current length against the fixed 200 limit, so 12 typed characters
        // display "12/200".
        requireView().findViewById<EditText>(R.id.edit_sect_info).afterTextChange {
            mViewModel.sectNum.value = it.length.toString() + "/200"
        }
    }

    override fun lazyLoadData() {

        // This seeds the value the save action checks and sends, starting from the third argument
        // element.
        mViewModel.sectInfo.value = mineStatusList?.get(2)!!

    }

    override fun createObserver() {

        // On success the server message is shown, the screen closes and "1" is posted so observers
        // of isUpdataTopTopic can refresh. On failure only the error is shown, so the user stays
        // here and can retry.
        requestJiangHuViewModel.saveGuildRulesResult.observe(viewLifecycleOwner, Observer { resultState ->

            parseState(resultState,
                {
                    showMessage(it.msg)
                    nav().navigateUp()
                    eventViewModel.isUpdataTopTopic.postValue("1")
                },
                { showMessage(it.errorMsg) })
        })


        requestJiangHuViewModel.saveGuildIntroResult.observe(viewLifecycleOwner, Observer { resultState ->

            parseState(resultState,
                {
                    showMessage(it.msg)
                    nav().navigateUp()
                    eventViewModel.isUpdataTopTopic.postValue("1")

                },
                { showMessage(it.errorMsg) })
        })
    }
}
