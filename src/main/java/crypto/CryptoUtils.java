/*
 * Encrypts and decrypts API text with AES in CBC mode and PKCS5 padding, using Base64 without line
 * breaks as the text form. The key and IV come from string resources read through
 * App.getContext(). getHash derives an identifier of the key with EncryptUtils, so decrypt can
 * refuse data tagged with a different key. encrypt takes its key and IV as arguments, while
 * decrypt always uses the resource key and IV.
 */
package crypto;

import android.util.Base64;

import dlan.tools.project.App;
import dlan.tools.project.R;
import dlan.tools.project.common.utils.EncryptUtils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口加解密：AES/CBC/PKCS5Padding，密文为 Base64；hash 是密钥的 MD5，标明所用的密钥
 */
public class CryptoUtils {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * The UTF-8 bytes of the resource text form the key, so that text must encode to 16, 24 or 32
     * bytes for AES.
     */
    public static byte[] getKey() {
        return App.getContext().getString(R.string.api_aes_key).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * CBC requires an IV of exactly 16 bytes, so the resource text must encode to that length.
     */
    public static byte[] getIv() {
        return App.getContext().getString(R.string.api_aes_iv).getBytes(StandardCharsets.UTF_8);
    }

    public static String getHash() {
        return EncryptUtils.encrypt(App.getContext().getString(R.string.api_aes_key));
    }

    public static String encrypt(String text, byte[] key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Checked crypto failures are rethrown unchecked, so callers of encrypt need no try
            // block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 解密用 hash 所指密钥加密的数据；本应用不认识的密钥直接失败
     */
    public static String decrypt(String data, String hash) throws GeneralSecurityException {
        // The hash check runs before any cipher work; a null hash fails the same way.
        if (!getHash().equals(hash)) {
            throw new GeneralSecurityException("unknown key: " + hash);
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(getKey(), "AES"), new IvParameterSpec(getIv()));
        // Corrupted data or a wrong key usually makes doFinal throw BadPaddingException, which
        // reaches the caller as a GeneralSecurityException.
        return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
