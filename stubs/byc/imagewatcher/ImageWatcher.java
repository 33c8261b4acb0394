package byc.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Stand-in for the ImageWatcher preview library (not served): one image, full screen. */
public class ImageWatcher extends FrameLayout {
    public static final int STATE_SHOWN = 1;
    public static final int STATE_CLOSED = 4;

    final ImageView imageView;

    ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads uri into the preview, showing errorResId when it fails. */
    public interface Loader {
        void load(Context context, Uri uri, ImageView imageView, int errorResId);
    }

    /** State of the preview: a when it changed, b with the view while it changes. */
    public interface n {
        void a(ImageWatcher watcher, int position, Uri uri, int state);

        void b(ImageWatcher watcher, ImageView view, int position, Uri uri, float progress, int state);
    }
}
