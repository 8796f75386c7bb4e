/*
 * Forwards every DatabaseConnection call to the wrapped delegate. With a null delegate each method
 * returns a fixed default instead: false, 0 or null, or true for isClosed, and void calls do
 * nothing. Subclasses can override single methods and inherit the rest, and the one-argument
 * constructor is the shape ReflectiveConnectionWrapperFactory looks up.
 */
package database3;

import java.io.Closeable;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.Savepoint;

import store.AnswerListAdapter;

import params.SqlParam;

import statement.AmwayItem;

import statement.GameDetailLinkBinder;

public class DelegatingConnection implements DatabaseConnection {
    /**
     * Set once by the constructor, possibly to null, and read by every forwarding method.
     */
    public final DatabaseConnection delegate;

    /**
     * There is no null check, so an empty wrapper can be built; every method below then answers
     * with its default.
     */
    public DelegatingConnection(DatabaseConnection databaseConnection) {
        this.delegate = databaseConnection;
    }

    @Override // database3.DatabaseConnection
    public boolean isInTransaction() throws SQLException {
        DatabaseConnection databaseConnection = this.delegate;
        // With no delegate, both this method and getAutoCommit answer false.
        return databaseConnection == null ? false : databaseConnection.isInTransaction();
    }

    @Override // database3.DatabaseConnection
    public boolean getAutoCommit() throws SQLException {
        DatabaseConnection databaseConnection = this.delegate;
        return databaseConnection == null ? false : databaseConnection.getAutoCommit();
    }

    @Override // database3.DatabaseConnection
    public long executeLargeUpdate(String str, Object[] objArr, SqlParam[] sqlParamArr) throws SQLException {
        DatabaseConnection databaseConnection = this.delegate;
        if (databaseConnection == null) {
            // A missing delegate reports 0, the same count as an update that matched no rows.
            return 0L;
        }
        return databaseConnection.executeLargeUpdate(str, objArr, sqlParamArr);
    }

    @Override // database3.DatabaseConnection
    public Savepoint setSavepoint(String str) throws SQLException {
        DatabaseConnection databaseConnection = this.delegate;
        if (databaseConnection == null) {
            // Returns null with no delegate, so a later rollbackTo or releaseSavepoint gets a null
            // savepoint; with no delegate those calls do nothing anyway.
            return null;
        }
        return databaseConnection.setSavepoint(str);
    }

    @Override // database3.DatabaseConnection
    public <T> Object executeWithCallback(String str, Object[] objArr, SqlParam[] sqlParamArr, GameDetailLinkBinder<T> gameDetailLinkBinder, AnswerListAdapter answerListAdapter) throws SQLException {
        DatabaseConnection databaseConnection = this.delegate;
        if (databaseConnection == null) {
            // Returns null with no delegate, and then neither the binder nor the adapter is handed
            // anywhere.
            return null;
        }
        return databaseConnection.executeWithCallback(str, objArr, sqlParamArr, gameDetailLinkBinder, answerListAdapter);
    }

    @Override // database3.DatabaseConnection
    public long countRows(String str) throws SQLException {
        DatabaseConnection databaseConnection = this.delegate;
        if (databaseConnection == null) {
            return 0L;
        }
        return databaseConnection.countRows(str);
    }

    @Override // database3.DatabaseConnection
    public void rollbackTo(Savepoint savepoint) throws SQLException {
        DatabaseConnection databaseConnection = this.delegate;
        // Does nothing with no delegate, so no SQLException signals the missing connection.
        if (databaseConnection != null) {
            databaseConnection.rollbackTo(savepoint);
        }
    }

    @Override // java.io.Closeable
    public void close() throws IOException {
        Closeable closeable = this.delegate;
        if (closeable != null) {
            closeable.close();
        }
    }

    @Override // database3.DatabaseConnection
    public void reset() {
        DatabaseConnection databaseConnection = this.delegate;
        if (databaseConnection != null) {
            databaseConnection.reset();
        }
    }

    @Override // database3.DatabaseConnection
    public PreparedStatementHandle prepareStatement(String str, AmwayItem.StatementType statementType, SqlParam[] sqlParamArr, int flags, boolean cacheable) throws SQLException {
        DatabaseConnection databaseConnection = this.delegate;
        if (databaseConnection == null) {
            return null;
        }
        return databaseConnection.prepareStatement(str, statementType, sqlParamArr, flags, cacheable);
    }

    @Override // database3.DatabaseConnection
    public boolean hasCachedStatement(String str) throws SQLException {
        DatabaseConnection databaseConnection = this.delegate;
        return databaseConnection == null ? false : databaseConnection.hasCachedStatement(str);
    }

    @Override // database3.DatabaseConnection
    public boolean isClosed() throws SQLException {
        DatabaseConnection databaseConnection = this.delegate;
        if (databaseConnection == null) {
            // Reports closed when there is no delegate, while close then does nothing; this is the
            // only default that is true.
            return true;
        }
        return databaseConnection.isClosed();
    }

    @Override // database3.DatabaseConnection
    public int executeUpdateWithListener(String str, Object[] objArr, SqlParam[] sqlParamArr, UpdateCountListener updateCountListener) throws SQLException {
        DatabaseConnection databaseConnection = this.delegate;
        if (databaseConnection == null) {
            // With no delegate the listener is never handed on; otherwise it is passed through
            // unchanged.
            return 0;
        }
        return databaseConnection.executeUpdateWithListener(str, objArr, sqlParamArr, updateCountListener);
    }

    @Override // database3.DatabaseConnection
    public int executeUpdate(String str, Object[] objArr, SqlParam[] sqlParamArr) throws SQLException {
        DatabaseConnection databaseConnection = this.delegate;
        if (databaseConnection == null) {
            // executeUpdate and executeLargeUpdate share this 0 default, one as an int and the
            // other as a long.
            return 0;
        }
        return databaseConnection.executeUpdate(str, objArr, sqlParamArr);
    }

    @Override // database3.DatabaseConnection
    public void releaseSavepoint(Savepoint savepoint) throws SQLException {
        DatabaseConnection databaseConnection = this.delegate;
        if (databaseConnection != null) {
            databaseConnection.releaseSavepoint(savepoint);
        }
    }

    @Override // database3.DatabaseConnection
    public void setAutoCommit(boolean autoCommit) throws SQLException {
        DatabaseConnection databaseConnection = this.delegate;
        // With no delegate, auto-commit changes are dropped and getAutoCommit keeps answering
        // false.
        if (databaseConnection != null) {
            databaseConnection.setAutoCommit(autoCommit);
        }
    }

    @Override // database3.DatabaseConnection
    public int executeUpdateKeys(String str, int flags) throws SQLException {
        DatabaseConnection databaseConnection = this.delegate;
        if (databaseConnection == null) {
            // Example: with no delegate, executeUpdateKeys(sql, flags) returns 0 whatever flags
            // holds.
            return 0;
        }
        return databaseConnection.executeUpdateKeys(str, flags);
    }

    @Override // database3.DatabaseConnection
    public int executeBatch(String str, Object[] objArr, SqlParam[] sqlParamArr) throws SQLException {
        DatabaseConnection databaseConnection = this.delegate;
        if (databaseConnection == null) {
            // With no delegate, batch calls run nothing and return 0.
            return 0;
        }
        return databaseConnection.executeBatch(str, objArr, sqlParamArr);
    }
}
