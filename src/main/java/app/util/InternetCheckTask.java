package app.util;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The online check: true when the URL answers with any HTTP response, false when it can't be
 * reached (offline, or blocked). The launcher and the main screens wait on it with get().
 */
public final class InternetCheckTask extends AsyncTask<Void, Void, Boolean> {
    public final String url;

    public InternetCheckTask(String url) {
        this.url = url;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return isReachable(url);
    }

    /** Blocks for the answer; musicfx's ad-block check (check.CheckRunner) runs it on its own thread. */
    public static boolean isReachable(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try {
                return connection.getResponseCode() != -1;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
