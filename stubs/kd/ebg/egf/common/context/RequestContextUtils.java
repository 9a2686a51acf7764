// Host platform stand-in.
package kd.ebg.egf.common.context;

/**
 * Reads system properties; charset defaults to GBK.
 */
public class RequestContextUtils {

    public static String getCharset() {
        return System.getProperty("charset", "GBK");
    }

    public static String getBankParameterValue(String name) {
        return System.getProperty(name);
    }
}
