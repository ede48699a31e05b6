/*
 * Checks that Encryptor's encryptHard and decryptHard round-trip a string, both with the
 * device-derived key and with an explicit key string, and that a different key does not return the
 * original text.
 */
package os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.security.GeneralSecurityException;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EncryptorTest {

    @Test
    public void deviceKeyedEncryptorRoundTripsAndHidesTheText() {
        // This constructor takes its key from the device metadata helper.
        Encryptor encryptor = new Encryptor(new DeviceMetadataHelper(RuntimeEnvironment.getApplication()));
        String plain = "{\"user\":\"u-1\",\"pin\":\"1234\"}";
        // The sealed text must differ from the plain text yet decrypt back to it.
        String sealed = encryptor.encryptHard(plain);

        assertNotEquals(plain, sealed);
        assertEquals(plain, encryptor.decryptHard(sealed));
    }

    @Test
    public void sameKeyOpensOnAnotherInstanceOtherKeyDoesNot() {
        // Two instances built from the same key string must interoperate.
        String sealed = new Encryptor("transfer").encryptHard("userid-42");
        assertEquals("userid-42", new Encryptor("transfer").decryptHard(sealed));
        // A wrong key may either decrypt to other text or throw; both pass, but a throw must be a
        // GeneralSecurityException.
        try {
            assertNotEquals("userid-42", new Encryptor("other").decryptHard(sealed));
        } catch (Exception e) {
            // wrong key: mostly the padding check fails
            assertTrue(e.toString(), e instanceof GeneralSecurityException);
        }
    }
}
