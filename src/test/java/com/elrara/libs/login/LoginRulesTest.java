/*
 * Checks login rules without any UI: the phone number pattern, the crypto round trip, and how
 * account expiry decides the logged-in state.
 */
package com.elrara.libs.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrara.libs.crypto.CryptoUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    @Test
    public void phonePattern() {
        PhoneLoginApi api = new PhoneLoginApi(RuntimeEnvironment.getApplication());
        // Accepted are 11 digits starting 13 or 18; 12 as a prefix, 10 or 12 digits and an empty
        // string are rejected.
        assertTrue(api.isValidPhone("13000000000"));
        assertTrue(api.isValidPhone("18912345678"));
        assertFalse(api.isValidPhone("12000000000"));
        assertFalse(api.isValidPhone("1380013800"));
        assertFalse(api.isValidPhone("138001380001"));
        assertFalse(api.isValidPhone(""));
    }

    @Test
    public void cryptoRoundTrip() {
        String text = "{\"auth\":\"abc\",\"user_phone_number\":\"13800138000\",\"name\":\"张三\"}";
        // The ciphertext does not contain the phone number in plain text, differs between two
        // calls on the same text, and decrypts back to the input.
        String once = CryptoUtils.encrypt(text);
        assertFalse(once.contains("13800138000"));
        assertNotEquals(once, CryptoUtils.encrypt(text));
        assertEquals(text, CryptoUtils.decrypt(once));
        // Text that encrypt did not produce decrypts to null, not an exception.
        assertNull(CryptoUtils.decrypt("bm90IGEgY2lwaGVy"));
    }

    @Test
    public void accountExpiry() throws JSONException {
        long now = System.currentTimeMillis();
        AccountInfo info = AccountInfo.parse("13800138000",
                new JSONObject("{\"data\":{\"auth\":\"t\",\"authLeftTime\":7200}}"));
        // authLeftTime is in seconds: 7200 gives an expiry of now plus 7,200,000 ms, checked to
        // within one second.
        assertTrue(Math.abs(info.getExpireTime() - (now + 7200 * 1000L)) < 1000);
        // A response with no user id gives an empty id.
        assertEquals("", info.getUserId());

        AccountManager manager = AccountManager.getInstance(RuntimeEnvironment.getApplication());
        // Logged in only with a non-empty token and an expiry after now: 1 ms in the past, or an
        // empty token, gives false.
        manager.setAccount(new AccountInfo("t", now + 1000, "13800138000", "u1"));
        assertTrue(manager.isLoggedIn());
        manager.setAccount(new AccountInfo("t", now - 1, "13800138000", "u1"));
        assertFalse(manager.isLoggedIn());
        manager.setAccount(new AccountInfo("", now + 1000, "13800138000", "u1"));
        assertFalse(manager.isLoggedIn());
    }
}
