// Stand-in for the scan screen of com.xuexiang.xqrcode (XQRCode, not served): no camera here, so the code's text is typed in.
package com.xuexiang.xqrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Answers RESULT_OK with result_type 1 and the typed text as result_data, or result_type 2
 * (failed) when nothing was typed. Back cancels.
 */
public class ScanActivity extends Activity {
    public static final String KEY_RESULT_TYPE = "result_type";
    public static final String KEY_RESULT_DATA = "result_data";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText text = new EditText(this);
        text.setHint("二维码内容");
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(v -> {
            String data = text.getText().toString().trim();
            Intent result = new Intent();
            if (data.isEmpty()) {
                result.putExtra(KEY_RESULT_TYPE, RESULT_FAILED);
            } else {
                result.putExtra(KEY_RESULT_TYPE, RESULT_SUCCESS);
                result.putExtra(KEY_RESULT_DATA, data);
            }
            setResult(RESULT_OK, result);
            finish();
        });
        root.addView(text);
        root.addView(done);
        setContentView(root);
    }
}
