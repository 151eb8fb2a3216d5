/*
 * Two static helpers. One turns a numeric command into a media key press sent through
 * AudioManager. The other checks a base64 RSA signature over purchase data using SHA1withRSA.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class BaseComponent {
    /**
     * Sends a media key press to the audio system: 1 next, 2 play/pause, 3 previous.
     */
    public static void sendMediaCommand(Context context, int command) {
        int keyCode;
        // Any command other than 1 or 2, including 0 and negative values, maps to previous.
        switch (command) {
            case 1:
                keyCode = KeyEvent.KEYCODE_MEDIA_NEXT;
                break;
            case 2:
                keyCode = KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
                break;
            default:
                keyCode = KeyEvent.KEYCODE_MEDIA_PREVIOUS;
                break;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A down event followed by an up event makes one complete key press for the player that
        // receives it.
        audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /**
     * Checks a purchase's signed data against the app's base64 RSA public key.
     */
    public static boolean verifySignature(String productId, String base64PublicKey, String signedData,
                                          String signature) throws GeneralSecurityException {
        // A null or empty key, data or signature returns false instead of throwing.
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        // The key must be base64 of an X.509 SubjectPublicKeyInfo. Malformed base64 or a bad key
        // spec throws, and the caller must handle it.
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(publicKey);
        verifier.update(signedData.getBytes());
        // Returns false when the signature does not match the data.
        return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
    }
}
