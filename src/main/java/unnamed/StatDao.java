package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/**
 * The queries of the statistics cache. An event is pending until it is taken for upload (uploadEnable = 1);
 * events taken but not uploaded are given back (reset); uploaded events and events older than
 * {@link #EXPIRE_MILLIS} are removed.
 */
@Dao
public interface StatDao {
    long EXPIRE_MILLIS = 7L * 24 * 60 * 60 * 1000;

    String SQL_DELETE_BY_SESSIONS = "DELETE FROM stat WHERE sessionId IN (:keys)";
    String SQL_DELETE_BY_EVENTS = "DELETE FROM stat WHERE eventName IN (:ids)";
    String SQL_DELETE_ALL = "DELETE FROM stat";
    String SQL_DELETE_UPLOADED = "DELETE FROM stat WHERE uploadSuccess = 1";
    String SQL_SELECT_ALL = "SELECT * FROM stat ORDER BY statCacheTime";
    String SQL_COUNT = "SELECT COUNT(*) FROM stat";
    String SQL_RESET_UPLOADING = "UPDATE stat SET uploadEnable = 0 WHERE uploadEnable = 1 AND uploadSuccess = 0";
    String SQL_QUERY_PENDING = "SELECT * FROM stat WHERE uploadEnable = 0 AND uploadSuccess = 0 ORDER BY statCacheTime LIMIT 100";
    String SQL_MARK_UPLOADING = "UPDATE stat SET uploadEnable = 1 WHERE sessionId IN (:sessionIds)";
    String SQL_DELETE_EXPIRED = "DELETE FROM stat WHERE uploadSuccess = 1 OR statCacheTime < :before";

    @Insert
    void insert(Stat stat);

    @Insert
    void insertAll(List<Stat> stats);

    /** Removes the events of these session ids (uploaded). */
    @Query(SQL_DELETE_BY_SESSIONS)
    void deleteByKeys(List<String> keys);

    /** Removes the events of these names. */
    @Query(SQL_DELETE_BY_EVENTS)
    void deleteByIds(List<String> ids);

    @Query(SQL_DELETE_ALL)
    void deleteAll();

    @Query(SQL_SELECT_ALL)
    List<Stat> getAll();

    @Query(SQL_COUNT)
    int count();

    @Query(SQL_DELETE_UPLOADED)
    void clearAll();

    /** Gives back the events that were taken for an upload that did not finish. */
    @Query(SQL_RESET_UPLOADING)
    void resetUploading();

    /** The oldest pending events (at most 100). */
    @Query(SQL_QUERY_PENDING)
    List<Stat> queryPending();

    @Query(SQL_MARK_UPLOADING)
    void markUploading(List<String> sessionIds);

    @Query(SQL_DELETE_EXPIRED)
    void deleteExpiredBefore(long before);

    /** Removes the uploaded events and those kept longer than {@link #EXPIRE_MILLIS}. */
    default void deleteExpired() {
        deleteExpiredBefore(TimeSync.getServerTime() - EXPIRE_MILLIS);
    }
}
