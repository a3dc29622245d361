/*
 * File filter that accepts only directories, so the startup receiver's search descends only
 * through folders.
 */
package jp.co.cydador.full.KAITO.kaito;

import java.io.File;
import java.io.FileFilter;

public final class KAITOStartupReceiver$1 implements FileFilter {

    @Override
    public final boolean accept(File pathname) {
        return pathname.isDirectory();
    }
}
