package jp.co.cydador.kaito.activation;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import org.mozilla.fenix.HomeActivity;

/**
 * The launcher: the licence activation and the start of the browser.
 */
public class ActivationActivity extends AppCompatActivity implements StartupCallback {
    /** The licence key field. */
    public EditText editTextLicenseKey;

    /** Opens the browser. */
    public void startGecko() {
        startActivity(new Intent(this, HomeActivity.class));
    }
}
