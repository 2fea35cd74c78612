/*
 * Checks StorageKeysExt.joinKey, which joins a prefix and a name into a storage key and throws
 * InvalidParameterException when the name is empty or the prefix is null.
 */
package com.bribeza.cache.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import java.security.InvalidParameterException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageKeysExtTest {

    @Test
    public void joinKeyBuildsPrefixedKeysAndRefusesEmptyParts() {
        // The caller passes only the bare name, and the result carries the full sp_key_app_
        // prefix.
        assertEquals("sp_key_app_theme", StorageKeysExt.joinKey(StorageKeysExt.APP_PREFIX, "theme"));
        assertThrows(InvalidParameterException.class, () -> StorageKeysExt.joinKey(StorageKeysExt.APP_PREFIX, ""));
        assertThrows(InvalidParameterException.class, () -> StorageKeysExt.joinKey(null, "theme"));
    }
}
