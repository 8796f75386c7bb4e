/*
 * Callback passed to executeUpdateWithListener; accept gets a Number and may throw SQLException.
 */
package database3;

import java.sql.SQLException;

public interface UpdateCountListener {
    void accept(Number number) throws SQLException;
}
