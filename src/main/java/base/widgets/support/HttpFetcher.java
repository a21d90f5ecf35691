/*
 * Performs a blocking HTTP GET and returns the response body as a string. It returns null when the
 * status is not 200 or any step throws. The timeout is in milliseconds and applies separately to
 * connecting and to reading.
 */
package base.widgets.support;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 通过HttpURLConnection获取信息
 *
 */
public class HttpFetcher {

    private static String readStream(InputStream iStrm) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];

        // Copies the stream in 1024-byte chunks until read returns -1 at end of stream.
        while (true) {
            int read = iStrm.read(buffer);

            if (read == -1) {
                break;
            }
            bo.write(buffer, 0, read);
        }
        iStrm.close();

        // The bytes are decoded with the platform default charset.
        String re = bo.toString();
        bo.close();
        return re;
    }

    public static String httpGet(String str, int timeout) {
        String text = null;
        HttpURLConnection con = null;
        try {
            // A null URL still reaches new URL, which throws; the exception is caught below and
            // the method returns null.
            if (str != null) {
                str = str.trim();
            }

            URL url = new URL(str);
            con = (HttpURLConnection) url.openConnection();

            con.setRequestMethod("GET");
            con.setConnectTimeout(timeout);
            con.setReadTimeout(timeout);

            con.connect();
            if (con.getResponseCode() == 200) {
                text = readStream(con.getInputStream());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Disconnecting in finally frees the connection whether or not the read succeeded.
            if (con != null)
                con.disconnect();
        }
        return text;
    }
}
