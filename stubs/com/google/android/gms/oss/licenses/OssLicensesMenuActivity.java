// Stand-in for the open source licences menu (com.google.android.gms:play-services-oss-licenses,
// not served by any registry): a plain screen that shows its title. The licence list is made by
// that library's build plugin, which is not served either, so there is no list to show.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OssLicensesMenuActivity extends Activity {
    private static String activityTitle;

    /** The title of the next screen started; without one it keeps the manifest's label. */
    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
        TextView title = new TextView(this);
        title.setText(getTitle());
        title.setTextSize(20);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        setContentView(title);
    }
}
