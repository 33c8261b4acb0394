/*
 * Returns the app's permissions prompt text from the string resources of the given context.
 */
package com.dallario.videoedit.utils;

import android.content.Context;

import com.csmnf.photoqsygf.R;

public class VTBStringUtils {

    public static String getPersmissionsPrompt(Context context) {
        return context.getString(R.string.permissions_prompt);
    }
}
