/*
 * Builds a GET URL from a base path plus parallel key and value arrays. It then either sends the
 * request and ignores the reply, or parses the JSON reply into a PageInfo with Gson. Both use a
 * 1500 ms timeout through HttpFetcher.
 */
package base.widgets.support;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import base.game.base.rank.PageInfo;

/**
 * 发送请求-解析json
 *
 */
public class RequestHelper {
    /**
     * 构建url
     */
    private static String buildQuery(String[] keys, Object[] values) {
        // The result always starts with "?" and every pair ends with "&". Example: keys {"a","b"}
        // and values {1,"x y"} give "?a=1&b=x+y&". Keys are not encoded, and a null value becomes
        // "null".
        String query = "?";
        if (keys != null)
            try {
                for (int i = 0; i < keys.length; i++) {
                    query = query + keys[i] + "=" + URLEncoder.encode(values[i] + "", "UTF-8") + "&";
                }
            } catch (UnsupportedEncodingException e) {

                e.printStackTrace();
            }
        return query;
    }

    /**
     * 根据url发送get请求
     */
    public static void sendGet(String basePath, String[] keys, Object[] values) {
        String targetPath = basePath + buildQuery(keys, values);
        HttpFetcher.httpGet(targetPath, 1500);
    }

    /**
     * 获取pageinfo： get请求 返回json字符串  gson解析获取pageinfo对象
     */
    public static PageInfo fetchJson(String basePath, String[] keys, Object[] values) {
        PageInfo pageInfo;
        try {
            basePath += buildQuery(keys, values);

            Gson gson = new Gson();
            String remoteResult = HttpFetcher.httpGet(basePath, 1500);

            // When httpGet returns null, Gson also returns null, so the caller gets null. Only a
            // thrown exception falls back to an empty PageInfo.
            pageInfo = gson.fromJson(remoteResult, PageInfo.class);
        } catch (Exception e) {
            pageInfo = new PageInfo();
        }
        return pageInfo;
    }
}
