/*
 * AES/CBC encryption with a process-wide singleton whose Base64 key is chosen per product through
 * setKeyType. Each encryption draws a fresh random 16-byte IV and appends it after the ciphertext
 * before Base64-encoding. Decryption splits off those last 16 bytes as the IV, so output from
 * either encrypt variant can be decrypted as long as the same key is still set.
 */
package com.valsanix.lib_utils.util

import android.util.Base64
import com.google.gson.Gson
import com.valsanix.lib_log.HiLog
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class EncryptionManager private constructor() {

     /**
      * Read on every encrypt and decrypt call, so changing it through setKeyType affects all later
      * calls from every caller of the shared instance.
      */
     private var key: String = AESEncrypt.getAesKeyByProduct("")
    private val ivLength = 16
    private val cipherMode = "AES/CBC/PKCS7Padding"

    /**
     * Holds the single instance, built when Helper is first used; the companion getInstance simply
     * delegates here.
     */
    object Helper {
        private val instance = EncryptionManager()
        fun getInstance(): EncryptionManager = instance
    }

    companion object {
        fun getInstance(): EncryptionManager {
            return Helper.getInstance()
        }
    }

    private fun createKey(key: String): SecretKeySpec {
        val dKey =
            Base64.decode(key, Base64.NO_WRAP)
        return SecretKeySpec(dKey, "AES")
    }

    private fun createIV(iv: String): IvParameterSpec {
        return IvParameterSpec(Base64.decode(iv, Base64.NO_WRAP))
    }

    private fun createIV(iv: ByteArray): IvParameterSpec {
        return IvParameterSpec(iv)
    }

    /**
     * 生成16位的随机iv
     */
    private fun createRandomIv(): ByteArray {
        val r: SecureRandom = SecureRandom.getInstance("SHA1PRNG")
        val randomBytes = ByteArray(ivLength)
        r.nextBytes(randomBytes)
        return randomBytes
    }

    /**
     * 用于设置加密产品
     */
    fun setKeyType(type: String){
        // Output made under the previous key can no longer be decrypted after this call.
        key = AESEncrypt.getAesKeyByProduct(type)
    }

    /**
     * @return base64
     */
    fun encrypt(any: Any?): String {
        try {
            val jsonStr = Gson().toJson(any)
            return encrypt(jsonStr)
        } catch (e: Throwable) {
            HiLog.logWarn(e.message)
        }
        return ""
    }

    /**
     * @return base64
     */
    fun encrypt(input: String): String {
        val byteIv = createRandomIv()
        if (byteIv == null || byteIv.size < ivLength) {
            HiLog.logWarnNew("生成iv失败")
            return ""
        }
        val cipher = Cipher.getInstance(cipherMode)
        cipher.init(Cipher.ENCRYPT_MODE, createKey(key), createIV(byteIv))
        val encrypt: ByteArray = cipher.doFinal(input.toByteArray(Charsets.UTF_8))

        // 合并
        val encryptAndIv = ByteArray(encrypt.size + ivLength)
        System.arraycopy(encrypt, 0, encryptAndIv, 0, encrypt.size)
        System.arraycopy(byteIv, 0, encryptAndIv, encrypt.size, ivLength)

        // Base64.DEFAULT inserts line breaks into long output, unlike encryptNoWrap.
        return Base64.encode(encryptAndIv, Base64.DEFAULT).toString(Charsets.UTF_8)
    }

    /**
     * Returns null instead of throwing when the Base64, padding or key does not fit, logging the
     * input.
     */
    fun decryptListStr(input: String): String? {
        return try {
            decryptInner(input)
        }catch (t: Throwable){
            HiLog.logWarn("$input")
            null
        }
    }

    fun decryptInner(base64Str: String): String {
        // Base64.DEFAULT decoding accepts text from both encrypt and encryptNoWrap.
        val byteAll = Base64.decode(base64Str.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        // Input shorter than one IV returns an empty string rather than failing.
        if(byteAll == null || byteAll.size < ivLength) return ""
        // 拆分
        val enBtye = ByteArray(byteAll.size - ivLength)
        val invtye = ByteArray(ivLength)
        System.arraycopy(byteAll, 0, enBtye, 0, enBtye.size)
        System.arraycopy(byteAll, enBtye.size, invtye, 0, ivLength)

        val cipher = Cipher.getInstance(cipherMode)
        cipher.init(Cipher.DECRYPT_MODE, createKey(key), createIV(invtye))
        // Throws when the padding check fails, for example with the wrong key.
        val ans: ByteArray = cipher.doFinal(enBtye)
        return ans.toString(Charsets.UTF_8)
    }

    fun encryptNoWrap(input: String): String{
        val byteIv = createRandomIv()
        if (byteIv == null || byteIv.size < ivLength) {
            HiLog.logWarnNew("生成iv失败")
            return ""
        }
        val cipher = Cipher.getInstance(cipherMode)
        cipher.init(Cipher.ENCRYPT_MODE, createKey(key), createIV(byteIv))
        val encrypt: ByteArray = cipher.doFinal(input.toByteArray(Charsets.UTF_8))

        // 合并
        val encryptAndIv = ByteArray(encrypt.size + ivLength)
        System.arraycopy(encrypt, 0, encryptAndIv, 0, encrypt.size)
        System.arraycopy(byteIv, 0, encryptAndIv, encrypt.size, ivLength)

        // Same layout as encrypt, but NO_WRAP keeps the Base64 on a single line.
        return Base64.encode(encryptAndIv, Base64.NO_WRAP).toString(Charsets.UTF_8)
    }
}
