// Stand-in for PersistentCookieJar: an OkHttp CookieJar backed by a memory cache and a persistor.
package com.franmontiel.persistentcookiejar

import com.franmontiel.persistentcookiejar.cache.CookieCache
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Starts with the persisted cookies. Every cookie a response sets goes into the cache; those with an
 * expiry are also persisted, so they outlive the process, while session cookies stay in memory.
 * Expired cookies are dropped from both when a request is built.
 */
class PersistentCookieJar(
    private val cache: CookieCache,
    private val persistor: CookiePersistor
) : CookieJar {

    init {
        cache.addAll(persistor.loadAll())
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.addAll(cookies)
        persistor.saveAll(cookies.filter { it.persistent() })
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val expired = ArrayList<Cookie>()
        val matching = ArrayList<Cookie>()
        val it = cache.iterator()
        while (it.hasNext()) {
            val cookie = it.next()
            if (cookie.expiresAt() < now) {
                expired.add(cookie)
                it.remove()
            } else if (cookie.matches(url)) {
                matching.add(cookie)
            }
        }
        persistor.removeAll(expired)
        return matching
    }

    /** Forgets every cookie, in memory and in storage. */
    @Synchronized
    fun clear() {
        cache.clear()
        persistor.clear()
    }
}
