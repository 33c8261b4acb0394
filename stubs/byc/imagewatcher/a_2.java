package byc.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import java.util.List;

/**
 * Stand-in for the ImageWatcher preview library (not served): shows an image full screen over the
 * activity; back closes it.
 */
public class a_2 {
    private final Activity activity;
    private final ImageWatcher.Loader loader;
    private int errorResId;
    private ImageWatcher.n listener;

    private a_2(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static a_2 f(Activity activity, ImageWatcher.Loader loader) {
        return new a_2(activity, loader);
    }

    /** Picture shown when loading fails. */
    public a_2 c(int errorResId) {
        this.errorResId = errorResId;
        return this;
    }

    public a_2 d(ImageWatcher.n listener) {
        this.listener = listener;
        return this;
    }

    /** Shows uris[position] full screen. */
    public void e(List<Uri> uris, int position) {
        // This stub shows only uris[position] and gives no way to move to the other uris, unlike
        // the ImageWatcher library, which lets the user swipe through the whole list starting at
        // position.
        Uri uri = uris.get(position);
        ImageWatcher watcher = new ImageWatcher(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(watcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loader.load(activity, uri, watcher.imageView, errorResId);
        notify(watcher, position, uri, 1, ImageWatcher.STATE_SHOWN);
        ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                remove();
                content.removeView(watcher);
                a_2.this.notify(watcher, position, uri, 0, ImageWatcher.STATE_CLOSED);
            }
        });
    }

    private void notify(ImageWatcher watcher, int position, Uri uri, float progress, int state) {
        if (listener != null) {
            listener.b(watcher, watcher.imageView, position, uri, progress, state);
            listener.a(watcher, position, uri, state);
        }
    }
}
