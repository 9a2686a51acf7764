// Host platform stand-in.
package kd.ebg.egf.common.log;

import java.util.logging.Logger;

/**
 * info needs getLogger first; {} becomes %s for String.format.
 */
public class EBGLogger {

    private Logger logger;

    public static EBGLogger getInstance() {
        return new EBGLogger();
    }

    public EBGLogger getLogger(Class<?> type) {
        logger = Logger.getLogger(type.getName());
        return this;
    }

    public void info(String format, Object... args) {
        logger.info(String.format(format.replace("{}", "%s"), args));
    }
}
