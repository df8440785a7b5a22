/*
 * Exercises UserDataStore on a mounted SD card. It saves users to files, lists them newest first
 * with the last one saved as current, and imports legacy .ud JSON files from an older folder only
 * once. It also checks deletion and that nothing is kept when the card is removed.
 */
package com.braveren.android.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Environment;

import com.braveren.android.sdk.TestSupport;
import com.braveren.android.sdk.entity.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class UserDataStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test; the last test then changes the card's state itself.
     */
    @Before
    public void mountSdCard() {
        TestSupport.mountEmptySdCard();
    }

    @Test
    public void savedUsersLoadNewestFirstAndTheLastSavedIsCurrent() throws Exception {
        UserDataStore.saveUserData(new UserData(10001, "player1", "123456", "s1", 100, false));
        // Sets player1's file to 1,000,000 ms after the epoch, so player2's file, saved next, is
        // newer. The user with blank fields is built only to get the same path, so the path
        // depends on the user id alone.
        new File(new UserData(10001, "", "", "", 0, false).getFilePath()).setLastModified(1000000L);
        UserDataStore.saveUserData(new UserData(10002, "player2", "654321", "s2", 200, false));

        ArrayList users = UserDataStore.loadUserList(context);
        assertEquals(2, users.size());
        // Newest first: player2 comes before player1 because of the modification time set above.
        assertEquals("player2", ((UserData) users.get(0)).getUserName());
        // The current user is the one saved last, with its password and session intact.
        UserData current = UserDataStore.getCurrentUser();
        assertEquals(Integer.valueOf(10002), current.getUserId());
        assertEquals("654321", current.getPassword());
        assertEquals("s2", current.getSession());
    }

    @Test
    public void legacyUsersAreImportedOnce() throws Exception {
        // Legacy files sit in this older folder under the card root, and ensurePath creates it
        // before the writes.
        String legacy = UserDataStore.SD_ROOT_DIR + "/examplegames/UserData/";
        FileUtil.ensurePath(legacy, 0);
        // A user file in the legacy JSON shape, whose passport field becomes the user name.
        FileUtil.writeFile(legacy + "old.ud",
                "{\"uid\":7,\"passport\":\"old\",\"password\":\"pw1234\",\"sessionid\":\"x\",\"time\":5}".getBytes());
        // The list is empty once the one user is deleted, so this non-.ud file never becomes a
        // user.
        FileUtil.writeFile(legacy + "notes.txt", "not a user".getBytes());

        assertEquals("old", ((UserData) UserDataStore.loadUserList(context).get(0)).getUserName());
        // After the import, LoginManager says no import is still needed, which keeps the import to
        // one run.
        assertFalse(LoginManager.getInstance().shouldImportOldUserData(context));

        UserDataStore.deleteUserData(UserDataStore.getCurrentUser());
        // Deleting the imported user leaves an empty list, and the legacy file is not read again.
        assertEquals(0, UserDataStore.loadUserList(context).size());
    }

    @Test
    public void withoutSdCardNothingIsKept() {
        // With the card removed, saving quietly keeps nothing: there is no current user and the
        // list is empty.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        UserDataStore.saveUserData(new UserData(1, "a", "b", "c", 0, false));
        assertEquals(null, UserDataStore.getCurrentUser());
        assertEquals(0, UserDataStore.loadUserList(context).size());
    }
}
