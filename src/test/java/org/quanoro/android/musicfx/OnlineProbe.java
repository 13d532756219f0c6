package org.quanoro.android.musicfx;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * The test answers the app's online checks (app.util.InternetCheckTask, and musicfx's ad-block check
 * check.CheckRunner) itself: every http(s) URL opened in the test JVM answers 200, or can't be
 * reached, as the last answer(...) says. Nothing reaches the network. A test that runs a check calls
 * answer(...) first.
 */
public final class OnlineProbe {
  /** JVM-wide (a system property), as the URL handler factory is; Robolectric's sandboxes don't share statics. */
  private static final String ANSWERED = "test.online.probe.answered";

  private OnlineProbe() {}

  public static void answer(boolean answered) {
    if (System.getProperty(ANSWERED) == null) {
      URL.setURLStreamHandlerFactory(
          protocol -> protocol.equals("https") || protocol.equals("http") ? new Handler() : null);
    }
    System.setProperty(ANSWERED, String.valueOf(answered));
  }

  private static final class Handler extends URLStreamHandler {
    @Override
    protected URLConnection openConnection(URL url) {
      return new HttpURLConnection(url) {
        @Override
        public void connect() throws IOException {
          if (!Boolean.getBoolean(ANSWERED)) {
            throw new ConnectException("unanswered: " + url);
          }
          connected = true;
        }

        @Override
        public int getResponseCode() throws IOException {
          connect();
          return HTTP_OK;
        }

        @Override
        public void disconnect() {}

        @Override
        public boolean usingProxy() {
          return false;
        }
      };
    }
  }
}
