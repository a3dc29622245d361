// Stand-in for the content provider of the CAB app (authority jp.co.zalsatro.safetydl.cabsystemkit), which can't be
// had: getCabKey answers the six CAB keys of the setting "standin.cabKey" (a system property, comma-separated).
// A run registers it under that authority (a test: Robolectric.buildContentProvider(...).create(authority)).
package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Arrays;

public final class CabSystemKitProvider extends ContentProvider {
	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
		if(!uri.getPathSegments().contains("getCabKey")) return null;
		final MatrixCursor cursor = new MatrixCursor(new String[] { "key1", "key2", "key3", "key4", "key5", "key6" });
		cursor.addRow(Arrays.copyOf(System.getProperty("standin.cabKey", "").split(","), 6));
		return cursor;
	}

	@Override
	public String getType(final Uri uri) {
		return null;
	}

	@Override
	public Uri insert(final Uri uri, final ContentValues values) {
		return null;
	}

	@Override
	public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
		return 0;
	}
}
