package app.receiver;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens: BugReportActivity extends it directly, the others through
 * ShakeBaseActivity. ActionClickListener takes either kind as its target.
 */
public class HostActivity extends AppCompatActivity {
}
