/*
 * Applies one of seven per-pixel colour formulas in plain Java, keeping alpha and clamping each
 * channel to 0–255; indexes outside 1–7 return the same bitmap.
 */
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;

/** Stand-in for the image-edit library's filters (not served), computed from the pixels. */
public class PhotoProcessing {

    /**
     * Returns bitmap with filter index applied: 0 original, 1 black and white, 2 sepia, 3 invert,
     * 4 warm, 5 cool, 6 bright, 7 high contrast.
     */
    public static Bitmap a(Bitmap bitmap, int index) {
        if (index <= 0 || index > 7) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int r = px[i] >> 16 & 0xff;
            int g = px[i] >> 8 & 0xff;
            int b = px[i] & 0xff;
            int grey = (r * 299 + g * 587 + b * 114) / 1000;
            int[] rgb;
            switch (index) {
                case 1: rgb = new int[]{grey, grey, grey}; break;
                case 2: rgb = new int[]{grey + 40, grey + 20, grey - 20}; break;
                case 3: rgb = new int[]{255 - r, 255 - g, 255 - b}; break;
                case 4: rgb = new int[]{r + 30, g + 10, b - 30}; break;
                case 5: rgb = new int[]{r - 30, g, b + 30}; break;
                case 6: rgb = new int[]{r + 40, g + 40, b + 40}; break;
                default: rgb = new int[]{(r - 128) * 3 / 2 + 128, (g - 128) * 3 / 2 + 128, (b - 128) * 3 / 2 + 128};
            }
            px[i] = px[i] & 0xff000000 | clamp(rgb[0]) << 16 | clamp(rgb[1]) << 8 | clamp(rgb[2]);
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
