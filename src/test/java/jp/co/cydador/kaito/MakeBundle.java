package jp.co.cydador.kaito;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test (the test run leaves it out by its name): `mvn -B test -Dtest=MakeBundle` makes src/main/assets/bundle.zip
 * again from the plain definitions in src/main/bundle, each encrypted by KAITOLoader.encrypt with the loadKey
 * stand-in's key.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeBundle {
    @Test
    public void make() throws Exception {
        // No app start runs here, so the static context is set by hand before KAITOLoader is used.
        KAITOSystem.applicationContext = RuntimeEnvironment.getApplication();
        // Overwrites the asset; the relative paths only work when the run starts in the project
        // folder.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream("src/main/assets/bundle.zip"))) {
            for (String type : new String[] {"policy", "whitelist", "blacklist", "linkcollect"}) {
                zip.putNextEntry(new ZipEntry(type + ".bin"));
                // Each "<type>.xml" becomes the entry "<type>.bin".
                zip.write(KAITOLoader.encrypt(Files.readAllBytes(new File("src/main/bundle", type + ".xml").toPath())));
            }
        }
    }
}
