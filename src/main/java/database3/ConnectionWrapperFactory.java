/*
 * Maps one DatabaseConnection to another, failing with SQLException.
 */
package database3;

import java.sql.SQLException;

public interface ConnectionWrapperFactory {
    DatabaseConnection wrap(DatabaseConnection databaseConnection) throws SQLException;
}
