// Stand-in for the browser engine's IntentUtils: URIs made fit to be handed to other apps.
package org.mozilla.gecko.util;

import android.content.Intent;
import android.net.Uri;

import java.net.URISyntaxException;

public final class IntentUtils {
    public static Uri normalizeUri(final String uri) {
        return Uri.parse(uri).normalizeScheme();
    }

    /** A URI with no scheme, or one that would run script in the receiver, is not handed on. */
    public static boolean isUriSafeForScheme(final String uri) {
        final String scheme = normalizeUri(uri).getScheme();
        return scheme != null && !scheme.equals("javascript") && !scheme.equals("data");
    }

    /** The intent an intent: or android-app: URI describes, opened to browsable activities only. */
    public static Intent getSafeIntent(final Uri uri) {
        try {
            final Intent intent = Intent.parseUri(uri.toString(),
                    "android-app".equals(uri.getScheme()) ? Intent.URI_ANDROID_APP_SCHEME : Intent.URI_INTENT_SCHEME);
            intent.setSelector(null);
            intent.setComponent(null);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            return intent;
        } catch (final URISyntaxException e) {
            return null;
        }
    }
}
