/*
 * Downloads a page into memory and returns capture group 1 of the first regex match, or null when
 * nothing matches.
 */
package kaix.mfsyj;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 读取网页，返回正则表达式第一组匹配的内容
 */
public class MLLDMethod {

    public static String getBlogNetDate(String url, String regex) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // One-second connect and read limits; a timeout throws to the caller.
        conn.setConnectTimeout(1000);
        conn.setReadTimeout(1000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } finally {
            conn.disconnect();
        }
        // The body is decoded as UTF-8; the regex needs at least one group or group(1) throws.
        Matcher m = Pattern.compile(regex).matcher(out.toString("UTF-8"));
        return m.find() ? m.group(1) : null;
    }
}
