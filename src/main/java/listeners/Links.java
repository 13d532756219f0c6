package listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a web or store page, for the MusicFX settings buttons and audio2's screens. */
final class Links {
    private Links() {
    }

    static void open(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    static String store(String packageName) {
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }
}
