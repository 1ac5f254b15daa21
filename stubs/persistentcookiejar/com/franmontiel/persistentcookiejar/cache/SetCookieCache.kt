// Stand-in for PersistentCookieJar's SetCookieCache: a set of cookies keyed by their identity.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

/**
 * Keeps one cookie per identity (name, domain, path, secure, host-only); adding a cookie with the
 * same identity replaces the older one, in insertion order otherwise.
 */
class SetCookieCache : CookieCache {
    /**
     * Iterates in insertion order; the library's hash set has no defined order.
     */
    private val cookies = LinkedHashMap<String, Cookie>()

    override fun addAll(cookies: Collection<Cookie>) {
        for (cookie in cookies) {
            val key = cookie.identity()
            // Remove first so a replaced cookie moves to the end, like a fresh one.
            this.cookies.remove(key)
            this.cookies[key] = cookie
        }
    }

    override fun clear() {
        cookies.clear()
    }

    override fun iterator(): MutableIterator<Cookie> = cookies.values.iterator()

    private fun Cookie.identity(): String =
        "${name()}|${domain()}|${path()}|${secure()}|${hostOnly()}"
}
