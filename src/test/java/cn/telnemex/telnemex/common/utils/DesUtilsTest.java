/*
 * Checks DesUtils' payload cipher both ways: a round trip returns the original text, and input it
 * did not produce is refused with an exception rather than decoded into something else.
 */
package cn.telnemex.telnemex.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import java.security.GeneralSecurityException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet/billing payload cipher (job 118). */
@RunWith(RobolectricTestRunner.class)
public class DesUtilsTest {
    @Test
    public void encryptThenDecryptGivesTheTextBack() throws Exception {
        String json = "{\"coin\":120,\"name\":\"礼物\"}";
        String cipher = DesUtils.encrypt(json);
        // The cipher text must differ from the input, so encrypt is not a pass-through.
        assertNotEquals(json, cipher);
        assertEquals(json, DesUtils.decrypt(cipher));
    }

    @Test
    public void decryptingTextThatIsNotItsCipherTextFails() throws Exception {
        try {
            // Valid Base64 that encrypt did not produce must throw GeneralSecurityException
            // instead of returning garbage text.
            DesUtils.decrypt("bm90IGEgY2lwaGVyIHRleHQ=");
            fail("plain Base64 text must not decrypt");
        } catch (GeneralSecurityException expected) {
            // the cipher refuses the block size or the padding
        }
    }
}
