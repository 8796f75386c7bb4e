/*
 * Declares a pool of DatabaseConnection objects looked up by a string argument. Connections are
 * obtained through getConnection, openConnection or peekConnection, handed back through release,
 * and tracked through register and unregister, while getStatistics reports on the pool. Closing
 * the pool goes through Closeable.
 */
package database3;

import java.io.Closeable;
import java.sql.SQLException;

import stats.PoolStatistics;

public interface DatabaseConnectionPool extends Closeable {
    boolean hasDatabase(String str);

    void register(DatabaseConnection databaseConnection);

    DatabaseConnection getConnection(String str) throws SQLException;

    PoolStatistics getStatistics();

    void reset();

    void release(DatabaseConnection databaseConnection) throws SQLException;

    DatabaseConnection openConnection(String str) throws SQLException;

    DatabaseConnection peekConnection(String str);

    boolean isAttached(String str);

    boolean unregister(DatabaseConnection databaseConnection) throws SQLException;
}
