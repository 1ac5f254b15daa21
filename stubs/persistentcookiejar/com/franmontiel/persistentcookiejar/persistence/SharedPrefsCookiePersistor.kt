// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor: keeps cookies in SharedPreferences.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import android.content.SharedPreferences
import okhttp3.Cookie
import org.json.JSONObject

/**
 * One SharedPreferences entry per cookie, keyed by its identity, holding the cookie's fields as a
 * JSON object. Entries that no longer parse are skipped on load.
 */
class SharedPrefsCookiePersistor(context: Context) : CookiePersistor {
    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun loadAll(): List<Cookie> =
        prefs.all.values.mapNotNull { value -> (value as? String)?.let { decode(it) } }

    override fun saveAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        for (cookie in cookies) {
            editor.putString(key(cookie), encode(cookie))
        }
        editor.apply()
    }

    override fun removeAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        for (cookie in cookies) {
            editor.remove(key(cookie))
        }
        editor.apply()
    }

    override fun clear() {
        prefs.edit().clear().apply()
    }

    private fun key(cookie: Cookie): String =
        (if (cookie.secure()) "https" else "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name()

    /**
     * Each cookie is stored as a JSON string, whereas the library stores it Java-serialized and
     * hex-encoded. Values written in one format do not parse in the other, so decode returns null
     * for them and loadAll skips them.
     */
    private fun encode(cookie: Cookie): String = JSONObject()
        .put("name", cookie.name())
        .put("value", cookie.value())
        .put("expiresAt", cookie.expiresAt())
        .put("domain", cookie.domain())
        .put("path", cookie.path())
        .put("secure", cookie.secure())
        .put("httpOnly", cookie.httpOnly())
        .put("hostOnly", cookie.hostOnly())
        .toString()

    private fun decode(text: String): Cookie? = try {
        val json = JSONObject(text)
        val builder = Cookie.Builder()
            .name(json.getString("name"))
            .value(json.getString("value"))
            .expiresAt(json.getLong("expiresAt"))
            .path(json.getString("path"))
        val domain = json.getString("domain")
        if (json.getBoolean("hostOnly")) builder.hostOnlyDomain(domain) else builder.domain(domain)
        if (json.getBoolean("secure")) builder.secure()
        if (json.getBoolean("httpOnly")) builder.httpOnly()
        builder.build()
    } catch (e: Exception) {
        null
    }

    private companion object {
        const val PREFS_NAME = "CookiePersistence"
    }
}
