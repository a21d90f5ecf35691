/*
 * Keeps one score for each class key in a lazily loaded singleton that is serialized to a file
 * under external storage. Loading happens on the first call to getScore or putScore, and putScore
 * writes the whole store back after each change. An unreadable file is replaced by an empty store.
 * Stored scores are also dropped when the saved date is missing or falls in an earlier month or
 * year. The directory comes from the type passed in, while the singleton holds the scores of every
 * type.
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
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 得分管理存储
 */
public class ScoreStore implements Serializable {

    static  ScoreStore instance;
    static String SCORE_PATH_SUFFIX = "/ScoreData.do";
    /**
     * A class with no entry reads as 0.
     */
    Map<Class<?>, Double> scores;
    Date lastUpdated;


    public static double getScore(Class<?> type) {
        // Example: a class with no entry returns 0.0, and one stored as 12.5 returns 12.5.
        return getInstance(type).scores.get(type) == null ? 0.0D : getInstance(type).scores.get(type);
    }

    public static boolean putScore(Class<?> type, double score) {
        getInstance(type).scores.put(type, score);
        // Returns false if the file could not be written; the in-memory value stays updated either
        // way.
        return save(type);
    }

    private static ScoreStore getInstance(Class<?> type) {
        if (instance == null) {
            load(type);
        }
        return instance;
    }

    private static void load(Class<?> type) {
        ObjectInputStream in = null;

        File file = new File(getDirectory(type) + SCORE_PATH_SUFFIX);

        if (!file.exists()) {
            instance = new ScoreStore();
        } else {
            FileInputStream fi = null;
            try {
                fi = new FileInputStream(file);
                in = new StoreInputStream(fi, ScoreStore.class, HashMap.class, Date.class, Double.class, Number.class);

                instance = (ScoreStore) in.readObject();
            } catch (Exception e) {
                // A corrupt or unreadable file is deleted and replaced by an empty store.
                instance = new ScoreStore();
                file.delete();
                e.printStackTrace();
            } finally {
                try {
                    fi.close();
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Date old = instance.lastUpdated;

            if (old == null) {
                instance = new ScoreStore();
            }
            Date now = new Date();
            // 无日期或已跨年、跨月时重置成绩
            if ((old == null) || (now.getYear() > old.getYear()) || (now.getMonth() > old.getMonth())) {
                System.out.println("========历史成绩失效1========");
                System.out.println("========历史成绩失效2========");
                System.out.println("========历史成绩失效3========");
                instance = new ScoreStore();

                // The fresh store is saved at once, so the file carries the new date.
                save(type);
            }
        }
    }

    private static String getDirectory(Class<?> type) {
        // The fallback is used only if the storage lookup throws; a Class in a string adds "class
        // " before the full name, and this becomes part of the path.
        String rootPath = "mnt/sdcard/YFgame/" + type;
        try {
            rootPath = Environment.getExternalStorageDirectory().toString() + "/YFgame/" + type;
        } catch (Exception ex) {
        }
        return rootPath;
    }

    private static boolean save(Class<?> type) {
        boolean res = false;

        ObjectOutputStream oos = null;
        FileOutputStream fos = null;
        String fileName = getDirectory(type) + SCORE_PATH_SUFFIX;
        File file = new File(fileName);
        try {
            if (!file.exists()) {
                // Creates the parent folders from the part of the path before the last slash.
                File dir = new File(fileName.substring(0, fileName.lastIndexOf("/")));
                dir.mkdirs();

                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(instance);
            res = true;
        } catch (IOException e) {
            // A failed write deletes the file, so the next load starts empty and does not read a
            // partial file.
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

    private ScoreStore() {
        this.scores = new HashMap<>();
        // lastUpdated is set only here, so the month check counts from when the store was created.
        this.lastUpdated = new Date();
    }
}
