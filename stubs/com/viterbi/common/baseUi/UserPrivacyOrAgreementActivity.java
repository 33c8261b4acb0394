package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;

/**
 * Stand-in for the maker's base library: shows the user agreement or the privacy policy named by
 * the "type" extra, for the company and app names it is given.
 */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum a_2 {
        agreement, privacy
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean privacy = a_2.privacy.name().equals(getIntent().getStringExtra("type"));
        String text = getString(privacy ? R.string.base_privacy_text : R.string.base_agreement_text,
                getIntent().getStringExtra("replayAppName"), getIntent().getStringExtra("replayCompanyName"));
        if (privacy && getIntent().hasExtra("app_privacy")) {
            text += "\n\n" + getIntent().getStringExtra("app_privacy");
        }
        TextView page = new TextView(this);
        page.setPadding(40, 40, 40, 40);
        page.setText(text);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(page);
        setContentView(scrollView);
    }
}
