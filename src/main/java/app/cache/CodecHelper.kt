/*
 * Routes callbacks by the kind fixed at construction. The diagnostic and result callbacks log
 * profile-installer codes under the tag ProfileInstaller unless kind is 12, and b() returns a JCA
 * engine whose class depends on kind. The companion object holds helpers that use no instance
 * state: Base64 and hex decoding and UTF-8 encoding into O1.o byte strings, building O1.E_2 values
 * from strings, and creating V.k_2 entries with a fresh id.
 */
package app.cache

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.sport.SportType
import com.google.gson.GsonBuilder
import java.io.File
import java.io.Serializable
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Provider
import java.util.Locale
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac

/**
 * 按 kind 分派的诊断回调与加密引擎获取，以及字节串、路径和运动类型的工具方法
 */
class CodecHelper(val kind: Int) : X.e_2, l1.h_2, S.b_2, f1.k_2 {

    constructor() : this(0) {
        GsonBuilder().disableHtmlEscaping().create()
    }

    private fun ignoreDiagnostic() {}

    private fun ignoreResult(code: Int, data: Serializable?) {}

    /**
     * Maps result code i to its name; code 9 and any unknown value give an empty message. Codes 6,
     * 7 and 8 log at error level with serializable as the throwable, so for them it must be a
     * Throwable or null, or the cast throws ClassCastException.
     */
    override fun a(i: Int, serializable: Serializable?) {
        when (kind) {
            12 -> {}
            else -> {
                val str: String = when (i) {
                    1 -> "RESULT_INSTALL_SUCCESS"
                    2 -> "RESULT_ALREADY_INSTALLED"
                    3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                    4 -> "RESULT_NOT_WRITABLE"
                    5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    7 -> "RESULT_IO_EXCEPTION"
                    8 -> "RESULT_PARSE_EXCEPTION"
                    10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    else -> ""
                }
                if (i == 6 || i == 7 || i == 8) {
                    Log.e("ProfileInstaller", str, serializable as Throwable?)
                } else {
                    Log.d("ProfileInstaller", str)
                }
            }
        }
    }

    /**
     * Kinds 24 to 28 pick Cipher, KeyAgreement, KeyFactory, KeyPairGenerator and Mac in turn, and
     * every other kind falls back to MessageDigest. A null provider uses the default provider
     * search, and an unsupported algorithm makes getInstance throw.
     */
    override fun b(algorithm: String, provider: Provider?): Any {
        return when (kind) {
            24 -> if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
            25 -> if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)
            26 -> if (provider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(algorithm, provider)
            27 -> if (provider == null) KeyPairGenerator.getInstance(algorithm) else KeyPairGenerator.getInstance(algorithm, provider)
            28 -> if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
            else -> if (provider == null) MessageDigest.getInstance(algorithm) else MessageDigest.getInstance(algorithm, provider)
        }
    }

    override fun c() {
        when (kind) {
            12 -> {}
            else -> Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }
    }

    companion object {
        @JvmField
        var instance: CodecHelper? = null

        @JvmStatic
        fun isNotClassFile(path: O1.E_2): Boolean {
            // The check ignores case, so a b() ending in "Foo.CLASS" also returns false.
            return !path.b().endsWith(".class", ignoreCase = true)
        }

        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: V.B,
            arguments: Bundle?,
            hostLifecycleState: androidx.lifecycle.o,
            viewModel: V.u_2?
        ): V.k_2 {
            // Each call draws a new random UUID, so two entries built from the same arguments
            // still get different ids.
            val id: String = UUID.randomUUID().toString()
            return V.k_2(context, destination, arguments, hostLifecycleState, viewModel, id, null)
        }

