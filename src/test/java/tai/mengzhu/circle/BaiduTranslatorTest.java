/*
 * Drives BaiduTranslator.translate end to end through a real activity and a MockWebServer. Each
 * test queues one canned answer or shuts the server, waits for the callback, and checks the string
 * given to onSuccess or onFailure. The first test also rebuilds the sent URL to check its query
 * and MD5 signature.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import tai.mengzhu.circle.activity.MainActivity;
import tai.mengzhu.circle.translate.BaiduTranslator;
import tai.mengzhu.circle.translate.TranslateCallback;

// The API's fixed URL reaches a local stand-in for it, set as the JVM's HTTP proxy.
@RunWith(RobolectricTestRunner.class)
public class BaiduTranslatorTest {

    private final MockWebServer api = new MockWebServer();

    @Before
    public void startApi() throws Exception {
        api.start();
        // Set after start() so getHostName and getPort report the bound address; the properties
        // are cleared in stopApi so that later tests in the same JVM connect directly.
        System.setProperty("http.proxyHost", api.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(api.getPort()));
    }

    @After
    public void stopApi() throws Exception {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        api.shutdown();
    }

    /**
     * Builds a fresh activity for each call; the one-slot array lets the anonymous callback hand
     * its string back.
     */
    private String translate() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] answer = new String[1];
        BaiduTranslator.translate(activity, "你好", "zh", "jp", new TranslateCallback() {
            @Override
            public void onSuccess(String message) {
                answer[0] = message;
            }

            @Override
            public void onFailure(String error) {
                answer[0] = "onFailure: " + error;
            }
        });
        // Polls at most 400 times 25 ms, about 10 s, idling the main looper each time, because
        // under Robolectric work posted there runs only when idled; gives null if no callback
        // came.
        for (int i = 0; i < 400 && answer[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer[0];
    }

    @Test
    public void sendsASignedRequestAndGivesTheFirstDst() throws Exception {
        // Two results are queued, so the test shows that only the first result's dst is used.
        api.enqueue(new MockResponse().setBody("{\"trans_result\":[{\"src\":\"你好\",\"dst\":\"こんにちは\"},{\"dst\":\"x\"}]}"));
        assertEquals("こんにちは", translate());
        // A request sent through a proxy carries the absolute URL in its request line, so the
        // second token parses as a full HttpUrl.
        HttpUrl url = HttpUrl.get(api.takeRequest().getRequestLine().split(" ")[1]);
        assertEquals("http://api.fanyi.baidu.com/api/trans/vip/translate", url.newBuilder().query(null).toString());
        assertEquals("你好", url.queryParameter("q"));
        assertEquals("zh", url.queryParameter("from"));
        assertEquals("jp", url.queryParameter("to"));
        assertEquals("YOUR_APP_ID", url.queryParameter("appid"));
        // The sign is MD5 over appid, q, salt and key joined in UTF-8, with the salt read back
        // from the request since translate picks it; a salt of 123 would hash
        // "YOUR_APP_ID你好123YOUR_SECRET_KEY".
        byte[] sign = MessageDigest.getInstance("MD5").digest(("YOUR_APP_ID你好" + url.queryParameter("salt") + "YOUR_SECRET_KEY").getBytes(StandardCharsets.UTF_8));
        // %032x prints the digest as 32 lowercase hex digits and keeps the leading zeros that
        // BigInteger would otherwise drop.
        assertEquals(String.format("%032x", new BigInteger(1, sign)), url.queryParameter("sign"));
    }

    @Test
    public void errorAnswerGivesEmptyText() throws Exception {
        // An answer without trans_result still comes back through onSuccess, with empty text, not
        // through onFailure.
        api.enqueue(new MockResponse().setBody("{\"error_code\":\"54001\",\"error_msg\":\"Invalid Sign\"}"));
        assertEquals("", translate());
    }

    @Test
    public void refusedConnectionGivesRequestError() throws Exception {
        // Once the server is shut, the proxy port refuses connections, and translate reports that
        // through onFailure as "request error".
        api.shutdown();
        assertEquals("onFailure: request error", translate());
    }
}
