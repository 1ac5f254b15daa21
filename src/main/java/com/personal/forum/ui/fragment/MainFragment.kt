/*
 * Hosts the four main tabs in a ViewPager2 and switches between them from a bottom navigation bar.
 * The child fragments are built once and kept in a list, and the list order sets the page indices
 * 0 to 3 that the item listener passes to the pager. On each selection, every icon is first reset
 * to its plain drawable, then the chosen tab gets its highlighted drawable and the pager moves to
 * it. For the three tabs other than home, a logged-out user is sent to the login screen instead,
 * and the item is not selected. Opening the message or mine tab also posts a refresh signal
 * through eventViewModel.
 */
package com.personal.forum.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.personal.core.ext.nav
import com.personal.forum.R
import com.personal.forum.app.base.BaseFragment
import com.personal.forum.app.ext.init
import com.personal.forum.app.utils.CacheUtil
import com.personal.forum.app.utils.SettingUtil
import com.personal.forum.databinding.FragmentMainBinding
import com.personal.forum.ui.fragment.home.HomeFragment
import com.personal.forum.ui.fragment.jianghu.JiangHuFragment
import com.personal.forum.ui.fragment.message.MessageFragment
import com.personal.forum.ui.fragment.mine.MineFragment
import com.personal.forum.viewmodel.state.MainViewModel

class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>() {


    /**
     * The order is home 0, jianghu 1, message 2, mine 3, and the hard-coded setCurrentItem indices
     * in the listener depend on it.
     */
    var fragments = ArrayList<Fragment>()


    private val homeFragment: HomeFragment by lazy { HomeFragment() }
    private val jiangHuFragment: JiangHuFragment by lazy { JiangHuFragment() }
    private val message: MessageFragment by lazy { MessageFragment() }
    private val mine: MineFragment by lazy { MineFragment() }

    /**
     * Runs at construction, before initView, so the list is full when the pager receives it.
     * Reading the lazy properties here creates all four fragments at once.
     */
    init {
        fragments.add(homeFragment)
        fragments.add(jiangHuFragment)
        fragments.add(message)
        fragments.add(mine)
    }

    override fun layoutId(): Int = R.layout.fragment_main

    override fun initView(savedInstanceState: Bundle?) {
        //初始化 viewpager2
        val mainViewPager= requireView().findViewById<ViewPager2>(R.id.main_viewpager)
        // An offscreen limit equal to the list size (4) keeps every page alive once created, so
        // switching tabs does not rebuild them.
        mainViewPager.init(this, fragments, false).offscreenPageLimit = fragments.size
        //创建tab
        val mainBottomMenu = requireView().findViewById<BottomNavigationViewEx>(R.id.main_bottom)
        // A null tint list lets the bar show the drawables' own colours, which is needed because
        // selection is shown by swapping to the _ed drawables.
        mainBottomMenu.itemIconTintList = null
        //获取menu
        val homeMenu = mainBottomMenu.menu.findItem(R.id.menu_home)
        val jiangHuMenu = mainBottomMenu.menu.findItem(R.id.menu_jianghu)
        val messageMenu = mainBottomMenu.menu.findItem(R.id.menu_message)
        val mineMenu = mainBottomMenu.menu.findItem(R.id.menu_mine)
        //设置默认图标
        homeMenu.setIcon(R.drawable.menu_home_ed)

        mainBottomMenu.enableAnimation(false)
        mainBottomMenu.enableShiftingMode(false)
        mainBottomMenu.enableItemShiftingMode(false)
        // The text colour is read once from the current shared value, and the observer in
        // createObserver does not reapply it.
        val colorId = shareViewModel.appColor.value

        mainBottomMenu.setItemTextColor(SettingUtil.getColorStateList(colorId))
        mainBottomMenu.setTextSize(12f)
        mainBottomMenu.setOnNavigationItemSelectedListener {
            //重置为默认图标
            homeMenu.setIcon(R.drawable.menu_home)
            jiangHuMenu.setIcon(R.drawable.menu_jianghu)
            messageMenu.setIcon(R.drawable.menu_message)
            mineMenu.setIcon(R.drawable.menu_mine)
            // isActivated is the listener's return value: true selects the tapped item, and the
            // login branches set it to false. For example, a logged-out tap on message opens
            // login, returns false, and leaves the pager where it was.
            mainBottomMenu.isActivated=true
            when (it.itemId) {
                R.id.menu_home -> {
                    homeMenu.setIcon(R.drawable.menu_home_ed)
                    mainViewPager.setCurrentItem(0, false)
                }

                R.id.menu_jianghu -> {
                    //判断是否登录 未登录跳转到登录界面
                    if (CacheUtil.isLogin()) {
                        jiangHuMenu.setIcon(R.drawable.menu_jianghu_ed)
                        mainViewPager.setCurrentItem(1, false)
                    } else {
                        nav()?.navigate(R.id.mainFragment_to_loginFragment)
                        mainBottomMenu.isActivated=false
                    }
                }
                R.id.menu_message -> {
                    //判断是否登录 未登录跳转到登录界面
                    if (CacheUtil.isLogin()) {
                        messageMenu.setIcon(R.drawable.menu_message_ed)
                        mainViewPager.setCurrentItem(2, false)
                        // postValue delivers "1" asynchronously on the main thread, so observers
                        // of isUpdataMsg can reload when the message tab opens.
                        eventViewModel.isUpdataMsg.postValue("1")
                    } else {
                        nav()?.navigate(R.id.mainFragment_to_loginFragment)
                        mainBottomMenu.isActivated=false
                    }

                }
                R.id.menu_mine -> {
                    //判断是否登录 未登录跳转到登录界面
                    if (CacheUtil.isLogin()) {
                        mineMenu.setIcon(R.drawable.menu_mine_ed)
                        mainViewPager.setCurrentItem(3, false)
                        eventViewModel.isUpdataMineInfo.postValue("1")
                    } else {
                        nav()?.navigate(R.id.mainFragment_to_loginFragment)
                        mainBottomMenu.isActivated=false
                    }
                }
            }

            //未登录时不选中该项
            mainBottomMenu.isActivated
        }
    }

        override fun createObserver() {
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed. Its
        // body is empty, so colour changes never reach the bottom bar.
        getShareViewModel().appColor.observe(viewLifecycleOwner){

        }

    }

    override fun lazyLoadData() {
    }

    private fun resetToDefaultIcon() {
    }
}
