package com.personal.forum.ui.fragment.home

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.personal.core.ext.nav
import com.personal.core.ext.util.logi
import com.personal.forum.R
import com.personal.forum.app.utils.CacheUtil
import com.personal.forum.data.model.bean.ItemResponse
import com.personal.forum.data.model.bean.WebBean

/**
 * Row tap in the hot list: opens the topic's detail page, with the member token in the URL.
 */
class HotspotItemClickListener(private val fragment: HotspotListFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast holds only when this listener is set on an adapter whose rows are ItemResponse.
        val item = adapter.data[position] as ItemResponse
        val url =
            "https://www.forum-web.example/web/antiques.html#/?topicCode=${item.topicCode}&memberToken=${CacheUtil.getToken()}&memberCode=${CacheUtil.getMemberCode()}"
        // the member token is kept out of the log
        "跳转地址：${url.substringBefore("&memberToken=")}".logi()
        val bundle = Bundle()
        // The web screen gets the URL and the title under "web_key", the same key MessageFragment
        // uses.
        bundle.putParcelable("web_key", WebBean(url, "详情", true))
        fragment.nav().navigate(R.id.mainFragment_to_webFragment, bundle)
    }
}
