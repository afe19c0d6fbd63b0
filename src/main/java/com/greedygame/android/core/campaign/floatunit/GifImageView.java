package com.greedygame.android.core.campaign.floatunit;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.greedygame.android.commons.utilities.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Float content view capable of animating Gifs.
 */

public class GifImageView extends FloatContentView implements Runnable {

    private Bitmap          frame;
    private Thread          thread;
    /**
     * running asks the animation loop to continue; stopped marks the view as released and ends a
     * new thread as soon as it starts.
     */
    private volatile boolean         running;
    private volatile boolean         stopped;
    private volatile GifFrameDecoder decoder;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private FrameFilter frameFilter = null;

    // Time in milliseconds
    private long frameDuration = -1;

    private final Runnable drawFrame = new Runnable() {
        @Override
        public void run() {
            // Skips a frame that was recycled or cleared by clearState between posting and
            // drawing.
            if (frame != null && !frame.isRecycled()) {
                setImageBitmap(frame);
            }
        }
    };

    /**
     * Runs on the main thread so that nulling fields does not race drawFrame.
     */
    private final Runnable clearState = new Runnable() {
        @Override
        public void run() {
            frame = null;
            decoder = null;
            thread = null;
            stopped = true;
        }
    };

    public GifImageView(Context c, String path, String unitId) {
        super(c, path, unitId);
    }

    // Loads the gif from the given path and starts the animation
    @Override
    boolean loadContent(String path) {
        boolean success = false;
        if (path != null) {
            // Stops any earlier animation thread before a new decoder replaces the current one.
            stopThread();
            try {
                success = load(path);
            } catch (IOException e) {
                Logger.d("GifImgV",
                        "[ERROR] Error in calling setGif" + e.getMessage());
            }
        }
        return success;
    }

    private boolean load(String path) throws IOException {
        File file = new File(path);
        FileInputStream inputStream = new FileInputStream(file);

        ByteArrayOutputStream os = new ByteArrayOutputStream(1024);

        byte[] buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer)) >= 0) {
            os.write(buffer, 0, len);
        }
        inputStream.close();
        byte[] gif = os.toByteArray();

        decoder = new GifFrameDecoder();
        try {
            int status = decoder.read(gif);
            Logger.d("GifImgV",
                    "Gif status: " + status);

            // Any non-zero decoder status is treated as failure and nothing is displayed.
            if (status != 0) {
                // No need to load this gif image
                Logger.d("GifImgV",
                        "Gif decoding not success. So image will not be rendered");
                return false;
            }
        } catch (OutOfMemoryError e) {
            decoder = null;
            Logger.e("GifImgV",
                    "GIFImageView is out of memory " + e.toString());
            return false;
        } catch (NullPointerException e) {
            decoder = null;
            Logger.e("GifImgV",
                    "GIFImageView is probably being given a corrupted gif " + e.toString());
            return false;
        }

        // Positions the decoder on the first frame before the thread reads it.
        decoder.advance();
        startThread();
        return true;
    }

    /**
     * Getter for the custom frame display duration.
     * @return Time(ms) for which a frame is to be shown.
     */
    public long getFramesDisplayDuration() {
        return frameDuration;
    }

    /**
     * <p>
     * Sets the time, in milliseconds, that each frame is to be displayed
     * </p>
     *
     * <p>
     * If the value is equal or less than {@code 0} ( {@code t <= 0}),
     * the delay associated with the frame is used.
     * </p>
     *
     * @param time frame duration
     */
    public void setFramesDisplayDuration(long time) {
        frameDuration = time;
    }

    /**
     * A method that starts a thread which renders the next frame of the gif
     */
    private void startThread() {
        running = true;
        // Only starts a thread when none is active, so repeated calls never run two loops.
        if (canAnimate()) {
            thread = new Thread(this);
            thread.start();
        }
    }

    /**
     * Method to stop the thread
     */
    private void stopThread() {
        running = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    /**
     * Method to release the content view resources
     */
    @Override
    public void release() {
        // Setting both flags before interrupting lets a loop that is already running exit on its
        // next check.
        running = false;
        stopped = true;
        stopThread();
        handler.post(clearState);
    }

    private boolean canAnimate() {
        return running && decoder != null && thread == null;
    }

    /**
     * Returns the width of the Gif
     */
    public int getGifWidth() {
        // Throws if the decoder was never set or has been cleared.
        return decoder.getWidth();
    }

    /**
     * Returns the height of the Gif
     */
    public int getGifHeight() {
        return decoder.getHeight();
    }

    // Overridden to animate the gif
    @Override
    public void run() {
        if (stopped) {
            handler.post(clearState);
            return;
        }

        // The loop keeps the decoder it started with: clearState may null the field meanwhile.
        final GifFrameDecoder decoder = this.decoder;
        try {
            final int n = decoder.getFrameCount();

            do {
                for (int i = 0; i < n && running; i++) {

                    long decodeTime = 0;

                    try {
                        final long start = System.nanoTime();
                        frame = decoder.getNextFrame();
                        // Decoding time is subtracted from the frame's delay. Example: a 100 ms
                        // frame that took 30 ms to decode sleeps 70 ms.
                        decodeTime = (System.nanoTime() - start) / 1000000L;

                        if (frameFilter != null) {
                            frame = frameFilter.applyFilter(frame);
                        }

                        // Stops posting frames once release has cleared running.
                        if (running && handler != null) {
                            handler.post(drawFrame);
                        } else
                            break;

                    } catch (ArrayIndexOutOfBoundsException e) {
                        Logger.d("GifImgV",
                                "[ERROR] Exception while decoding gif" + e.getMessage());
                    } catch (IllegalArgumentException e) {
                        Logger.d("GifImgV",
                                "[ERROR] Illegal Argument while decoding gif" + e.getMessage());
                    }

                    if (!running) {
                        break;
                    }

                    // The delay is the shown frame's own; advance then moves on to the next frame.
                    // When decoding took longer than the frame's delay, the next frame is shown
                    // without sleeping, even if a custom duration is set.
                    int delay = (int) (decoder.getNextDelay() - decodeTime);
                    decoder.advance();

                    if (delay > 0) {
                        // A positive custom duration overrides the per-frame delay.
                        Thread.sleep(frameDuration > 0 ? frameDuration : delay);
                    }
                }
            } while (running);
        } catch (InterruptedException e) {
            Logger.d("GifImgV",
                    "Thread interrupted to decode next Gif frame");
        }
    }

    /**
     * Returns the FrameFilter associated with the current GifImageView instance.
     */
    public FrameFilter getOnFrameAvailable() {
        return frameFilter;
    }

    /**
     * Sets the FrameFilter listener for the current GifImageView instance.
     *
     * @param listener to be called for every frame
     */
    public void setOnFrameAvailable(FrameFilter listener) {
        this.frameFilter = listener;
    }

    public interface FrameFilter {
        Bitmap applyFilter(Bitmap frame);
    }

}
