/*
 * Handles row clicks on the MineDescFragment list by picking an action from the fragment's
 * mineStatus string and the clicked position. Each branch reads state owned by the fragment, such
 * as userInfoList, dialog and requestMineViewModel. It then shows a dialog, starts the camera
 * permission check, or navigates with a Bundle of arguments. A mineStatus value that matches no
 * branch leaves the click without effect.
 */
package com.personal.forum.ui.fragment.mine

import android.os.Bundle
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.personal.core.ext.nav
import com.personal.core.ext.util.logi
import com.personal.forum.R
import com.personal.forum.app.ext.jumpByLogin
import com.personal.forum.app.ext.showMessage
import com.personal.forum.data.model.bean.WebBean

// 条目点击监听器
internal class MineDescItemClickListener(
  private val fragment: MineDescFragment
) : ((BaseQuickAdapter<*, *>, View, Int) -> Unit) {
  override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    // The status keys are compared as exact string literals, so the value stored on the fragment
    // must match them character for character.
    when (fragment.mineStatus) {
      "USERINFO_KEY" -> {
        when (position) {
          0 -> fragment.showCameraWithPermissionCheck() // 显示相机权限检查

          1 -> {
            // The nickname screen is reached through jumpByLogin and receives the value at index 1
            // of userInfoList under ACCOUNT_KEY, so that list needs at least two entries.
            fragment.nav().jumpByLogin {
              fragment.nav().navigate(
                R.id.mineDescFragment_to_mineNicknameFragment,
                Bundle().apply {
                  putString(
                    "ACCOUNT_KEY",
                    fragment.userInfoList[1].value
                  )
                }
              )
            }
          }

          2 -> {
            fragment.dialog.show()
          }
        }
      }

      "ABOUT_KEY" -> {
        // Each about row maps to a WebBean of page address and title stored under web_key, and the
        // address is logged first.
        val bundle = Bundle().apply {
          when (position) {
            0 -> {
              "跳转地址：https://www.forum-app.example/fps/appindex/agreement".logi()
              putParcelable("web_key", WebBean("https://www.forum-app.example/fps/appindex/agreement", "用户协议"))
            }

            1 -> {
              "跳转地址：https://www.forum-app.example/fps/appindex/about".logi()
              putParcelable("web_key", WebBean("https://www.forum-app.example/fps/appindex/about", "关于我们"))
            }

            2 -> {
              "跳转地址：https://www.forum-app.example/fps/appindex/privacy".logi()
              putParcelable("web_key", WebBean("https://www.forum-app.example/fps/appindex/privacy", "隐私协议"))
            }
          }
        }
        fragment.nav().navigate(
          R.id.mineDescFragment_to_webFragment,
          bundle
        )
      }

      "ACCOUNT_KEY" -> {
        when (position) {
          0 -> {
            // Opens the bind phone screen with BIND_TYPE set to the string 1.
            fragment.nav().navigate(
              R.id.mineDescFragment_to_bindPhoneFragment,
              Bundle().apply {
                putString("BIND_TYPE", "1")
              }
            )
          }

          2 -> {
            // Cancellation is requested only from the dialog's positive action.
            fragment.showMessage(
              message = "注销账号将无法恢复是否确定？",
              positiveButtonText = "确定",
              positiveAction = {
                fragment.requestMineViewModel.memberCancelApply()
              },
              negativeButtonText = "取消"
            )
          }

          3 -> {
            fragment.showMessage(
              message = "注销账号将无法恢复是否确定？",
              positiveButtonText = "确定",
              positiveAction = {
                fragment.requestMineViewModel.memberCancelApply()
              },
              negativeButtonText = "取消"
            )
          }
        }
      }
    }
  }
}
