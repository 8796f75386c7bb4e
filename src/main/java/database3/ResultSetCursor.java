/*
 * Declares a cursor over query results, as returned by PreparedStatementHandle.executeQuery. It
 * offers movement with first, last, next and previous, typed getters that read a column by index,
 * and findColumn to turn a name into such an index. Metadata comes through getRowMetadata,
 * getMetaData, getColumnCount and getColumnNames, and closing goes through Closeable.
 */
package database3;

import java.io.Closeable;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import store.AnswerListAdapter;

public interface ResultSetCursor extends Closeable {
    Object getObject(int columnIndex) throws SQLException;

    byte[] getBytes(int columnIndex) throws SQLException;

    AnswerListAdapter getRowMetadata();

    char getChar(int columnIndex) throws SQLException;

    boolean isNull(int columnIndex) throws SQLException;

    InputStream getAsciiStream(int columnIndex) throws SQLException;

    /**
     * Gives the index that the typed getters expect for a column name.
     */
    int findColumn(String str) throws SQLException;

    boolean getBoolean(int columnIndex) throws SQLException;

    boolean isNullAt(int columnIndex) throws SQLException;

    byte getByte(int columnIndex) throws SQLException;

    AnswerListAdapter getMetaData();

    BigDecimal getBigDecimal(int columnIndex) throws SQLException;

    Timestamp getTimestamp(int columnIndex) throws SQLException;

    boolean first() throws SQLException;

    boolean getBooleanFlag(int columnIndex) throws SQLException;

    int getColumnCount() throws SQLException;

    /**
     * Column names come back as one array, and getColumnCount gives their number separately.
     */
    String[] getColumnNames() throws SQLException;

    double getDouble(int columnIndex) throws SQLException;

    float getFloat(int columnIndex) throws SQLException;

    int getInt(int columnIndex) throws SQLException;

    long getLong(int columnIndex) throws SQLException;

    short getShort(int columnIndex) throws SQLException;

    String getString(int columnIndex) throws SQLException;

    void clearWarnings();

    boolean last() throws SQLException;

    boolean next() throws SQLException;

    boolean previous() throws SQLException;
}
