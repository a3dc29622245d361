/*
 * Finds the first folder named kaitoTmp anywhere under the app's files directory and empties it.
 * findDirectory and deleteAllFiles are the two recursive halves of that work.
 */
package jp.co.cydador.full.KAITO.kaito;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;

/*
 * 端末起動時に一時ディレクトリ(kaitoTmp)内のファイルを削除する
 */
public class KAITOStartupReceiver extends BroadcastReceiver {

    public final KAITOStartupReceiver$1 filterDirectory = new KAITOStartupReceiver$1();

    @Override
    public final void onReceive(Context context, Intent intent) {
        File tmpdir = findDirectory(context.getFilesDir(), filterDirectory);
        if (tmpdir != null)
            deleteAllFiles(tmpdir);
    }

    /**
     * Empties each subfolder before deleting it, because a directory can only be removed once it
     * is empty. dir itself is kept.
     */
    public static void deleteAllFiles(File dir) {
        if (dir.isDirectory()) {
            for (File file : dir.listFiles()) {
                if (file.isDirectory())
                    deleteAllFiles(file);
                file.delete();
            }
        }
    }

    /**
     * Pre-order depth-first search. A child named kaitoTmp is returned before its own subfolders
     * are searched, and the first match in listFiles order wins; null means no match.
     */
    public static File findDirectory(File parent, KAITOStartupReceiver$1 filter) {
        for (File child : parent.listFiles(filter)) {
            if (child.getName().equals("kaitoTmp"))
                return child;
            File grandChild = findDirectory(child, filter);
            if (grandChild != null)
                return grandChild;
        }
        return null;
    }
}
