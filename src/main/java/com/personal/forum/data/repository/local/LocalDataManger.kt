/*
 * A process-wide lazy singleton for locally cached data; getHistoryData passes the type key
 * straight to CacheUtil's search-history lookup and returns that list.
 */
package com.personal.forum.data.repository.local

import com.personal.forum.app.utils.CacheUtil

class LocalDataManger {

    companion object {
        val instance: LocalDataManger by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LocalDataManger()
        }
    }


    /**
     *  获取搜索历史记录
     * */
    fun getHistoryData(type: String): ArrayList<String> {
        return CacheUtil.getSearchHistoryData(type)
    }

}