        // 解码标准或 URL 安全字母表的 Base64，输入非法时返回 null
        @JvmStatic
        fun decodeBase64Url(str: String): O1.o? {
            // Padding and whitespace are cut only from the end; whitespace inside the input is
            // skipped by the loop below.
            var length: Int = str.length
            while (length > 0) {
                val last: Char = str[length - 1]
                if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                    break
                }
                length--
            }
            // The capacity counts every remaining character as data, so length 3 gives 2 bytes.
            // Inner whitespace makes it too large, and the copy at the end trims it.
            var out = ByteArray((length * 6L / 8L).toInt())
            var outPos = 0
            var charCount = 0
            var word = 0
            var pos = 0
            while (pos < length) {
                var code: Int = str[pos].code
                // Letters and digits map by ASCII offset: 'A' (65) goes to 0, 'a' (97) minus 71
                // goes to 26, and '0' (48) plus 4 goes to 52. '+' and '-' both give 62, and '/'
                // and '_' both give 63.
                if (code in 65..90) {
                    code -= 65
                } else if (code in 97..122) {
                    code -= 71
                } else if (code in 48..57) {
                    code += 4
                } else if (code == 43 || code == 45) {
                    code = 62
                } else if (code == 47 || code == 95) {
                    code = 63
                } else if (code == 10 || code == 13 || code == 32 || code == 9) {
                    pos++
                    continue
                } else {
                    return null
                }
                // word keeps growing past 24 bits, but each write truncates to a byte, so only its
                // low 24 bits matter.
                word = code or (word shl 6)
                charCount++
                if (charCount % 4 == 0) {
                    out[outPos++] = (word shr 16).toByte()
                    out[outPos++] = (word shr 8).toByte()
                    out[outPos++] = word.toByte()
                }
                pos++
            }
            when (charCount % 4) {
                // One leftover character holds only 6 bits, too few for a byte, so the input is
                // rejected.
                1 -> return null
                2 -> {
                    // Two leftover characters give 12 bits, and shifting left 12 then right 16
                    // keeps their top 8. For example, "TQ" gives word 1232 and the byte 77.
                    out[outPos++] = (word shl 12 shr 16).toByte()
                }
                3 -> {
                    // Three leftover characters give 18 bits, padded by 6 into a 24-bit group
                    // whose top two bytes are written. For example, "TWE" gives word 79236,
                    // shifted 5071104, and bytes 77 and 97.
                    val shifted: Int = word shl 6
                    out[outPos++] = (shifted shr 16).toByte()
                    out[outPos++] = (shifted shr 8).toByte()
                }
            }
            if (outPos != out.size) {
                out = out.copyOf(outPos)
            }
            return O1.o(out)
        }

        @JvmStatic
        fun decodeHex(str: String): O1.o {
            // An odd length cannot pair into bytes, so it throws before any decoding.
            if (str.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $str")
            }
            val bytes = ByteArray(str.length / 2)
            for (i in bytes.indices) {
                val pos: Int = i * 2
                // The value P1.b_2.a gives for the first character of each pair becomes the high 4
                // bits, and the second character's value is added below it.
                val high: Int = P1.b_2.a(str[pos]) shl 4
                bytes[i] = (P1.b_2.a(str[pos + 1]) + high).toByte()
            }
            return O1.o(bytes)
        }

        @JvmStatic
        fun encodeUtf8(str: String): O1.o {
            val bytes: ByteArray = str.toByteArray(Charsets.UTF_8)
            val byteString = O1.o(bytes)
            // The source string is kept in d next to its UTF-8 bytes.
            byteString.d = str
            return byteString
        }

        @JvmStatic
        fun sourceFromString(str: String, flag: Boolean): O1.E_2 {
            val buffer = O1.l_2()
            buffer.l0(str)
            return P1.c_2.d(buffer, flag)
        }

        @JvmStatic
        fun sourceFromFile(file: File): O1.E_2 {
            // Only the path text from File.toString() is passed on, with flag false; the file
            // itself is not opened here.
            return sourceFromString(file.toString(), false)
        }

        @JvmStatic
        fun byteStringOf(bytes: ByteArray): O1.o {
            val length: Int = bytes.size
            O1.b_2.e(bytes.size, 0, length)
            // copyOfRange makes a new array, so later writes to bytes do not reach the returned
            // value.
            return O1.o(bytes.copyOfRange(0, length))
        }
    }
}
