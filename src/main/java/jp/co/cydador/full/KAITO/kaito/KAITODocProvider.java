/*
 * Lets other apps read files from the app's internal files directory or the external storage root
 * through content URIs. A URI's path is canonicalized and accepted only if it lies under one of
 * those two roots. getType maps the extension to a MIME type, query reports name and size in a
 * one-row cursor, and openFile returns a read-only descriptor. For internal files, openFile
 * deletes the file just after opening it. Insert, update and delete change nothing.
 */
package jp.co.cydador.full.KAITO.kaito;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class KAITODocProvider extends ContentProvider
{
  /**
   * Default projection that query uses when the caller passes none.
   */
  public static final String[] COLUMNS =
  {
    OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE
  };

  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs)
  {
    return 0;
  }

  public final File getFileFromUri(Uri uri)
    throws IOException
  {
    // getCanonicalPath resolves ".", ".." and symbolic links first, so a path such as
    // files/a/../../x is judged by where it really points, not by its text.
    File file = new File(uri.getPath());
    String filePath = file.getCanonicalPath();
    File filesDir = getContext().getFilesDir();
    String internalStoragePath = filesDir.getCanonicalPath();
    if (isUnder(filePath, internalStoragePath)) {
      // Rebuilds the file from filesDir plus the remainder after the root. For example, root
      // /r/files and path /r/files/doc/a.pdf give filesDir plus "/doc/a.pdf".
      return new File(filesDir, filePath.substring(internalStoragePath.length()));
    } else {
    File rootDir = Environment.getExternalStorageDirectory();
    String rootPath = rootDir.getCanonicalPath();
    if (isUnder(filePath, rootPath)) {
      return new File(rootDir, filePath.substring(rootPath.length()));
    } else {
      // Paths outside both roots end here. getType, openFile and query catch only IOException, so
      // this exception reaches their callers.
      throw new IllegalArgumentException();
    }
    }
  }

  private static boolean isUnder(String path, String basePath)
  {
    if (path.equals(basePath))
      return true;
    // Appending the separator stops sibling names from matching: /r/files2 starts with /r/files
    // but not with /r/files/, so it does not count as under it.
    String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
    return path.startsWith(prefix);
  }

  @Override
  public final String getType(Uri uri)
  {
    try {
    String extension;
    String mime = null;
      File file = getFileFromUri(uri);
      int seperator = file.getName().lastIndexOf('.');
      if (seperator >= 0) {
        extension = file.getName().substring(seperator + 1);
        mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
      }
      if (mime != null)
        return mime;
    } catch (IOException e) {
      ; /* NOP */
    }
    // Fallback for a name with no extension, an unknown extension, or a path that fails to
    // canonicalize.
    return "application/octet-stream";
  }

  @Override
  public final Uri insert(Uri uri, ContentValues values)
  {
    return null;
  }

  @Override
  public final boolean onCreate()
  {
    return false;
  }

  @Override
  public final ParcelFileDescriptor openFile(Uri uri, String mode)
          throws FileNotFoundException
  {
    try {
      File file = getFileFromUri(uri);
      ParcelFileDescriptor pfd = ParcelFileDescriptor.open(
        file, ParcelFileDescriptor.MODE_READ_ONLY
      );
      // Internal files are deleted after opening. The descriptor already open stays readable, but
      // a later open of the same URI finds no file.
      String internalStoragePath = getContext().getFilesDir().getCanonicalPath();
      String filePath = file.getCanonicalPath();
      if (isUnder(filePath, internalStoragePath)) {
        file.delete();
      }
      return pfd;
    } catch (IOException e) {
      // I/O failures, including a missing file, reach the caller as IllegalArgumentException, not
      // FileNotFoundException.
      throw new IllegalArgumentException();
    }
  }

  @Override
  public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
  {
    try {
      File file = getFileFromUri(uri);
      String displayName = uri.getQueryParameter("displayName");
      if (projection == null) {
        projection = COLUMNS;
      }
      int count = 0;
      String[] columns = new String[projection.length];
      Object[] values = new Object[projection.length];
      // Only DISPLAY_NAME and SIZE are recognized. Other requested columns are dropped, and count
      // tracks how many slots were filled.
      for (String col : projection) {
        if (OpenableColumns.DISPLAY_NAME.equals(col)) {
          columns[count] = OpenableColumns.DISPLAY_NAME;
          // A displayName query parameter overrides the name on disk.
          values[count] = (displayName == null)? file.getName(): displayName;
          ++count;
        } else if (OpenableColumns.SIZE.equals(col)) {
            columns[count] = OpenableColumns.SIZE;
            values[count] = file.length();
            ++count;
          }
      }
      // Trims both arrays to the filled length. A projection that names only unknown columns gives
      // one row with zero columns.
      String[] _columns = new String[count];
      System.arraycopy(columns, 0, _columns, 0, count);
      Object[] _values = new Object[count];
      System.arraycopy(values, 0, _values, 0, count);
      MatrixCursor cursor = new MatrixCursor(_columns, 1);
      cursor.addRow(_values);
      return cursor;
    } catch (IOException e) {
      return null;
    }
  }

  @Override
  public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
  {
    return 0;
  }
}
