/*
 * Declares the connection operations of this database layer: auto-commit and savepoint transaction
 * control, update calls returning int or long counts, statement preparation with a cacheable flag,
 * and queries driven by callbacks. Extending Closeable makes close throw IOException rather than
 * SQLException.
 */
package database3;

import java.io.Closeable;
import java.sql.SQLException;
import java.sql.Savepoint;

import store.AnswerListAdapter;

import params.SqlParam;

import statement.AmwayItem;

import statement.GameDetailLinkBinder;

public interface DatabaseConnection extends Closeable {
    /**
     * Fixed at -1 and shared by every implementation through the interface.
     */
    public static final int NO_ID = -1;
    /**
     * Interface fields are implicitly static and final, so this is one lock object shared by all
     * implementations and callers in the same class loader.
     */
    public static final Object LOCK = new Object();

    boolean isInTransaction() throws SQLException;

    boolean getAutoCommit() throws SQLException;

    /**
     * Same arguments as executeUpdate, but with a long result, so counts beyond int range fit.
     */
    long executeLargeUpdate(String str, Object[] objArr, SqlParam[] sqlParamArr) throws SQLException;

    Savepoint setSavepoint(String str) throws SQLException;

    <T> Object executeWithCallback(String str, Object[] objArr, SqlParam[] sqlParamArr, GameDetailLinkBinder<T> gameDetailLinkBinder, AnswerListAdapter answerListAdapter) throws SQLException;

    long countRows(String str) throws SQLException;

    void rollbackTo(Savepoint savepoint) throws SQLException;

    void reset();

    PreparedStatementHandle prepareStatement(String str, AmwayItem.StatementType statementType, SqlParam[] sqlParamArr, int flags, boolean cacheable) throws SQLException;

    boolean hasCachedStatement(String str) throws SQLException;

    boolean isClosed() throws SQLException;

    int executeUpdateWithListener(String str, Object[] objArr, SqlParam[] sqlParamArr, UpdateCountListener updateCountListener) throws SQLException;

    int executeUpdate(String str, Object[] objArr, SqlParam[] sqlParamArr) throws SQLException;

    void releaseSavepoint(Savepoint savepoint) throws SQLException;

    void setAutoCommit(boolean autoCommit) throws SQLException;

    int executeUpdateKeys(String str, int flags) throws SQLException;

    int executeBatch(String str, Object[] objArr, SqlParam[] sqlParamArr) throws SQLException;
}
