// Stand-in for the former engine's login store (its native store of a profile's saved logins, locked by the
// master password): the file logins.db of a profile folder, a salt (16 bytes), an IV (12 bytes) and the
// logins as a JSON array, AES-GCM under a key made by PBKDF2 from the master password and the salt. It opens
// only with the password it was locked with; each login has hostname, formSubmitURL, httpRealm, username
// and password.
package org.mozilla.gecko;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import org.json.JSONArray;
import org.json.JSONException;

public final class LegacyLoginStore {
    /** The logins of the profile's store; null where the profile has none or the store refuses the password. */
    public static JSONArray open(File profileDir, String password) throws IOException, JSONException {
        final File file = new File(profileDir, "logins.db");
        if (!file.isFile()) {
            return null;
        }
        final byte[] data = Files.readAllBytes(file.toPath());
        try {
            final byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), Arrays.copyOf(data, 16), 10000, 256)).getEncoded();
            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, data, 16, 12));
            return new JSONArray(new String(cipher.doFinal(data, 28, data.length - 28), StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            return null; // not the master password
        }
    }
}
