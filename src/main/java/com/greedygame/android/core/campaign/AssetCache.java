/*
 * Downloads a list of URLs through the shared request queue, each into a file named by the hex
 * hash of its URL plus its extension. It keeps a URL-to-path map that outlives each batch. A batch
 * is tracked by a remaining count and a failed flag shared by its requests. The first failure is
 * reported once and ends the batch. Success is reported when the count reaches zero with no
 * failure.
 */
package com.greedygame.android.core.campaign;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.greedygame.android.a.a.a.g;
import com.greedygame.android.a.a.e;
import com.greedygame.android.a.a.k;
import com.greedygame.android.a.a.m;
import com.greedygame.android.a.a.o;
import com.greedygame.android.a.a.u;
import com.greedygame.android.core.network.RequestQueueManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads assets into a folder, each file keeping its URL's extension, and remembers where each
 * URL was saved. The listener is told on the main thread once all are saved or one fails.
 */
public class AssetCache {

    public interface AssetCacheListener {
        void onSuccess();

        void onFailure(@NonNull String reason);
    }

    private final ConcurrentHashMap<String, String> cachedPaths = new ConcurrentHashMap<>();

    public void cacheAssets(List<String> urls, String directory, final AssetCacheListener listener) {
        // One-element arrays let the anonymous request callbacks change the shared count and flag.
        final int[] remaining = {urls.size()};
        final boolean[] failed = {false};
        // An empty list never reaches zero through the loop, so success is posted to the main
        // looper directly.
        if (urls.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess();
                }
            });
        }
        for (final String url : urls) {
            final File file = new File(directory, Integer.toHexString(String.valueOf(url).hashCode())
                    + extensionOf(String.valueOf(url)));
            RequestQueueManager.getInstance().add(new AssetRequest(url, file, new o.a() {
                @Override
                public void a(u error) {
                    // Only the first failure is reported; later ones are dropped, and once the
                    // flag is set the success check below stops counting.
                    if (!failed[0]) {
                        failed[0] = true;
                        listener.onFailure(url + ": " + error.getMessage());
                    }
                }
            }) {
                @Override
                protected void a(String path) {
                    // The path is recorded even after a failure, so getCachedPath can still find
                    // files saved in a failed batch.
                    cachedPaths.put(url, path);
                    if (!failed[0] && --remaining[0] == 0) {
                        listener.onSuccess();
                    }
                }
            });
        }
    }

    /**
     * The file the URL was saved to, or null when it was not cached.
     */
    public String getCachedPath(String url) {
        return cachedPaths.get(url);
    }

    private static String extensionOf(String url) {
        String path = url.split("[?#]")[0];
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf('/') ? path.substring(dot) : "";
    }

    /**
     * GETs one asset and writes it to its file on the background thread.
     */
    private abstract static class AssetRequest extends m<String> {

        private final File file;

        AssetRequest(String url, File file, o.a errorListener) {
            // 0 is the GET request method
            super(0, url, errorListener);
            this.file = file;
            a(new e(30000, 2, 1f));
        }

        @Override
        protected o<String> a(k networkResponse) {
            try {
                // Creates the target folder, such as the campaign's own folder, on its first save.
                file.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(file);
                out.write(networkResponse.b);
                out.close();
            } catch (IOException error) {
                throw new IllegalStateException("Could not save " + file, error);
            }
            return o.a(file.getPath(), g.a(networkResponse));
        }
    }
}
