package os

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

/**
 * AES-256 (CBC, PKCS5 padding) over text. The key is the SHA-256 of the key text the caller
 * gives; the injected form uses this device's id, so what it encrypts opens only here. Each
 * encryption draws a fresh IV and puts it before the cipher text; the whole is Base64 without
 * line breaks, so it can travel in QR codes and "~"-separated payloads.
 */
class Encryptor(key: String) {

    @Inject
    constructor(deviceMetadataHelper: DeviceMetadataHelper) : this(deviceMetadataHelper.GetDeviceId())

    private val secretKey = SecretKeySpec(
        MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)), "AES"
    )

    fun encryptHard(plainText: String): String {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv))
        val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
    }

    /** Throws GeneralSecurityException for text made with another key, IllegalArgumentException for text that is not Base64. */
    fun decryptHard(cipherText: String): String {
        val bytes = Base64.decode(cipherText, Base64.NO_WRAP)
        if (bytes.size <= IV_SIZE) throw javax.crypto.IllegalBlockSizeException("cipher text too short")
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(bytes, 0, IV_SIZE))
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
    }

    companion object {
        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        private const val IV_SIZE = 16
    }
}
