/*
 * Shows an OK/Cancel alert that calls the listener.
 */
package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for the maker's base library: the confirm dialog. */
public class c {
    public static void a(Context context, String title, String msg, a_2.c listener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.a())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.cancel())
                .show();
    }
}
