package app.util;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.Consumer;

/**
 * The online check: true when the URL answers with any HTTP response, false when it can't be
 * reached (offline, or blocked). The launcher, the main screens and musicfx's ad-block check
 * (check.CheckRunner) start it with check(), which hands the answer back on the main thread, so a
 * slow network never holds that thread.
 */
public final class InternetCheckTask extends AsyncTask<Void, Void, Boolean> {
    public final String url;
    private Consumer<Boolean> onResult;

    public InternetCheckTask(String url) {
        this.url = url;
    }

    /** Runs the check on the task's thread; onResult gets the answer on the main thread. */
    public void check(Consumer<Boolean> onResult) {
        this.onResult = onResult;
        execute();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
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

    @Override
    protected void onPostExecute(Boolean reachable) {
        onResult.accept(reachable);
    }
}
