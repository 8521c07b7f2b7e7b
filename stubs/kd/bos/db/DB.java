// Stand-in for the platform's database access: an in-memory H2 database per route, with the
// KSQL_USERCOLUMNS view of its columns and the "IF [NOT] EXISTS (query) statement" form.
package kd.bos.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DB {
    private static Connection connect(DBRoute route) throws SQLException {
        Connection connection = DriverManager.getConnection("jdbc:h2:mem:" + route.getRouteKey() + ";DB_CLOSE_DELAY=-1");
        try (Statement statement = connection.createStatement()) {
            statement.execute("CREATE VIEW IF NOT EXISTS KSQL_USERCOLUMNS AS SELECT TABLE_NAME KSQL_COL_TABNAME, "
                    + "COLUMN_NAME KSQL_COL_NAME FROM INFORMATION_SCHEMA.COLUMNS");
        }
        return connection;
    }

    public static boolean exitsTable(DBRoute route, String tableName) {
        try (Connection connection = connect(route); ResultSet tables = connection.getMetaData().getTables(null, null, tableName.toUpperCase(), null)) {
            return tables.next();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean execute(DBRoute route, String sql) {
        String text = sql.trim();
        try (Connection connection = connect(route); Statement statement = connection.createStatement()) {
            if (!text.toUpperCase().matches("IF\\s+(NOT\\s+)?EXISTS\\s*\\(.*")) {
                return statement.execute(text);
            }
            int start = text.indexOf('(');
            int end = start;
            int depth = 0;
            do {
                char c = text.charAt(end++);
                depth += c == '(' ? 1 : c == ')' ? -1 : 0;
            } while (depth > 0);
            boolean exists;
            try (ResultSet resultSet = statement.executeQuery(text.substring(start + 1, end - 1))) {
                exists = resultSet.next();
            }
            return exists != text.toUpperCase().matches("IF\\s+NOT\\s.*") && statement.execute(text.substring(end));
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
