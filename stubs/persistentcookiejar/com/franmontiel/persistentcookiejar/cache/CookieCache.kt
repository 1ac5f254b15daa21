// Stand-in for PersistentCookieJar's CookieCache: the in-memory side of the cookie jar.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

/**
 * Cookies held in memory; a cookie with the same name, domain, path, secure and host-only flags
 * replaces the one already held.
 */
interface CookieCache : MutableIterable<Cookie> {
    fun addAll(cookies: Collection<Cookie>)

    fun clear()
}
