/*
 * Tests, under Robolectric, that ScoreStore and UserStore write their values to files under
 * external storage and read them back once their cached instances are cleared, and that a file
 * holding an Other object gives a default value without running Other's readObject. A second test
 * checks that preparing music again releases the MediaPlayer that SoundManager held before.
 */
package base.widgets.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    /** An object of some other class, as another app may leave in a store's file. */
    static class Other implements Serializable {
        /**
         * Only readObject sets this, so it stays false unless some store deserializes an Other.
         */
        static boolean built;

        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            built = true;
        }
    }

    void write(String path, Object object) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Creates the game folder in case no store has written to this test's storage yet.
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        }
    }

    @Test
    public void storesReadBackTheirOwnFilesAndBuildNoOtherClass() throws IOException {
        // Each test has its own storage, so what an earlier one loaded goes first.
        ScoreStore.instance = null;
        UserStore.instance = null;
        ScoreStore.putScore(SupportTest.class, 12);
        String id = UserStore.getUserId();
        // Clearing the cached instances makes the next calls read from the files instead of
        // memory.
        ScoreStore.instance = null;
        UserStore.instance = null;
        assertEquals(12, ScoreStore.getScore(SupportTest.class), 0);
        assertEquals(id, UserStore.getUserId());

        // Concatenating the Class object puts its toString form, such as "class
        // base.widgets.support.SupportTest", in the path.
        write("YFgame/" + SupportTest.class + "/ScoreData.do", new Other());
        write("YFgame/UserData.do", new Other());
        ScoreStore.instance = null;
        UserStore.instance = null;
        // A file holding the wrong class must read as no score, which is 0.
        assertEquals(0, ScoreStore.getScore(SupportTest.class), 0);
        // The result is ignored; the call only has to read the file, so that reading an Other
        // would set built.
        UserStore.getUserId();
        assertFalse(Other.built);
    }

    @Test
    public void anotherTrackReleasesThePlayerBefore() {
        SoundManager.getInstance(RuntimeEnvironment.getApplication());
        SoundManager.prepareMusic("base/sound/click.wav");
        // Taken from the field now, because the next call replaces it.
        MediaPlayer before = SoundManager.music;
        SoundManager.prepareMusic("base/sound/click.wav");
        // A shadowed MediaPlayer reaches END once release() is called.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
    }
}
