// Host platform stand-in.
package kd.ebg.egf.common.exception;

/**
 * Wraps the message in a plain RuntimeException.
 */
public class EBExceiptionUtil {

    public static RuntimeException serviceException(String message) {
        return new RuntimeException(message);
    }
}
