package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the FFmpeg library's handler (not served; its native libraries don't load on the
 * JVM): runs the command with the machine's ffmpeg program and reports to the listener.
 */
public class FFmpegHandler {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");

    /** Results go to the listener given to executeSync, so the handler is not used. */
    public FFmpegHandler(Handler handler) {
    }

    /** Runs cmd (its first word is the program) and returns when it has ended. */
    public void executeSync(String[] cmd, OnHandleListener listener) {
        listener.onBegin();
        List<String> args = new ArrayList<>(Arrays.asList(cmd));
        args.add(1, "-nostdin");
        StringBuilder log = new StringBuilder();
        int result;
        try {
            Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
            int duration = 0;
            Scanner scanner = new Scanner(process.getInputStream()).useDelimiter("[\r\n]+");
            while (scanner.hasNext()) {
                String line = scanner.next();
                log.append(line).append('\n');
                listener.onMsg(line);
                Matcher matcher = DURATION.matcher(line);
                if (duration == 0 && matcher.find()) {
                    duration = millis(matcher);
                }
                matcher = TIME.matcher(line);
                if (duration > 0 && matcher.find()) {
                    listener.onProgress(Math.min(100, millis(matcher) * 100 / duration), duration);
                }
            }
            result = process.waitFor();
        } catch (IOException | InterruptedException e) {
            log.append(e);
            result = -1;
        }
        listener.onEnd(result, log.toString());
    }

    private static int millis(Matcher matcher) {
        return (int) ((Integer.parseInt(matcher.group(1)) * 3600 + Integer.parseInt(matcher.group(2)) * 60
                + Double.parseDouble(matcher.group(3))) * 1000);
    }
}
