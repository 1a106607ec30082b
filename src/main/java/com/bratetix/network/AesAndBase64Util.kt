/*
 * Encrypts strings with AES into Base64 text and back, optionally URL-encoded.
 */
package com.bratetix.network

import cn.hutool.core.codec.Base64
import cn.hutool.core.util.URLUtil
import cn.hutool.crypto.symmetric.SymmetricAlgorithm
import cn.hutool.crypto.symmetric.SymmetricCrypto

object AesAndBase64Util {
    private val key = "YOUR_AES_KEY_16B".toByteArray()
    private val aes = SymmetricCrypto(SymmetricAlgorithm.AES, key)
    fun encode(content: String): String {
        // Blank input passes through unchanged, unencrypted.
        if (content.isBlank()) {
            return content;
        }
        return Base64.encode(aes.encrypt(content))
    }

    fun decode(content: String): String {
        // Blank text is returned as is, matching encode.
        if (content.isBlank()) {
            return content;
        }
        return aes.decryptStr(Base64.decode(content))
    }

    /**
     * URL-encoding wraps the Base64 output, whose plus, slash and equals signs are reserved in
     * URLs.
     */
    fun addUrlEncode(content: String): String {
        return URLUtil.encode(encode(content))
    }

    /**
     * Undoes addUrlEncode in reverse order.
     */
    fun addUrlDecode(content: String): String {
        var content = URLUtil.decode(content)
        return decode(content)
    }
}
