package jp.co.cydador.kaito.activation;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import ch.boye.httpclientandroidlib.auth.UsernamePasswordCredentials;
import ch.boye.httpclientandroidlib.client.methods.HttpGet;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import jp.co.cydador.full.KAITO.R;
import jp.co.cydador.kaito.DefManager;
import jp.co.cydador.kaito.KAITOEventListener;
import jp.co.cydador.kaito.KAITOLoader;
import jp.co.cydador.kaito.KAITOMigrate;
import jp.co.cydador.kaito.KAITOPincode;
import jp.co.cydador.kaito.KAITOSystem;
import jp.co.cydador.kaito.ShowQrLambda;
import jp.co.cydador.kaito.policy.CustomPolicy;

import org.mozilla.fenix.HomeActivity;

/**
 * The launcher: the local licence check, then the licence-key screen, or (activated) the licence server's
 * check, the definition download and the engine's startup, whose "ready" opens the browser. A kaito:// link
 * starts it too: import fetches the definitions again, start and start_enc open their page.
 */
public class ActivationActivity extends AppCompatActivity implements StartupCallback {
    /** The end of ActivationCheckTask: retInfo is the server's data, null where it refused or was not reached. */
    public interface ActivateCompleteCallback {
        /**
         * callCheckActivation is the value that was passed to activate().
         */
        void onDone(int callCheckActivation, String retInfo);

        void onError();
    }

    /** callCheckActivation: a key sent from the key screen, or the check of an activated app at its start. */
    public static final int ACTIVATE = 0, CHECK = 1;
    /**
     * These are request codes for onActivityResult(). They are a separate set from ACTIVATE and
     * CHECK.
     */
    public static final int PROXY_SETTING = 1, QR_SCAN = 2;

    public final KAITOActivationManager activation = KAITOActivationManager.manager;
    /** The proxy of the settings screen, for the next activation request. */
    public final ProxyInfo proxyInfo = new ProxyInfo();
    /** The vendor of the kaito:// link that started the app. */
    public String vendorId;
    public String activateServerErrorMessage;
    public boolean forceDefinitinoReload;
    public EditText editTextLicenseKey;
    /** The page of a kaito://start link. */
    public String startUrl;

