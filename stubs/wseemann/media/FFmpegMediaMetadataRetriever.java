/*
 * Runs ffprobe once per data source to cache the first video stream's size, the last audio
 * stream's codec and the duration rounded to milliseconds; frames come from a separate ffmpeg run
 * that pipes one PNG, and a nonzero exit or an interruption becomes an IOException.
 */
package wseemann.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for FFmpegMediaMetadataRetriever (its native libraries don't load on the JVM): reads
 * metadata with the machine's ffprobe and frames with its ffmpeg.
 */
public class FFmpegMediaMetadataRetriever {
    public static final String METADATA_KEY_DURATION = "duration";
    public static final String METADATA_KEY_VIDEO_WIDTH = "video_width";
    public static final String METADATA_KEY_VIDEO_HEIGHT = "video_height";
    public static final String METADATA_KEY_AUDIO_CODEC = "audio_codec";

    private final Map<String, String> metadata = new HashMap<>();
    private String path;

    /** Reads the file's metadata; throws IllegalArgumentException when ffprobe can't read it. */
    public void setDataSource(String path) {
        this.path = path;
        metadata.clear();
        try {
            JSONObject probe = new JSONObject(new String(run("ffprobe", "-v", "error", "-of", "json",
                    "-show_entries", "stream=codec_type,codec_name,width,height:format=duration", path)));
            JSONArray streams = probe.getJSONArray("streams");
            for (int i = 0; i < streams.length(); i++) {
                JSONObject stream = streams.getJSONObject(i);
                if ("video".equals(stream.optString("codec_type")) && !metadata.containsKey(METADATA_KEY_VIDEO_WIDTH)) {
                    metadata.put(METADATA_KEY_VIDEO_WIDTH, stream.getString("width"));
                    metadata.put(METADATA_KEY_VIDEO_HEIGHT, stream.getString("height"));
                } else if ("audio".equals(stream.optString("codec_type"))) {
                    metadata.put(METADATA_KEY_AUDIO_CODEC, stream.optString("codec_name"));
                }
            }
            double seconds = probe.getJSONObject("format").optDouble("duration", 0);
            metadata.put(METADATA_KEY_DURATION, String.valueOf(Math.round(seconds * 1000)));
        } catch (IOException | JSONException e) {
            throw new IllegalArgumentException(path, e);
        }
    }

    public String extractMetadata(String key) {
        return metadata.get(key);
    }

    /** The video frame at timeUs microseconds, or null. */
    public Bitmap getFrameAtTime(long timeUs) {
        try {
            byte[] png = run("ffmpeg", "-v", "error", "-nostdin", "-ss", timeUs + "us", "-i", path,
                    "-frames:v", "1", "-f", "image2pipe", "-vcodec", "png", "-");
            return BitmapFactory.decodeByteArray(png, 0, png.length);
        } catch (IOException e) {
            return null;
        }
    }

    /** Forgets the file; the stand-in holds no native resources. */
    public void release() {
        metadata.clear();
        path = null;
    }

    private static byte[] run(String... cmd) throws IOException {
        Process process = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (InputStream in = process.getInputStream()) {
            byte[] out = in.readAllBytes();
            if (process.waitFor() != 0) {
                throw new IOException(cmd[0] + " failed");
            }
            return out;
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }
}
