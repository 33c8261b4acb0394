package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.viterbi.common.R;

/**
 * Stand-in for the maker's base library: the first-launch consent dialog with links to the user
 * agreement and the privacy policy, and disagree and agree buttons.
 */
public class PermissionsDialog extends Dialog {

    public interface d {
        /** User agreement link. */
        void a();

        /** Disagree. */
        void b();

        /** Privacy policy link. */
        void c();

        /** Agree. */
        void d();
    }

    public PermissionsDialog(Context context, d listener) {
        super(context);
        setContentView(R.layout.base_dialog_permissions);
        setCancelable(false);
        findViewById(R.id.tv_agreement).setOnClickListener(v -> listener.a());
        findViewById(R.id.tv_privacy).setOnClickListener(v -> listener.c());
        findViewById(R.id.tv_disagree).setOnClickListener(v -> close(listener::b));
        findViewById(R.id.tv_agree).setOnClickListener(v -> close(listener::d));
    }

    private void close(Runnable then) {
        dismiss();
        then.run();
    }
}
