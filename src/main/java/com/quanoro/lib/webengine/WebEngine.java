package com.quanoro.lib.webengine;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The web view of the setup screen (layout setup_eula_main), where the EULA and legal pages show. */
public class WebEngine extends WebView {
    public WebEngine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
