package com.personal.forum.app.utils

import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.personal.forum.data.model.bean.UserInfo

/**
 * Values kept across launches in SharedPreferences: the first-start flag, the logged-in user (as
 * Gson JSON) and the search history per search type.
 */
object CacheUtil {
    private const val SP_NAME = "forum_cache"
    private const val KEY_FIRST = "first"
    private const val KEY_USER = "user"
    private const val KEY_HISTORY = "history_"

    private val gson = Gson()

    private val sp: SPUtils
        get() = SPUtils.getInstance(SP_NAME)

    /**
     * True until setFirst(false) is called, i.e. on the first start.
     */
    fun isFirst(): Boolean = sp.getBoolean(KEY_FIRST, true)

    fun setFirst(first: Boolean) {
        sp.put(KEY_FIRST, first)
    }

    /**
     * The stored user, or null when nobody is logged in.
     */
    fun getUser(): UserInfo? {
        // A missing key and a stored empty string both mean nobody is logged in.
        val json = sp.getString(KEY_USER, "")
        // Malformed stored JSON makes Gson throw here; it is not caught.
        return if (json.isNullOrEmpty()) null else gson.fromJson(json, UserInfo::class.java)
    }

    /**
     * Stores the user; null clears it, which logs the user out.
     */
    fun setUser(user: UserInfo?) {
        if (user == null) {
            sp.remove(KEY_USER)
        } else {
            sp.put(KEY_USER, gson.toJson(user))
        }
    }

    /**
     * Logged in means a stored user with a non-empty token.
     */
    fun isLogin(): Boolean = !getUser()?.memberToken.isNullOrEmpty()

    /**
     * Session token of the stored user, "" when logged out. Readable both as CacheUtil.token and
     * CacheUtil.getToken().
     */
    val token: String
        @JvmName("token") get() = getUser()?.memberToken ?: ""

    fun getToken(): String = token

    /**
     * Member code of the stored user, "" when logged out. Readable both as CacheUtil.memberCode
     * and CacheUtil.getMemberCode().
     */
    val memberCode: String
        @JvmName("memberCode") get() = getUser()?.memberCode ?: ""

    fun getMemberCode(): String = memberCode

    /**
     * Search history for one search type, most recent first; empty when none is stored.
     */
    fun getSearchHistoryData(type: String): ArrayList<String> {
        // One key per type, e.g. type "topic" is stored under "history_topic".
        val json = sp.getString(KEY_HISTORY + type, "")
        if (json.isNullOrEmpty()) return arrayListOf()
        // Gson returns null for the JSON text "null", so that also yields an empty list.
        return gson.fromJson(json, object : TypeToken<ArrayList<String>>() {}.type) ?: arrayListOf()
    }

    /**
     * Stores the search history of one type; json is the list as a JSON array of strings.
     */
    fun setSearchHistoryData(type: String, json: String) {
        // Stored as given and not validated; malformed JSON makes the next getSearchHistoryData
        // throw.
        sp.put(KEY_HISTORY + type, json)
    }
}
