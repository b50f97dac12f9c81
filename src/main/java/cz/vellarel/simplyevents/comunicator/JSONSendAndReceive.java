/*
 * Performs one HTTP request to the app's server with fixed headers and returns the response body
 * as text. Each body read is also stored in the private "RESULTS" preferences, keyed by the full
 * URL. When the request fails with an IOException, the last stored body for that URL is returned
 * instead. send wraps the same call and pairs the body with the status left in the responseCode
 * field, so that field is state shared between the two methods.
 */
package cz.vellarel.simplyevents.comunicator;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import cz.vellarel.simplyevents.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class JSONSendAndReceive {

    protected static final String HEADER_ACCEPT_LANGUAGE = "Accept-Language";

    private final String TAG = JSONSendAndReceive.class.getName();

    /**
     * Status of the most recent request on this instance. If a call fails before a status is read,
     * it keeps the earlier value, or 0 on a new instance.
     */
    private int responseCode;

    /**
     * requestMethod is the HTTP method, such as "GET" or "POST". The response body is stored
     * keyed by url. When an IOException occurs, the stored body for that url is returned, or null
     * if there is none.
     */
    public String sendAndReceive(String url, String token, String params, String requestMethod, Context ctx) {
        HttpURLConnection httpcon = null;
        InputStream is = null;

        SharedPreferences sharedPreferences = ctx.getSharedPreferences("RESULTS", Context.MODE_PRIVATE);
        String result = null;
        // get data from server
        try {
            httpcon = (HttpURLConnection) new URL(url).openConnection();
            // Output, and so a request body, is enabled only for POST.
            if ("POST".equals(requestMethod)) {
                httpcon.setDoOutput(true);
            }
            httpcon.setInstanceFollowRedirects(true);
            httpcon.setRequestMethod(requestMethod);
            httpcon.setRequestProperty("Charset", "UTF-8");

            if(token != null){
                httpcon.setRequestProperty("x-auth-token", token);
            }

            // Sends the device's language, the brand from resources and the installed version name
            // with every request.
            httpcon.setRequestProperty(HEADER_ACCEPT_LANGUAGE, Locale.getDefault().getLanguage());
            httpcon.setRequestProperty("X-Brand", ctx.getString(R.string.brand));
            httpcon.setRequestProperty("Content-Type", "application/json");
            httpcon.setRequestProperty("X-Version", getVersion(ctx));

            httpcon.connect();

            if (params != null) {
                OutputStream ou = httpcon.getOutputStream();
                OutputStreamWriter os = new OutputStreamWriter(ou);
                os.write(params);
                ou.flush();
                os.close();
            }

            responseCode = httpcon.getResponseCode();
            // A 403 is read like a success. HttpURLConnection's getInputStream throws for error
            // statuses, so the catch switches to the error stream; any other status reads the
            // error stream directly.
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_FORBIDDEN
                    || responseCode == HttpURLConnection.HTTP_CREATED || responseCode == HttpURLConnection.HTTP_ACCEPTED
                    || responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
                try {
                    is = httpcon.getInputStream();
                } catch (IOException e) {
                    is = httpcon.getErrorStream();
                }
            } else {
                is = httpcon.getErrorStream();
            }
            // A status without a body gives no stream; it is answered from the store below.
            if (is == null) {
                throw new IOException("No response body for " + responseCode);
            }

            // Each line gets "\n" appended, so a non-empty body always ends with a newline; for
            // example, "a\r\nb" is returned as "a\nb\n".
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();

            String line = null;
            while ((line = reader.readLine()) != null)
                sb.append(line + "\n");

            result = sb.toString();
            if (result != null) {
                // save data to local store
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Any body read, error bodies included, replaces the cached value for this URL;
                // apply writes it asynchronously.
                editor.putString(url, result);

                editor.apply();
            } else {
                // get data from local store
                result = sharedPreferences.getString(url, null);
            }

        } catch (IOException e) {
            // This fallback covers connection errors and the missing-body case above, and returns
            // null if this URL was never cached.
            Log.e("JSONSendAndReceive", "request failed", e);
            // get data from local store
            result = sharedPreferences.getString(url, null);
        } finally {
            if (httpcon != null) {
                httpcon.disconnect();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignore) {
                }
            }
        }
        return result;
    }

    /**
     * The status is read from the shared field after the call, so calls on one instance must not
     * overlap for the status and body to match. After a fallback, the status is whatever value was
     * stored last.
     */
    public Response send(String url, String token, String params, String requestMethod, Context context) {
        String json = sendAndReceive(url, token, params, requestMethod, context);
        return new Response(responseCode, json);
    }

    /**
     * Returns the installed versionName, or null when the package lookup fails.
     */
    private String getVersion(Context ctx){
        String versionName = null;
        try {
            PackageManager manager = ctx.getPackageManager();
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }
}
