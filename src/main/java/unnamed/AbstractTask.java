/*
 * Abstract task run with TaskParams, which may throw IOException, plus a static shared-instance
 * field.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractTask
{
    public static AbstractTask instance;

    public abstract void execute(final TaskParams taskParams) throws IOException;

}
