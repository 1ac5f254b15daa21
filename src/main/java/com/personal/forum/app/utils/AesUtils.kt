package com.personal.forum.app.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Request cipher: every request body is this JSON text, AES-encrypted with the key the server
 * shares, as Base64 on one line (it is pasted unescaped into JSON and into a multipart part).
 */
object AesUtils {
    const val KEY = "pf0rum#k3y!2021a"
    const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

    fun encrypt(content: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The key bytes are the UTF-8 of KEY; AES accepts only 16, 24 or 32 bytes, otherwise init
        // throws.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES"))
        return Base64.encodeToString(cipher.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
