// Stand-in for the ads SDK's transport: a plain HTTP GET of the request's address.
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Transport {
    public final Object workExecutor;
    public final Object callbackExecutor;

    public Transport(ListeningExecutor workExecutor, ListeningExecutor callbackExecutor) {
        this.workExecutor = workExecutor;
        this.callbackExecutor = callbackExecutor;
    }

    /** Returns the response body; a non-2xx status is an IOException in HttpFetcher's error format. */
    public String send(FetchRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) throw new IOException("Received error HTTP response code: " + code);
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
