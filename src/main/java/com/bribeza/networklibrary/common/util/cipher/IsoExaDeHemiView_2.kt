/*
 * Derives AES keys from byte arrays and uses them for AES/CBC/PKCS5 encryption and decryption. The
 * byte arrays come either from the configs that HttpConfigManager holds under "http_business" and
 * "http_common", or from the caller. TordeRel packs the lowest bit of every four bytes into one
 * hex digit and passes that hex string to TionMilliMicroInterstitial_2.IsoExaDeHemiView; the key
 * getters turn the result into bytes. The public encrypt and decrypt wrappers choose a key source
 * by path name and pass the token as the IV to two private routines that run the cipher. The
 * object also reads raw assets and parses the JSON HttpConfig asset with Gson.
 */
package com.bribeza.networklibrary.common.util.cipher

import ThermoBioPostNormal.TionMilliMicroInterstitial_2

import android.content.Context
import android.text.TextUtils

import androidx.annotation.Keep

import com.google.gson.Gson
import com.bribeza.networklibrary.common.model.HttpConfig
import com.bribeza.networklibrary.common.model.ServerConfig
import com.bribeza.networklibrary.common.util.NeoPrePostTouch_2
import com.bribeza.networklibrary.initializer.config.HttpConfigManager

import java.nio.charset.StandardCharsets

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object IsoExaDeHemiView_2 {

    /**
     * 获取 http_business 密钥的前 16 位
     * 做了 bit 位的还原及加工
     */
    fun IvePhonoAutoPoup(context:Context): String? {
        // Returns the first 16 characters of the restored business key, or null when that key is
        // missing or shorter than 16 characters.
        return EnGeoInterInterstitial(context, "http_business")
    }

    /**
     * 获取 http_common 密钥的前 16 位
     * 做了 bit 位的还原及加工
     */
    fun EthnoTeleExaGlide(context:Context): String? {
        return EnGeoInterInterstitial(context, "http_common")
    }

    /**
     * 还原 http_business 的密钥
     */
    @Keep
    fun DemoCentiSuperMain(context: Context): ByteArray? {
        // Null when the config entry or its bytes are missing, or when TordeRel returns null.
        // Otherwise the restored string is encoded with Kotlin's default UTF-8.
        return TordeRel(context, "http_business")?.toByteArray()
    }

    /**
     * 还原 http_common 的密钥
     */
    fun IousNessDeciPoup(context: Context): ByteArray? {
        return TordeRel(context, "http_common")?.toByteArray()
    }

    /**
     * 从传入的原始数据还原密钥
     */
    fun MilliHyperNative(context: Context, rawByteArray: ByteArray): ByteArray? {
        return TordeRel(context, null, rawByteArray)?.toByteArray()
    }

    /**
     * Returns the bytes field of the config registered under "http_common", or null when no such
     * config exists.
     */
    private fun DeIstPsychoSummary(context: Context): ByteArray? {
        val grand = HttpConfigManager.getConfigs()["http_common"]
        return grand?.bytes
    }

    /**
     * Returns the bytes field of the config registered under "http_business", or null when no such
     * config exists.
     */
    private fun OctoMentUnGrand(context: Context): ByteArray? {
        val grand = HttpConfigManager.getConfigs()["http_business"]
        return grand?.bytes
    }

    /**
     * 生成 16 位随机字母数字串
     */
    fun PhotoInIshMenu(): String {
        return NeoPrePostTouch_2.DemoTransSuperReward(16)
    }

    /**
     * 读取 assets 的文件
     * @param context 运行环境
     * @param assertName assets 路径
     */
    fun NeoTionMonoGrand(context: Context, assertName: String): ByteArray {
        // The buffer is sized from available() when the asset is opened and is filled by one read
        // call. The stream is closed before the buffer is returned.
        val filePublicKey = context.resources.assets.open("$assertName")
        val publicKey = ByteArray(filePublicKey.available())
        filePublicKey.read(publicKey)
        filePublicKey.close()

        return publicKey
    }

    /**
     * 读取 配置文件
     * @param context 运行环境
     * @param assertName assets 路径
     * @return [HttpConfig]
     */
    fun GigaIbleMacroReward(context: Context, assertName: String? = null): HttpConfig {
            // A null assertName falls back to the default config asset. use closes the stream even
            // when reading or parsing throws.
            return context.resources.assets.open(assertName ?: "http_yolo_config.json").use { inputStream ->
            val size = inputStream.available()

            // An empty asset raises IllegalStateException instead of handing empty text to Gson.
            if (size <= 0) {
                throw IllegalStateException("未配置 http_yolo_config.json")
            }
            val buffer = ByteArray(size)

            inputStream.read(buffer)
            val configJsonStr = String(buffer, StandardCharsets.UTF_8)
            // The Gson result, as the last expression of the use block, becomes the return value.
            Gson().fromJson(configJsonStr, HttpConfig::class.java)
            }
    }




    /**
     * 取每个字节的最低位，每 4 位拼成一个十六进制字符，再还原出秘钥
     */
    fun TordeRel(
        context: Context,
        proxyPath: String? = null,
        rawByteArray: ByteArray? = null
    ): String? {
        // A known path uses its stored config bytes and ignores rawByteArray. Any other path,
        // including null, uses rawByteArray. A missing source returns null at once.
        val dex = when (proxyPath) {
            "http_business" -> OctoMentUnGrand(context) ?: return null
            "http_common" -> DeIstPsychoSummary(context) ?: return null
            else -> rawByteArray ?: return null
        }

        val sb = StringBuilder()
        // Trailing bytes that cannot fill a group of four are dropped. For example, 10 bytes give
        // l = 8, so two hex digits are produced.
        val l = dex.size - dex.size % 4
        var i = 0
        while (i < l) {
            var byte8bit = ""
            // Only bit 0 of each byte counts. For example, bytes 0x03, 0x10, 0xFF, 0x2A have low
            // bits 1, 0, 1, 0, which build "1010", parsed as 10 and appended as "a".
            byte8bit += (((dex[i].toInt()) and 1) as Int).toString()
            byte8bit += (((dex[i + 1].toInt()) and 1) as Int).toString()
            byte8bit += (((dex[i + 2].toInt()) and 1) as Int).toString()
            byte8bit += (((dex[i + 3].toInt()) and 1) as Int).toString()
            // Values 0..15 always become exactly one lowercase hex digit, so the built string has
            // l / 4 characters.
            sb.append(Integer.toHexString(Integer.valueOf(byte8bit, 2)))
            i += 4

        }

        return TionMilliMicroInterstitial_2.IsoExaDeHemiView(sb.toString())
    }

    /**
     * 反向求 aes 解密
     * @param context 运行环境
     * @param xRequestToken 初始向量
     * @param encrypted 密文
     * @return String
     */
    fun DemoTransSuperReward(context:Context, xRequestToken:String?, encrypted:ByteArray): String? {
       return IsoExaDeHemiView(context,"http_common", xRequestToken, encrypted)
    }
    /**
     * 反向求 aes 解密
     * @param context 运行环境
     * @param xRequestToken 初始向量
     * @param encrypted 密文
     * @return String
     */
    @Keep
    fun FulIstMacroFrame(context:Context, xRequestToken:String?, encrypted:ByteArray): String? {
       return IsoExaDeHemiView(context,"http_business", xRequestToken, encrypted)
    }
    /**
     * 反向求 aes 解密
     * @param context 运行环境
     * @param xRequestToken 初始向量
     * @param encrypted 密文
     * @param rawByteArray 用于还原密钥的原始数据
     * @return String
     */
    fun NeoPrePostTouch(context:Context, xRequestToken:String?, encrypted:ByteArray, rawByteArray: ByteArray): String? {
       // Passing a null path makes the private routine derive the key from rawByteArray through
       // MilliHyperNative.
       return IsoExaDeHemiView(context,null, xRequestToken, encrypted, rawByteArray)
    }

    /**
     * 反向求 aes 解密
     */
    private fun IsoExaDeHemiView(
        context:Context, proxyPath:String? = null, xRequestToken:String?, encrypted:ByteArray, rawByteArray: ByteArray? = null,): String? {
        // Any exception from key lookup, cipher setup or decryption is printed, and the method
        // then returns null.
        try {
            // 创建密钥实例
            val key = when(proxyPath) {
                "http_business" -> { DemoCentiSuperMain(context) ?: return null }
                "http_common" -> { IousNessDeciPoup(context) ?: return null }
                else -> { rawByteArray?.let { return@let MilliHyperNative(context, it) }?: return null }
            }

            // The token's bytes act as the IV. AES in CBC mode needs a 16-byte IV, and the key
            // must be 16, 24 or 32 bytes; otherwise init throws and control reaches the catch.
            val iv = IvParameterSpec(xRequestToken?.toByteArray())
            val secretKey = SecretKeySpec(key, "AES")

            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv)

            // The decrypted bytes are read as UTF-8, which matches the encoding the encrypt side
            // applies to its plaintext.
            return String(cipher.doFinal(encrypted), StandardCharsets.UTF_8)

        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }



    /**
     * 正向求 aes 加密
     * @param context 运行环境
     * @param xRequestToken 初始向量
     * @param value 明文
     * @param rawByteArray 用于还原密钥的原始数据
     * @return ByteArray
     */
    fun NanoUltraUltraDesign(context:Context, xRequestToken:String?, value:String, rawByteArray: ByteArray): ByteArray? {
        return IstGeoIshNeoSpeical(context,null, xRequestToken, value, rawByteArray)
    }
    /**
     * 正向求 aes 加密
     * @param context 运行环境
     * @param xRequestToken 初始向量
     * @param value 明文
     * @return ByteArray
     */
    @Keep
    fun PostMultiDeView(context:Context, xRequestToken:String?, value:String): ByteArray? {
        return IstGeoIshNeoSpeical(context,"http_business", xRequestToken, value)
    }
    /**
     * 正向求 aes 加密
     * @param context 运行环境
     * @param xRequestToken 初始向量
     * @param value 明文
     * @return ByteArray
     */
    fun TechnoPetaAction(context:Context, xRequestToken:String?, value:String): ByteArray? {
        return IstGeoIshNeoSpeical(context,"http_common", xRequestToken, value)
    }
    /**
     * 正向求 aes 加密
     */
    private fun IstGeoIshNeoSpeical(
        context:Context, proxyPath:String? = null, xRequestToken:String?, value:String, rawByteArray: ByteArray? = null,
    ): ByteArray? {
        // Key selection and error handling mirror the decrypt routine: any exception is printed
        // and null is returned.
        try {
            // 创建密钥实例
            val key = when(proxyPath) {
                "http_business" -> { DemoCentiSuperMain(context) ?: return null }
                "http_common" -> { IousNessDeciPoup(context) ?: return null }
                else -> { rawByteArray?.let { return@let MilliHyperNative(context, it) }?: return null }
            }

            val iv = IvParameterSpec(xRequestToken?.toByteArray())
            val secretKey = SecretKeySpec(key, "AES")

            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv)
            // Kotlin's toByteArray() encodes the plaintext as UTF-8, so the decrypt routine
            // restores the same text.
            return cipher.doFinal(value.toByteArray())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    private fun EnGeoInterInterstitial(context: Context, proxyPath: String): String? {
        // Only the two known path names produce a key; any other name returns null.
        val rpcToken = when (proxyPath) {
            "http_business" -> {
                DemoCentiSuperMain(context) ?: return null
            }

            "http_common" -> {
                IousNessDeciPoup(context) ?: return null
            }

            else -> return null
        }

        // Decodes the restored key bytes as UTF-8 so they can be checked and cut by character
        // count.
        val aesPrivate = String(rpcToken)
        // A 32-character key yields its first 16 characters, while an empty key or one of 15
        // characters yields null.
        return if (!TextUtils.isEmpty(aesPrivate) && aesPrivate.length >= 16) {
            aesPrivate.substring(0, 16)
        } else null
    }
}
