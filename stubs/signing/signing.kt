// Stand-in for the crypto library's prefixed public-key verifier: checks a signature over a message.
package signing

import java.security.GeneralSecurityException
import java.security.PublicKey
import java.security.Signature

class SignatureVerifier(
    @JvmField val publicKey: PublicKey,
    @JvmField val algorithm: String,
    @JvmField val prefix: ByteArray,
    @JvmField val key: ByteArray,
) {
    fun finish(signature: ByteArray, message: ByteArray) {
        val verifier = Signature.getInstance(algorithm)
        verifier.initVerify(publicKey)
        verifier.update(message)
        if (!verifier.verify(signature)) throw GeneralSecurityException("Invalid signature")
    }
}
