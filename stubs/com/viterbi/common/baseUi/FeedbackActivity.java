package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;
import com.viterbi.common.f.k;

/**
 * Stand-in for the maker's base library: the feedback page. The feedback server is not rebuilt:
 * a sent text is thanked for and the page closes.
 */
public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_feedback);
        EditText text = findViewById(R.id.et_feedback);
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            if (text.getText().toString().trim().isEmpty()) {
                k.a(getString(R.string.base_feedback_empty));
                return;
            }
            k.a(getString(R.string.base_feedback_thanks));
            finish();
        });
    }
}
