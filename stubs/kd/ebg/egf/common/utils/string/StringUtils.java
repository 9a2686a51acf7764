// Host platform stand-in.
package kd.ebg.egf.common.utils.string;

/**
 * Null or zero-length text is empty; blanks are not.
 */
public class StringUtils {

    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
