/*
 * Declares the statement handle that DatabaseConnection.prepareStatement returns. It offers
 * binding via setParameter, limits via setMaxRows and setFetchSize, and execution through
 * executeQuery, which returns a ResultSetCursor, or executeUpdate.
 */
package database3;

import java.io.Closeable;
import java.sql.SQLException;

import store.AnswerListAdapter;

import params.FollowedGameViewHolder;

public interface PreparedStatementHandle extends Closeable {
    /**
     * maxRows is a long, while the fetch size is an int.
     */
    void setMaxRows(long maxRows) throws SQLException;

    ResultSetCursor executeQuery(AnswerListAdapter answerListAdapter) throws SQLException;

    int executeUpdate() throws SQLException;

    int getUpdateCount() throws SQLException;

    void cancel() throws SQLException;

    void setParameter(int index, Object obj, FollowedGameViewHolder followedGameViewHolder) throws SQLException;

    int getColumnCount() throws SQLException;

    String getColumnName(int column) throws SQLException;

    void reset();

    void setFetchSize(int size) throws SQLException;
}
