/*
 * Gives the device a lasting random user id, stored as a serialized UserStore under external
 * storage. It is loaded once into a static singleton on the first getUserId call. A missing file
 * gets a new id that is saved first and then read back. An unreadable file is replaced by a new id
 * that is saved right away.
 */
package base.widgets.support;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.UUID;

public class UserStore implements Serializable {

    static UserStore instance;
    static String USER_PATH_SUFFIX = "/YFgame/UserData.do";

    UUID userId;

    public static String getUserId() {
        if (instance == null) {
            load();
        }
        // The same id string is returned for the rest of the process.
        return instance.userId.toString();
    }

    private static void load() {
        ObjectInputStream in = null;

        File file = new File(getStorageRoot() + USER_PATH_SUFFIX);

        // A new store is written first, and the read below then loads the store just saved.
        if (!file.exists()) {
            instance = new UserStore();
            save();
        }
        FileInputStream fi = null;
        try {
            fi = new FileInputStream(file);
            in = new StoreInputStream(fi, UserStore.class, UUID.class);
            instance = (UserStore) in.readObject();

        } catch (Exception e) {

            // A corrupt file is replaced, so the user gets a new id.
            instance = new UserStore();
            file.delete();
            save();
            e.printStackTrace();
        } finally {
            try {
                fi.close();
                in.close();
            } catch (Exception e) {

                e.printStackTrace();
            }
        }

    }

    private static String getStorageRoot() {
        // The fallback is used only if the storage lookup throws.
        String str = "mnt/sdcard/";
        try {
            str = Environment.getExternalStorageDirectory().toString() + "/";
        } catch (Exception ex) {
        }
        return str;
    }

    private static boolean save() {
        boolean res = false;

        ObjectOutputStream oos = null;
        FileOutputStream fos = null;
        // The suffix includes its own folder, so the file sits one folder below the storage root.
        String fileName = getStorageRoot() + USER_PATH_SUFFIX;
        File file = new File(fileName);
        try {
            if (!file.exists()) {
                File dir = new File(fileName.substring(0, fileName.lastIndexOf("/")));
                dir.mkdirs();

                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(instance);
            res = true;
        } catch (IOException e) {
            file.delete();
            e.printStackTrace();
        } finally {
            try {
                if (oos != null) {
                    oos.flush();
                    oos.close();
                }
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return res;
    }

    private UserStore() {
        // A random UUID, whose string form has 36 characters.
        this.userId = UUID.randomUUID();
    }
}
