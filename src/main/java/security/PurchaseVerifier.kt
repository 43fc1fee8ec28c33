/*
 * Verifies a signed payload with the standard JCA classes. The base64 key is decoded into an X.509
 * RSA public key, the payload's bytes are fed to the verifier, and the decoded signature is
 * checked against them.
 */
package security

import android.text.TextUtils
import android.util.Base64
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks a Play purchase: [signature] must be the RSA SHA1withRSA signature of [signedData] under
 * the app's base64 public key. It fails closed: an empty key, data or signature, or any error,
 * gives false.
 */
object PurchaseVerifier {
    @JvmStatic
    fun verify(base64PublicKey: String?, signedData: String?, signature: String?): Boolean {
        // TextUtils.isEmpty is also true for null, which is why the non-null assertion below
        // cannot fail.
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false
        }
        return try {
            val keyBytes = Base64.decode(base64PublicKey, Base64.DEFAULT)
            val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
            val verifier = Signature.getInstance("SHA1withRSA")
            verifier.initVerify(publicKey)
            verifier.update(signedData!!.toByteArray())
            verifier.verify(Base64.decode(signature, Base64.DEFAULT))
        } catch (e: Exception) {
            false
        }
    }
}
