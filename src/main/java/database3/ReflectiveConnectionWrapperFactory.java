/*
 * Wraps connections by calling a public constructor of the given class that takes one
 * DatabaseConnection; the constructor is looked up once here and reused for every wrap.
 */
package database3;

import java.lang.reflect.Constructor;
import java.sql.SQLException;

import errors.SqlExceptions;

public class ReflectiveConnectionWrapperFactory implements ConnectionWrapperFactory {
    public final Class<? extends DatabaseConnection> connectionClass;
    public final Constructor<? extends DatabaseConnection> constructor;

    public ReflectiveConnectionWrapperFactory(Class<? extends DatabaseConnection> cls) throws IllegalArgumentException {
        this.connectionClass = cls;
        try {
            // getConstructor finds only public constructors, so a class without a public one
            // taking DatabaseConnection is rejected here with IllegalArgumentException.
            this.constructor = cls.getConstructor(DatabaseConnection.class);
        } catch (Exception e) {
            throw new IllegalArgumentException("Could not find constructor with DatabaseConnection argument in " + cls);
        }
    }

    @Override // database3.ConnectionWrapperFactory
    public DatabaseConnection wrap(DatabaseConnection databaseConnection) throws SQLException {
        try {
            return this.constructor.newInstance(databaseConnection);
        } catch (Exception e) {
            // Any failure from newInstance, including an exception thrown inside the constructor,
            // is rethrown through SqlExceptions.create with the class named in the message.
            throw SqlExceptions.create("Could not create a new instance of " + this.connectionClass, e);
        }
    }
}
