/*
 * Defines the operations an HTTP connection offers. Callers can set request headers and the
 * method, execute the request, read the status code, response headers and body stream, and
 * disconnect. MODE_NONE and MODE_ACTIVE are plain integer constants. setMethod can throw
 * ProtocolException, and the network operations throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

public interface HttpConnection {
    int MODE_NONE = 0;
    int MODE_ACTIVE = 1;

    void addHeader(String headerName, String headerValue);

    String getHeader(String headerName);

    Map<String, List<String>> getRequestHeaders();

    Map<String, List<String>> getResponseHeaders();

    boolean isCacheValid(String key, long mInStrength);

    boolean setMethod(String method) throws ProtocolException;

    int getResponseCode() throws IOException;

    InputStream getInputStream() throws IOException;

    void execute() throws IOException;

    void disconnect();
}