    public final ActivateCompleteCallback activateComplete = new ActivateCompleteCallback() {
        @Override
        public void onDone(int callCheckActivation, String retInfo) {
            // A CHECK with no answer goes on below and downloads with the data already stored.
            if (callCheckActivation == ACTIVATE && retInfo == null) {
                return; // refused: the key screen stays
            }
            if (retInfo != null) {
                // The server's data is written before downloadDefinitions() builds its DefManager.
                new DefManager().createDefManageFile(getFilesDir().getAbsolutePath(), retInfo);
            }
            downloadDefinitions(callCheckActivation == ACTIVATE);
        }

        @Override
        public void onError() {
            showLicenseKeyScreen();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init() comes first, because the loader and the logger read the application context.
        KAITOSystem.init(this);
        KAITOLoader.load(false);
        KAITOMigrate.Execute();
        activation.context = this;
        activation.defFileDir = getFilesDir().getAbsolutePath();

        final KAITOURIChecker link = new KAITOURIChecker(getIntent().getDataString());
        vendorId = link.paramMap.get("vendor");
        forceDefinitinoReload = link.uriType == 2;
        startUrl = link.url;

        // A result of 0 means a stored licence key exists. That key is checked again, behind the
        // PIN.
        if (activation.confirmActivation() == 0) {
            if (KAITOPincode.authenticate(this)) {
                activate(activation.getLicenseKey(), CHECK);
            } else {
                finish();
            }
            return;
        }
        showLicenseKeyScreen();
        // A key from the link wins. The access file is read only when the link has none.
        String key = link.paramMap.get("key");
        if (key == null && accessFile().exists()) {
            key = new DefManager().getLicensekeyFromVendor(accessFile().getPath());
        }
        if (key != null) {
            editTextLicenseKey.setText(key);
        }
    }

    public void showLicenseKeyScreen() {
        // The layout is set only once, so returning here from onError() keeps the key already
        // typed.
        if (editTextLicenseKey == null) {
            setContentView(R.layout.kaito_activation);
            editTextLicenseKey = findViewById(R.id.editTextLicenseKey);
            editTextLicenseKey.setFilters(new InputFilter[] { new AlphanumericInputFilter() });
        }
    }

    /** The activation button: the key entered goes to the licence server. */
    public void sendActivation(View button) {
        final String key = editTextLicenseKey.getText().toString();
        // An empty key is never sent.
        if (key.isEmpty()) {
            showErrorDialog(R.string.activation_key_empty);
        } else {
            activate(key, ACTIVATE);
        }
    }

    /** Asks the licence server through ActivationCheckTask; its answer comes to activateComplete. */
    public void activate(String key, int callCheckActivation) {
        // The Uri builder encodes the key and the device id as query parameters.
        final String url = Uri.parse(activation.getActivationURI()).buildUpon()
                .appendQueryParameter("key", key)
                .appendQueryParameter("device", activation.getDeviceID() != null ? activation.getDeviceID() : activation.getMacOrAlternativeId())
                .build().toString();
        final ArrayList<KAITOProxy> proxies;
        try {
            // ACTIVATE uses the settings screen's proxy. CHECK uses the download proxies.
            proxies = callCheckActivation == ACTIVATE ? proxyInfo.getProxyForActivate(this, url) : ProxyInfo.getProxyForDownload(this, url);
        } catch (ProxyInfo.ProxyInfoException e) {
            showErrorDialog(e.getMessage());
            return;
        }
        KAITOSystem.elapseStart("elapse.activate");
        new ActivationCheckTask(this, this, new HttpGet(url),
                new UsernamePasswordCredentials(activation.getActivationUserID(), activation.getActivationUserPass()),
                proxies, callCheckActivation == ACTIVATE, activateComplete, callCheckActivation).execute();
    }

    /** The proxy button: the proxy settings screen, whose answer the next request uses. */
    public void openProxySetting(View button) {
        startActivityForResult(new Intent(this, ProxySettingActivity.class)
                .putExtra("PROXY_TYPE", proxyInfo.settingMenuProxyType)
                .putExtra("PROXY_HOST", proxyInfo.settingMenuProxyHost)
                .putExtra("PROXY_PORT", proxyInfo.settingMenuProxyPort)
                .putExtra("PROXY_PAC", proxyInfo.settingMenuPac), PROXY_SETTING);
    }

    /** The scan button: a QR scanner app's public scan, whose text goes into the key field. */
    public void scanLicenseKey(View button) {
        try {
            // With no scanner app installed, the exception's message is shown instead.
            startActivityForResult(new Intent("com.google.zxing.client.android.SCAN").putExtra("SCAN_MODE", "QR_CODE_MODE"), QR_SCAN);
        } catch (ActivityNotFoundException e) {
            showErrorDialog(e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PROXY_SETTING && resultCode == RESULT_OK) {
            // When an extra is missing, the fallbacks are 5 for the type and -1 for the port.
            proxyInfo.settingMenuProxyType = data.getIntExtra("PROXY_TYPE", 5);
            proxyInfo.settingMenuProxyHost = data.getStringExtra("PROXY_HOST");
            proxyInfo.settingMenuProxyPort = data.getIntExtra("PROXY_PORT", -1);
            proxyInfo.settingMenuPac = data.getStringExtra("PROXY_PAC");
        } else if (requestCode == QR_SCAN && resultCode == RESULT_OK) {
            final String scanned = data.getStringExtra("SCAN_RESULT");
            if (scanned != null && !scanned.isEmpty()) {
                new ShowQrLambda(this).invoke(scanned);
            }
        }
    }

    /** The definitions from the definition server (HttpAsyncTask); the result comes to onDownloadFinish. */
    public void downloadDefinitions(boolean firstStart) {
        final DefManager def = new DefManager();
        final ArrayList<KAITOProxy> proxies;
        try {
            // With this policy flag set, the download gets an empty proxy list.
            proxies = CustomPolicy.KAITO_NO_PROXY_ON_POLICY_DOWNLOAD.isEnabled() ? new ArrayList<>() : ProxyInfo.getProxyForDownload(this, def.getUrl());
        } catch (ProxyInfo.ProxyInfoException e) {
            // A proxy error takes the same path as a failed download: the error is shown, then the
            // browser opens.
            onDownloadFinish(e.getMessage(), 0);
            return;
        }
        final HttpAsyncTask task = new HttpAsyncTask(this, def.getUrl(), def.getId(), def.getPass(), proxies,
                KAITOSystem.getUserAgent(), firstStart, new ActivationHandler(this));
        task.profilePath = KAITOLoader.getSettingsDir();
        task.execute();
    }

    /** The end of the definition download: what was fetched is loaded, the background parts start, then the engine is told to start. */
    public void onDownloadFinish(String resultMsg, int downloadResult) {
        // Only a result of 1 reloads the definitions. Otherwise those loaded in onCreate stay.
        if (downloadResult == 1) {
            KAITOLoader.load(true);
        }
        // This runs even after an error. start() acts only once, so a repeated finish adds no
        // threads.
        KAITOSystem.start();
        // The download's message takes precedence over the server's.
        final String error = resultMsg != null ? resultMsg : activateServerErrorMessage;
        if (error == null) {
            KAITOEventListener.startupJS(this);
        } else {
            // the browser opens on the definitions at hand once the error is read
            new AlertDialog.Builder(this).setTitle(R.string.kaito_title_error).setMessage(error).setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new StartGeckoOnClickListener(this)).show();
        }
    }

    /** Opens the browser (on the page of a kaito://start link). */
    public void startGecko() {
        final Intent browser = new Intent(this, HomeActivity.class);
        if (startUrl != null && !startUrl.isEmpty()) {
            browser.setData(Uri.parse(startUrl));
        }
        startActivity(browser);
        // Finishing keeps Back from returning to the launcher.
        finish();
    }

    public void showErrorDialog(String message) {
        new AlertDialog.Builder(this).setTitle(R.string.kaito_title_error).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public void showErrorDialog(int resId) {
        showErrorDialog(getString(resId));
    }

    public void showErrorDialog(int resId, String detail) {
        showErrorDialog(getString(resId) + "\n" + detail);
    }

    /** Keeps the key that a vendor's link brought when the server could not be reached, for the next start. */
    public void createIntentAccessFile() throws IOException {
        // The file holds two lines, the key then the vendor. Files.write replaces any earlier
        // content.
        Files.write(accessFile().toPath(), (editTextLicenseKey.getText() + "\n" + vendorId + "\n").getBytes(StandardCharsets.UTF_8));
    }

    public File accessFile() {
        // The file sits in the files dir, so deactivate() removes it too.
        return new File(getFilesDir(), "kaito_intent_access");
    }
}
