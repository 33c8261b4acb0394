package com.frank.ffmpeg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Stand-in for the FFmpeg library's progress dialog (not served): a title and a progress bar. */
public class FFmepgProgressDialog extends Dialog {
    private final TextView title;
    private final ProgressBar progressBar;

    private FFmepgProgressDialog(Context context) {
        super(context);
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        title = new TextView(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        layout.addView(title);
        layout.addView(progressBar);
        setContentView(layout);
    }

    public static class Builder {
        private final Context context;
        private FFmepgProgressDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public FFmepgProgressDialog create() {
            dialog = new FFmepgProgressDialog(context);
            return dialog;
        }

        public Builder setTitle(String title) {
            dialog.title.setText(title);
            return this;
        }

        public Builder setProgress(int progress) {
            dialog.progressBar.setProgress(progress);
            return this;
        }
    }
}
