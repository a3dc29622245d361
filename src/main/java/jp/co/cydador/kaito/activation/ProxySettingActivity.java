/*
 * Shows a screen for choosing how proxies are set up: a spinner picks one of three types, and
 * host, port and PAC fields hold the details. onCreate fills the screen from the launching
 * intent's PROXY_TYPE, PROXY_HOST, PROXY_PORT and PROXY_PAC extras. onItemSelected keeps
 * selectType and the manual and auto panels in step with the spinner. set returns the same extras
 * with RESULT_OK and closes the screen, and typed host and PAC text passes through
 * ProxyInputFilter.
 */
package jp.co.cydador.kaito.activation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.cydador.full.KAITO.R;
import jp.co.cydador.kaito.KAITOLogger;
import jp.co.cydador.kaito.policy.CustomPolicy;

public class ProxySettingActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    public EditText proxyHost, proxyPort, proxyPac;
    public int selectType;
    public Spinner typeSpinner;
    /**
     * One shared filter instance, applied to the host and PAC fields but not to the port field.
     */
    public final InputFilter[] str_filters = new InputFilter[] { new ProxyInputFilter() };
    /**
     * Parallel with valueArray: the label at index i stands for the type code at the same index
     * (5, 1, 2), as filled in onCreate.
     */
    public final String[] typeArray = new String[3];
    public final int[] valueArray = new int[3];

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public final void onCreate(Bundle savedInstanceState) {
        KAITOLogger.Companion.d("ProxySettingActivity", "onCreate() start");
        // The orientation request is made before super.onCreate and setContentView.
        if (CustomPolicy.KAITO_FORCE_LANDSCAPE.isEnabled()) {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.kaito_proxysetting);

        setTitle(R.string.proxy_setting);

        typeArray[0] = getString(R.string.type_array_system);
        typeArray[1] = getString(R.string.type_array_manual);
        typeArray[2] = getString(R.string.type_array_auto);
        valueArray[0] = 5;
        valueArray[1] = 1;
        valueArray[2] = 2;

        proxyHost = findViewById(R.id.proxyHost);
        proxyPort = findViewById(R.id.proxyPort);
        proxyPac = findViewById(R.id.proxyPac);
        proxyHost.setFilters(str_filters);
        proxyPac.setFilters(str_filters);

        typeSpinner = findViewById(R.id.typeSpinner);
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, typeArray);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        typeSpinner.setAdapter(typeAdapter);
        typeSpinner.setOnItemSelectedListener(this);

        // An absent type falls back to 5, which is index 0; PROXY_TYPE 2 finds index 2, while an
        // unknown value such as 7 leaves position at -1.
        selectType = getIntent().getIntExtra("PROXY_TYPE", 5);

        int position = -1;
        for (int i = 0; i < valueArray.length; i++) {
            if (selectType == valueArray[i]) {
                position = i;
                break;
            }
        }
        typeSpinner.setSelection(position);

        // Panels are set here as well as in onItemSelected, so the layout matches the intent's
        // type from the start; a type other than 5, 1 or 2 leaves the layout's own visibility.
        if (selectType == 5) {
            findViewById(R.id.manual).setVisibility(View.GONE);
            findViewById(R.id.auto).setVisibility(View.GONE);
        } else if (selectType == 1) {
            findViewById(R.id.manual).setVisibility(View.VISIBLE);
            findViewById(R.id.auto).setVisibility(View.GONE);
        } else if (selectType == 2) {
            findViewById(R.id.manual).setVisibility(View.GONE);
            findViewById(R.id.auto).setVisibility(View.VISIBLE);
        }

        String pHost = getIntent().getStringExtra("PROXY_HOST");
        // -1 stands for no port, so the port field stays empty.
        int pPort = getIntent().getIntExtra("PROXY_PORT", -1);
        String pURL = getIntent().getStringExtra("PROXY_PAC");

        if (pHost != null) {
            proxyHost.setText(pHost);
        }
        if (pPort != -1) {
            proxyPort.setText(Integer.toString(pPort));
        }
        if (pURL != null) {
            proxyPac.setText(pURL);
        }
    }

    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        KAITOLogger.Companion.d("ProxySettingActivity", "onItemSelected() start");

        @SuppressLint("CutPasteId") LinearLayout manual = findViewById(R.id.manual);
        LinearLayout auto = findViewById(R.id.auto);

        // The position comes from the parent rather than the position argument; an out-of-range
        // index maps to -1, which hides both panels.
        int pos = parent.getSelectedItemPosition();
        selectType =
            (pos < 0 || pos >= valueArray.length) ? -1 : valueArray[pos];

        switch (selectType) {
            case 5: {
                manual.setVisibility(View.GONE);
                auto.setVisibility(View.GONE);
                break;
            }
            case 1: {
                manual.setVisibility(View.VISIBLE);
                auto.setVisibility(View.GONE);
                break;
            }
            case 2: {
                manual.setVisibility(View.GONE);
                auto.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                manual.setVisibility(View.GONE);
                auto.setVisibility(View.GONE);
                break;
            }
        }
    }

    public final void onNothingSelected(AdapterView<?> arg0) {
    }

    /**
     * Empty host and PAC are left out of the result, so the receiver sees those extras as absent,
     * while an empty port is sent explicitly as -1; "8080" is sent as 8080 and "abc" as -1. All
     * three fields are sent whatever type is selected.
     */
    public void set(View v) {
        KAITOLogger.Companion.d("ProxySettingActivity", "set() start");
        int pPort;
        Intent intent = new Intent();
        intent.putExtra("PROXY_TYPE", selectType);

        String host = proxyHost.getText().toString();
        String port = proxyPort.getText().toString();
        String pac = proxyPac.getText().toString();

        if (host != null && !"".equals((host))) {
            intent.putExtra("PROXY_HOST", host);
        }
        if (port != null && !"".equals((port))) {
            // A digits-only value too long for an int is clamped to 65535 and a non-numeric value
            // is sent as -1. Values above 65535 are clamped, so "70000" is sent as 65535.
            try {
                pPort = Integer.parseInt(port);   // PORT入力値
            } catch (NumberFormatException e) {
                pPort = port.matches("\\d+") ? 65535 : -1;
            }
            if (pPort > 65535) {
                pPort = 65535;
                intent.putExtra("PROXY_PORT", pPort);
            } else {
                intent.putExtra("PROXY_PORT", pPort);
            }
        } else {
            intent.putExtra("PROXY_PORT", -1);
        }
        if (pac != null && !"".equals((pac))) {
            intent.putExtra("PROXY_PAC", pac);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    public final class ProxyInputFilter implements InputFilter {

        public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            String text = source.toString();
            // Accepts an inserted chunk only if every character is printable ASCII from space to
            // tilde; otherwise it returns an empty string, which drops the whole chunk, so pasting
            // text with one accented letter inserts nothing. A deletion has an empty source, which
            // fails the pattern, but returning an empty string still leaves it a deletion.
            if (text.matches("^[a-zA-Z0-9 -/:-@\\[-\\`\\{-\\~]+$")) {
                return source;
            }
            return "";

        }
    }

}
