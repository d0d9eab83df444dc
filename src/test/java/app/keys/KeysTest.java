package app.keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.zenlavio.console.secKeys.AesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeysTest {

    @After
    public void forgetThisApplication() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    @Test
    public void serverUrlAndCredentialKeyComeFromTheNativeSettings() throws Exception {
        // the Retrofit base url is the server this machine points at: the server stand-in once
        // started (ApiKeys reads it once, for every later test of this run too)
        consoleserver.ConsoleServer.start();
        assertEquals(System.getProperty("console.baseUrl", "http://127.0.0.1:8181/"), ApiKeys.token);
        // a stored credential is encrypted with the primary key and read back with it
        String stored = AesUtil.encrypt(SecretKeys.primaryKey, "token-123");
        assertNotEquals("token-123", stored);
        assertEquals("token-123", AesUtil.decrypt(SecretKeys.primaryKey, stored));
    }
}
