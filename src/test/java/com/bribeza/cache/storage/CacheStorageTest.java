/*
 * Tests the CacheStorage facade: values written through its static methods are read back by a
 * second CacheStorageImpl built over the same app files. Before each test the facade's static
 * instance and delegate are nulled by reflection, and getInstance then binds the facade to the new
 * Application. Values stored with the encrypt flag are inspected in the "cache_storage" shared
 * preferences, where they must not show in clear and must not decrypt under another key. A key
 * built with the base prefix is refused.
 */
package com.bribeza.cache.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CacheStorageTest {

    /**
     * A plain object value whose fields are compared after the round trip.
     */
    public static class Server {
        String name;
        int port;
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /** Each test runs in a new Application; the facade's statics are dropped so it starts on it. */
    public static void resetStorage() throws Exception {
        for (String name : new String[]{"instance", "delegate"}) {
            // getDeclaredField throws NoSuchFieldException if either static is renamed, which
            // fails the setup of every test that calls this.
            java.lang.reflect.Field field = CacheStorage.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Before
    public void setUp() throws Exception {
        resetStorage();
        // Binds the facade to this test's context before its static put and get run.
        CacheStorage.getInstance(context);
    }

    /** A second storage over the same app files, as after a restart of the process. */
    private CacheStorage.Storage restarted() {
        return new CacheStorageImpl(new StorageFactory(context));
    }

    @Test
    public void valuesSurviveRestartAndRemove() {
        Server server = new Server();
        server.name = "de";
        server.port = 443;
        // Keys with the sp_key_ prefix and keys with the file_key_ prefix are both accepted.
        assertTrue(CacheStorage.put("sp_key_app_last_select_server_group", server));
        // The third argument true stores the value encrypted, as the next test checks in the raw
        // preferences.
        assertTrue(CacheStorage.put("file_key_install_info", server, true));
        assertTrue(CacheStorage.put("sp_key_app_user_connect_count", 3));
        assertTrue(CacheStorage.put("file_key_cloud_list", new ArrayList<>(Arrays.asList(server))));
        // An empty string is kept as a value and read back as "", not as missing.
        assertTrue(CacheStorage.put("sp_key_app_selected", ""));

        CacheStorage.Storage again = restarted();
        Server plain = again.get("sp_key_app_last_select_server_group", Server.class);
        Server secret = again.get("file_key_install_info", Server.class);
        // The list is read with the raw List.class, yet list.get(0).port casts the element to
        // Server, so the element type must come back too.
        List<Server> list = again.get("file_key_cloud_list", List.class);
        assertEquals("de", plain.name);
        assertEquals(443, secret.port);
        assertEquals(443, list.get(0).port);
        // An int 3 that was stored comes back as the Long 3 when Long is asked for.
        assertEquals(3L, (long) again.get("sp_key_app_user_connect_count", Long.class));
        assertEquals("", again.get("sp_key_app_selected", String.class));
        // The facade's get reads the stored value too, as the chat's stores do.
        assertEquals(443, CacheStorage.<Server>get("file_key_install_info", Server.class).port);

        assertTrue(CacheStorage.remove("file_key_install_info"));
        assertTrue(CacheStorage.remove("sp_key_app_user_connect_count"));
        assertFalse(restarted().contains("file_key_install_info"));
        // After remove, getInt falls back to its default, here 7.
        assertEquals(7, CacheStorage.getInt("sp_key_app_user_connect_count", 7));
    }

    @Test
    public void encryptedValuesAreNotStoredInClearAndBindToTheirKey() {
        assertTrue(CacheStorage.put("sp_key_auth_user", "token-123", true));
        String raw = context.getSharedPreferences("cache_storage", Context.MODE_PRIVATE).getString("sp_key_auth_user", "");
        // The stored text is not empty and does not contain the plain value.
        assertTrue(!raw.isEmpty() && !raw.contains("token-123"));
        assertEquals("token-123", restarted().get("sp_key_auth_user", String.class));

        // The same text moved under another key does not decrypt.
        context.getSharedPreferences("cache_storage", Context.MODE_PRIVATE).edit().putString("sp_key_other", raw).commit();
        // A failed decryption under the wrong key yields null instead of throwing.
        assertNull(restarted().get("sp_key_other", String.class));
    }

    @Test
    public void keysWithoutPrefixAreRefused() {
        // withBasePrefix("x") yields "base_storage_x", which put refuses with
        // IllegalArgumentException; the next line checks nothing was written.
        assertThrows(IllegalArgumentException.class, () -> CacheStorage.put(StorageKeys.withBasePrefix("x"), 1));
        assertNull(restarted().get("base_storage_x", Integer.class));
    }
}
