/*
 * Runs HTTP GET and POST requests and reports each outcome as one String: the response body on
 * success, or one of the Code strings on failure. The async entry points first check
 * PhoneTool.isNetworkType, then start a PageTask or PageTaskGetRes off the main thread. That
 * task's background step calls the static get, getToRes or post methods. Its onPostExecute passes
 * the String through isError and then calls the callback's failure or successful method.
 * PhoneTool.init must have run first, because the network check needs its context.
 */
package cn.sj.soft;

import android.os.AsyncTask;
import android.util.Log;


import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpCommon {

    /**
     * timeout is static, so this assignment changes the limit for every later post(url, body) and
     * getNewHttpsClient(true) call in the process, not only for this instance.
     */
    public HttpCommon(int time) {
        this.timeout = time;
    }

    public HttpCommon() {
    }

    /**
     * These factories exist so calls can be chained; init(int) has the same process-wide effect on
     * timeout as the constructor.
     */
    public static HttpCommon init() {
        return new HttpCommon();
    }

    public static HttpCommon init(int time) {
        return new HttpCommon(time);
    }

    /**
     * The value is in milliseconds and serves as both the connect and socket timeout for post(url,
     * body) and getNewHttpsClient(true); get and getToRes never read it.
     */
    private static int timeout = 5000;

    /**
     * These codes are returned in place of a response body. Because they are plain strings, a
     * server reply whose whole body equals one of them cannot be told apart from that failure.
     */
    public class Code {
        public static final String CommonError = "-1";
        public static final String Exception = "101";
        public static final String ConnectTimeout = "103";
        public static final String SocketTimeout = "104";
        public static final String IOException = "105";
        public static final String ClientProtocolException = "106";
        public static final String KeyManagementException = "107";
        public static final String UnrecoverableKeyException = "108";
        public static final String KeyStoreException = "109";
        public static final String NoSuchAlgorithmException = "110";
        public static final String CertificateException = "111";
        /**
         * The async methods hand this code straight to failure when there is no network; it never
         * passes through isError, which does not list it.
         */
        public static final String NonetworkException = "112";

    }

    /**
     * Both methods are called on the main thread: failure receives a Code string and successful
     * receives the raw body.
     */
    public interface CallBack {
        void successful(String res);

        void failure(String res);
    }

    /**
     * With no network the callback runs synchronously, before this method returns, rather than
     * later from onPostExecute.
     */
    public void getToAsyn(String url, CallBack callBack) {
        if (PhoneTool.isNetworkType() != -1) {
            // Agent, cookie and body are all null, so PageTask's doInBackground takes its GET
            // branch.
            new PageTask(url, callBack, null, null, null).execute();
        } else {
            callBack.failure(Code.NonetworkException);
        }
    }
    
    /**
     * Works like getToAsyn but fetches through getToRes with HttpURLConnection, where every kind
     * of failure collapses to Code.CommonError.
     */
    public void getToAsynPageRes(String url, CallBack callBack) {
        if (PhoneTool.isNetworkType() != -1) {
            new PageTaskGetRes(url, callBack).execute();
        } else {
            callBack.failure(Code.NonetworkException);
        }
    }

    /**
     * PageTask picks its request from which arguments are null. A non-null Agent selects the
     * four-argument post; otherwise a non-null body selects the three-argument post. With both
     * null the request becomes a GET, even though this method is named for POST.
     */
    public void postAsyn(String urlstr, String body, String cookie, String Agent, CallBack callBack)
            throws Exception {
        if (PhoneTool.isNetworkType() != -1) {
            new PageTask(urlstr, callBack, Agent, cookie, body).execute();
        } else {
            callBack.failure(Code.NonetworkException);
        }

    }

    /**
     * Returns true for every Code value except NonetworkException. For example "104" matches the
     * second group, while any other text, an empty body included, counts as success.
     */
    public static Boolean isError(String result) {
        if (Tools.eq(Code.ConnectTimeout, result) || Tools.eq(Code.Exception, result)
                || Tools.eq(Code.CommonError, result)) {
            return true;
        }

        if (Tools.eq(Code.SocketTimeout, result) || Tools.eq(Code.IOException, result)
                || Tools.eq(Code.ClientProtocolException, result)) {

            return true;
        }

        if (Tools.eq(Code.KeyManagementException, result) || Tools.eq(Code.UnrecoverableKeyException, result)
                || Tools.eq(Code.KeyStoreException, result) || Tools.eq(Code.NoSuchAlgorithmException, result)
                || Tools.eq(Code.CertificateException, result)) {
            return true;
        }
        return false;
    }

    /**
     * This is a non-static inner class, so it can only be created through a HttpCommon instance,
     * and AsyncTask allows each instance to be executed once.
     */
    public class PageTask extends AsyncTask<String, Integer, String> {
        private String urlStr;
        private String Agent;
        private String body;
        private String cookie;
        private CallBack callBack;
        public PageTask(String urlStr, CallBack callBack, String Agent, String cookie, String body) {
            this.urlStr = urlStr;
            this.callBack = callBack;
            this.Agent = Agent;
            this.body = body;
            this.cookie = cookie;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            // The order of these checks sets precedence: Agent wins over body, so a request with
            // an agent and a null body still goes to the four-argument post.
            if (Agent != null) {
                return HttpCommon.post(urlStr, body, cookie, Agent);
            } else if (body != null) {
                return HttpCommon.post(urlStr, body, cookie);
            } else {
                return HttpCommon.get(urlStr);
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        /**
         * Runs on the main thread after doInBackground finishes; if callBack is null the result is
         * dropped.
         */
        @Override
        protected void onPostExecute(String result) {
            if (callBack != null) {
                if (HttpCommon.isError(result)) {
                    callBack.failure(result);
                } else {
                    callBack.successful(result);
                }

            }

        }
    }
    
    
    /**
     * Routes results to the callback the same way as PageTask, but its background step always goes
     * through getToRes.
     */
    public class PageTaskGetRes extends AsyncTask<String, Integer, String> {
        private String urlStr;
        private String Agent;
        private String body;
        private String cookie;
        private CallBack callBack;
        public PageTaskGetRes(String urlStr, CallBack callBack) {
            this.urlStr = urlStr;
            this.callBack = callBack;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
                return HttpCommon.getToRes(urlStr);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        @Override
        protected void onPostExecute(String result) {
            if (callBack != null) {
                if (HttpCommon.isError(result)) {
                    callBack.failure(result);
                } else {
                    callBack.successful(result);
                }

            }

        }
    }
    
    /**
     * Reads the whole response with HttpURLConnection in 1024-byte chunks and decodes it once as
     * UTF-8. Any exception, including the one getInputStream raises for an error status, leaves
     * the result as Code.CommonError.
     */
    public static String getToRes(String urlpage) {

        String strResult = Code.CommonError;
        try {
            // 创建URL
            URL url = new URL(urlpage);
            // 建立http连接
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // 设定请求的方法为"GET"
            conn.setRequestMethod("GET");
            // 设置超时
            conn.setReadTimeout(5000);
            // Only a read timeout of 5000 ms is set above; the connect step uses the platform
            // default.
            InputStream inStream = conn.getInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inStream.read(buffer)) != -1) {
                data.write(buffer, 0, len);
            }
            inStream.close();
            // All bytes are collected before decoding, so a multi-byte UTF-8 character split
            // across two reads still decodes correctly.
            strResult = new String(data.toByteArray(), "utf-8");

        } catch (Exception e) {

        }
        return strResult;
    }

    /**
     * Sends the GET through a client from getNewHttpClient_Uiservice, which has 300-second connect
     * and socket timeouts. Only a 200 status yields the body; any other status leaves
     * Code.CommonError, which isError treats as failure.
     */
    public static String get(String url) {
        String strResult = Code.CommonError;
        HttpGet httpGet = new HttpGet(url);
        try {
            HttpClient httpClient = getNewHttpClient_Uiservice();
            // execute can throw ClientProtocolException, a subclass of IOException. It is caught
            // before IOException below so that it maps to 106 rather than 105. The key and
            // certificate catches come from the checked exceptions the client factory declares.
            HttpResponse httpResponse = httpClient.execute(httpGet);
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                // 第二步，使用getEntity方法活得返回结果
                strResult = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
            }
        } catch (org.apache.http.client.ClientProtocolException e) {
            LogTool.e(e.getMessage());
            strResult = Code.ClientProtocolException;
        } catch (IOException e) {
            LogTool.e(e.getMessage());
            strResult = Code.IOException;
        } catch (KeyManagementException e) {
            LogTool.e(e.getMessage());
            strResult = Code.KeyManagementException;
        } catch (UnrecoverableKeyException e) {
            LogTool.e(e.getMessage());
            strResult = Code.UnrecoverableKeyException;
        } catch (KeyStoreException e) {
            LogTool.e(e.getMessage());
            strResult = Code.KeyStoreException;
        } catch (NoSuchAlgorithmException e) {
            LogTool.e(e.getMessage());
            strResult = Code.NoSuchAlgorithmException;
        } catch (CertificateException e) {
            Log.e("executeGet", e.getMessage());
            strResult = Code.CertificateException;
        } catch (Exception e) {
            LogTool.e(e.getMessage());
            strResult = Code.Exception;
        }
        return strResult;
    }

    /**
     * Posts the body unencoded as text/xml through a plain DefaultHttpClient, with timeout as both
     * the connect and socket limit. The body is returned whatever the status code. Only
     * ClientProtocolException and IOException become codes; any other exception reaches the
     * caller.
     */
    public static String post(String url, String body) {
        HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, timeout);
        HttpConnectionParams.setSoTimeout(httpParams, timeout);
        HttpClient httpclient = new DefaultHttpClient(httpParams);
        HttpPost httppost = new HttpPost(url);
        String strResult;
        try {
            StringEntity se = new StringEntity(body, "UTF-8");
            se.setContentType("text/xml");
            httppost.setEntity(se);
            HttpResponse httpResponse = httpclient.execute(httppost);

            HttpEntity resEntity = httpResponse.getEntity();

            // No charset is passed here, so the entity's declared charset is used, and the library
            // default applies when the entity declares none.
            strResult = EntityUtils.toString(resEntity);
        } catch (org.apache.http.client.ClientProtocolException e) {
            LogTool.e(e.getMessage());
            strResult = Code.ClientProtocolException;
        } catch (IOException e) {
            strResult = Code.IOException;
            LogTool.e(e.getMessage());
        }

        return strResult;
    }

    /**
     * Builds a client on a ThreadSafeClientConnManager with HTTP/1.1 and a UTF-8 content charset.
     * Timeouts are applied only when isTimeOut is true. If any step throws, a bare
     * DefaultHttpClient without these settings is returned instead, so callers always get a
     * client.
     */
    private static HttpClient getNewHttpsClient(Boolean isTimeOut) {
        try {
            SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
            HttpParams params = new BasicHttpParams();
            if (isTimeOut) {
                HttpConnectionParams.setConnectionTimeout(params, timeout);
                HttpConnectionParams.setSoTimeout(params, timeout);
            }
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
            SchemeRegistry registry = new SchemeRegistry();
            // A scheme's default port is used when a URL names none, so an http URL with no
            // explicit port connects to 8081 rather than 80; https URLs default to 443.
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 8081));
            registry.register(new Scheme("https", sf, 443));
            ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);
            return new DefaultHttpClient(ccm, params);
        } catch (Exception e) {
            return new DefaultHttpClient();
        }

    }

    /**
     * Does the same setup as getNewHttpsClient(true) but with fixed timeouts of 300 * 1000 =
     * 300000 ms, ignoring timeout. There is no fallback client: a failure propagates to get as a
     * checked exception.
     */
    private static HttpClient getNewHttpClient_Uiservice() throws KeyStoreException,
            NoSuchAlgorithmException, CertificateException, IOException,
            UnrecoverableKeyException, KeyManagementException {
        SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, 300 * 1000);
        HttpConnectionParams.setSoTimeout(params, 300 * 1000);
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
        SchemeRegistry registry = new SchemeRegistry();
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 8081));
        registry.register(new Scheme("https", sf, 443));
        ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);
        return new DefaultHttpClient(ccm, params);
    }

    /**
     * URL-encodes the body, labels it text/xml and sends it with the given Cookie header through
     * getNewHttpsClient(true). Returns the body decoded as UTF-8 for any status. A null body makes
     * the encode call throw, which ends in Code.Exception.
     */
    public static String post(String urlstr, String body, String cookie) {
        HttpClient httpclient = getNewHttpsClient(true);
        HttpPost httppost = new HttpPost(urlstr);
        httppost.setHeader("Cookie", cookie);
        String strResult;
        try {

            // For example, a body of "a b&c" is sent as "a+b%26c".
            StringEntity se = new StringEntity(URLEncoder.encode(body, "utf-8"), "UTF-8");
            se.setContentType("text/xml");
            httppost.setEntity(se);
            // A connect timeout gives 103 and a read timeout gives 104. Both exceptions are
            // IOException subclasses, so their catches must stay ahead of the IOException catch or
            // they would report 105.
            HttpResponse httpResponse = httpclient.execute(httppost);
            strResult = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
            return strResult;
        } catch (ConnectTimeoutException e) {
            System.out.println("ConnectTimeoutException");
            strResult = Code.ConnectTimeout;
        } catch (SocketTimeoutException e) {
            System.out.println("SocketTimeoutException");
            strResult = Code.SocketTimeout;
        }

        catch (IOException e) {
            System.out.println("IOException");
            strResult = Code.IOException;
        } catch (Exception e) {
            System.out.println("Exception");
            strResult = Code.Exception;
        }

        return strResult;
    }

    /**
     * Identical to the three-argument post except that a non-null Agent is sent as the User-Agent
     * header. PageTask only reaches this overload with a non-null Agent, but direct callers may
     * pass null.
     */
    public static String post(String urlstr, String body, String cookie, String Agent) {
        HttpClient httpclient = getNewHttpsClient(true);
        HttpPost httppost = new HttpPost(urlstr);
        if (Agent != null) {
            httppost.setHeader("User-Agent", Agent);
        }
        httppost.setHeader("Cookie", cookie);
        String strResult;
        try {

            StringEntity se = new StringEntity(URLEncoder.encode(body, "utf-8"), "UTF-8");
            se.setContentType("text/xml");
            httppost.setEntity(se);
            HttpResponse httpResponse = httpclient.execute(httppost);
            strResult = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
            return strResult;
        } catch (ConnectTimeoutException e) {
            System.out.println("ConnectTimeoutException");
            strResult = Code.ConnectTimeout;
        } catch (SocketTimeoutException e) {
            System.out.println("SocketTimeoutException");
            strResult = Code.SocketTimeout;
        }

        catch (IOException e) {
            System.out.println("IOException");
            strResult = Code.IOException;
        } catch (Exception e) {
            System.out.println("Exception");
            strResult = Code.Exception;
        }

        return strResult;
    }

}
