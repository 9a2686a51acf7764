// Host platform stand-in.
package kd.ebg.egf.common.framework.communication;

/**
 * Holds only a URI path, null until set.
 */
public class ConnectionFactory {

    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
