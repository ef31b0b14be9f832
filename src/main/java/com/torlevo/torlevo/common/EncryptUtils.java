/*
 * Crypto helpers. encrypt turns a string into Base64 AES ciphertext, using the raw bytes of a
 * secret string as the key. verifyToken checks a signed JWT against an RSA public key given as PEM
 * text, and relies on getPemPublicKey to strip the PEM markers, decode the Base64 body and build
 * the key.
 */
package com.torlevo.torlevo.common;

import android.util.Base64;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.Jwts;

import java.security.Key;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {
    private static final String ALGO = "AES";

    /**
     * The key bytes come from secretKey.getBytes() in the platform charset, so their count must be
     * a valid AES key length (16, 24 or 32) or init throws. The Base64.DEFAULT output wraps long
     * lines and ends with a newline.
     */
    public static String encrypt(String Data, String secretKey) throws Exception {
        Key key = generateKey(secretKey.getBytes());
        Cipher c = Cipher.getInstance(ALGO);
        c.init(Cipher.ENCRYPT_MODE, key);
        byte[] encVal = c.doFinal(Data.getBytes());
        String encryptedValue = Base64.encodeToString(encVal,Base64.DEFAULT);
        return encryptedValue;
    }

    private static Key generateKey(byte[] secretKey) throws Exception {
        Key key = new SecretKeySpec(secretKey, ALGO);
        return key;
    }

    /**
     * Get the public key specified a base64-encoded x509-formatted public key string starting with "-----BEGIN PUBLIC KEY-----" and ending with "-----END PUBLIC KEY-----"
     */
    public static RSAPublicKey getPemPublicKey(String publicKey, String format) throws Exception {
        // Only the header together with its following newline, and the footer, are removed before
        // decoding. format names the KeyFactory algorithm; verifyToken passes "RSA".
        byte[] decoded = Base64.decode(publicKey
                        .replace("-----BEGIN PUBLIC KEY-----\n","")
                        .replace("-----END PUBLIC KEY-----",""),
                Base64.DEFAULT);

        X509EncodedKeySpec spec = new X509EncodedKeySpec(decoded);

        return (RSAPublicKey) KeyFactory.getInstance(format).generatePublic(spec);
    }

    /**
     * Returns true only when the token parses and its signature checks out against the key. Any
     * failure, such as an unparsable key, a bad signature or an expired token, is caught and
     * yields false instead of an exception.
     */
    public static boolean verifyToken(String idTokenString, String publicKey, String googleClientId)  {
        try {
            RSAPublicKey rsaPublicKey = getPemPublicKey(publicKey, "RSA");
            Jws<Claims> parsedToken = Jwts.parserBuilder()
                    .setSigningKey(rsaPublicKey).build().parseClaimsJws(idTokenString);

            return parsedToken != null;
        } catch (Exception e) {
            return false;
        }
    }
}
