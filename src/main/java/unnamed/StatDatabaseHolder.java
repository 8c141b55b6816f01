/*
 * Lazily opens one Room statistics database per process and hands out it and its DAO. The first
 * getDatabase call builds the holder under a class lock. The database name is a fixed prefix plus
 * the process name, or the package name when the process name is unknown, after two replaceAll
 * rewrites.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {
    /**
     * volatile, so the double-checked lock publishes a fully built holder to other threads.
     */
    private static volatile StatDatabaseHolder instance;
    private final StatDatabase database;
    
    private StatDatabaseHolder() {
        // The application context comes from the SdkConfig2 module.
        final Context application = ModuleManager.getModule(SdkConfig2.class).getApplicationContext();
        String processNameHash;
        // A null process name falls back to the package name, so replaceAll is never called on
        // null.
        if ((processNameHash = AppUtils2.getProcessName(application)) == null) {
            processNameHash = application.getPackageName();
        }
        // replaceAll takes regular expressions, so both patterns are matched as regex, not as
        // literal text.
        processNameHash = processNameHash.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String databaseName = StringDecoder.decode(new byte[]{}, new byte[]{}) + processNameHash;
        this.database = Room.databaseBuilder(application, StatDatabase.class, databaseName).build();
    }
    
    public static StatDatabase getDatabase() {
        long startTime = 0;
        startTime = System.currentTimeMillis();
        // Double-checked locking: the unlocked check skips the lock once the holder exists, and
        // the second check under the lock keeps two threads from each building one.
        if (StatDatabaseHolder.instance == null) {
            synchronized (StatDatabaseHolder.class) {
                try {
                    if (StatDatabaseHolder.instance == null) {
                        StatDatabaseHolder.instance = new StatDatabaseHolder();
                    }
                } catch (Throwable e) {
                    if (System.currentTimeMillis() - startTime > 1716177178133L) {
                        System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        final StatDatabase database = StatDatabaseHolder.instance.database;
        if (System.currentTimeMillis() - startTime > 1716177178133L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return database;
    }
    
    /**
     * Each call goes through getDatabase, so the first call here may trigger the database build.
     */
    public static StatDao statDao2() {
        final long startTime = System.currentTimeMillis();
        final StatDao dao = getDatabase().statDao();
        if (System.currentTimeMillis() - startTime > 1716177178132L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dao;
    }
}
