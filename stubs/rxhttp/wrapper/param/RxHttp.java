package rxhttp.wrapper.param;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Replacement for RxHttp's request builder, which no registry here serves: an HTTP GET of the URL
 * with the added parameters URL-encoded as its query, made off the main thread.
 */
public class RxHttp {

    private final StringBuilder url;

    private RxHttp(String url) {
        this.url = new StringBuilder(url);
    }

    public static RxHttp get(String url) {
        return new RxHttp(url);
    }

    public RxHttp add(String key, Object value) {
        url.append(url.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(key, StandardCharsets.UTF_8))
                .append('=').append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
        return this;
    }

    /**
     * Emits the response body as UTF-8 text; a failed connection or an error status is an error.
     */
    public Observable<String> asString() {
        return Observable.fromCallable(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            try (InputStream in = connection.getInputStream()) {
                Scanner body = new Scanner(in, "UTF-8").useDelimiter("\\A");
                return body.hasNext() ? body.next() : "";
            } finally {
                connection.disconnect();
            }
        }).subscribeOn(Schedulers.io());
    }
}
