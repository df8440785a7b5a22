/*
 * Loads a bitmap for each URI and ImageView request. display first checks a shared memory map
 * holding at most 40 entries, then hands the work to a lazily built pool of three threads. On
 * those threads, load reads the disk cache or downloads over HTTP. Results come back to the main
 * thread through a Handler. viewUris records the latest URI asked for each view, so a late result
 * for a reused view is not shown. init sets the configuration; without it, the first display
 * builds a default one, and init also drops the pool so the next display builds one with the new
 * settings.
 */
package com.braveren.android.sdk.image.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.braveren.android.sdk.image.cache.DiskCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads images from their URLs into ImageViews on a few pool threads, keeping them in memory and
 * in the configured disk cache. Without init it uses a default configuration for the first view's
 * context.
 */
public class ImageLoader {
    private static ImageLoader instance;
    private ImageLoaderConfiguration configuration;
    private ThreadPoolExecutor executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Access-ordered LinkedHashMap (third constructor argument true), so get moves an entry to the
     * end and removeEldestEntry evicts the least recently used bitmap once a put makes the size
     * 41. The synchronized wrapper matters because pool threads put while the main thread gets.
     */
    private final Map<String, Bitmap> memoryCache = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(32, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
            return size() > 40;
        }
    });
    /**
     * Latest URI asked for each view, with "" for a null or empty one; weak keys let views that
     * are no longer referenced drop out.
     */
    private final Map<ImageView, String> viewUris = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * Only the reference to the pool is dropped, so the next display builds one with this
     * configuration's priority and queue order; tasks already queued still run on the earlier
     * pool.
     */
    public synchronized void init(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
        executor = null;
    }

    /**
     * Synchronized with init so the two do not interleave; the view is used only for its context
     * when no configuration was set.
     */
    private synchronized ThreadPoolExecutor executor(ImageView view) {
        if (configuration == null) {
            configuration = new Builder(view.getContext()).build();
        }
        if (executor == null) {
            final int priority = configuration.threadPriority;
            final boolean lifo = configuration.processingType == QueueProcessingType.LIFO;
            // Tasks beyond the three running ones reach the queue through offer; with LIFO they go
            // to the head, so the newest request is taken next by a free thread, while FIFO keeps
            // arrival order.
            LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<Runnable>() {
                @Override
                public boolean offer(Runnable task) {
                    return lifo ? offerFirst(task) : offerLast(task);
                }
            };
            // Three core and three maximum threads, so the pool stays at three and extra work
            // waits in the unbounded deque; each thread gets the configured priority.
            executor = new ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, queue, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "image-loader");
                    thread.setPriority(priority);
                    return thread;
                }
            });
        }
        return executor;
    }

    public void displayImage(String uri, ImageView view) {
        display(uri, view, new ImageOptions(), null);
    }

    /**
     * Must run on the main thread since it sets the view directly: placeholders and memory hits
     * are shown at once, anything else becomes one pool task whose result is posted back. Null
     * options mean defaults: every placeholder 0 and both caches off.
     */
    public void display(final String uri, final ImageView view, ImageOptions options, final ImageLoadingListener listener) {
        final ImageOptions opts = options == null ? new ImageOptions() : options;
        // Recorded before any early return, so a pending load for an older URI on this view finds
        // a mismatch and leaves the view alone.
        viewUris.put(view, uri == null ? "" : uri);
        if (TextUtils.isEmpty(uri)) {
            show(view, opts.emptyUriImage, null, opts);
            return;
        }
        Bitmap cached = memoryCache.get(uri);
        if (cached != null) {
            show(view, 0, cached, opts);
            return;
        }
        // With neither reset nor a loading image the view keeps its old content until the result
        // arrives; with reset and loadingImage 0, show clears it.
        if (opts.resetBeforeLoading || opts.loadingImage != 0) {
            show(view, opts.loadingImage, null, opts);
        }
        // Also builds the default configuration when init was never called, so configuration is
        // read only after this call.
        ThreadPoolExecutor pool = executor(view);
        final DiskCache diskCache = configuration.diskCache;
        final boolean logs = configuration.writeLogs;
        pool.execute(new Runnable() {
            @Override
            public void run() {
                // The disk cache is passed only when the options ask for it; with null, load
                // decodes straight from the network stream.
                final Bitmap bitmap = load(uri, opts.cacheOnDisk ? diskCache : null, logs);
                if (bitmap != null && opts.cacheInMemory) {
                    memoryCache.put(uri, bitmap);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null bitmap shows failureImage, or clears the view when that is 0; the
                        // listener is told even when the view has moved on to another URI.
                        if (uri.equals(viewUris.get(view))) {
                            show(view, opts.failureImage, bitmap, opts);
                        }
                        if (listener != null) {
                            listener.onLoadingComplete(uri, view, bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * A null bitmap shows the drawable id, or nothing for 0; a bitmap goes through the options'
     * displayer when one is set.
     */
    private static void show(ImageView view, int drawableId, Bitmap bitmap, ImageOptions opts) {
        if (bitmap == null) {
            if (drawableId != 0) {
                view.setImageResource(drawableId);
            } else {
                view.setImageDrawable(null);
            }
        } else if (opts.displayer != null) {
            opts.displayer.display(bitmap, view);
        } else {
            view.setImageBitmap(bitmap);
        }
    }

    /**
     * From the disk cache when it holds the URI, else downloaded (into the disk cache when one is given).
     */
    private static Bitmap load(String uri, DiskCache diskCache, boolean logs) {
        try {
            File file = diskCache == null ? null : diskCache.getFile(uri);
            // A file already present for this URI is decoded from disk and the network is not
            // touched.
            if (file != null && file.exists()) {
                if (logs) {
                    Log.d("ImageLoader", "disk cache: " + uri);
                }
                return BitmapFactory.decodeFile(file.getPath());
            }
            if (logs) {
                Log.d("ImageLoader", "download: " + uri);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
            InputStream in = connection.getInputStream();
            if (file == null) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                return bitmap;
            }
            // Written to a .part sibling and renamed only after the whole stream is copied, so a
            // broken download does not leave a partial file under the cached name that the exists
            // check above would accept.
            File part = new File(file.getPath() + ".part");
            OutputStream out = new FileOutputStream(part);
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            // A failed rename gives null, the same as a failed download.
            if (!part.renameTo(file)) {
                return null;
            }
            // Registers the finished file with the disk cache, then decodes it from disk.
            diskCache.putFile(uri, file);
            return BitmapFactory.decodeFile(file.getPath());
        } catch (IOException e) {
            // Any I/O failure logs a warning and gives null, which display turns into
            // failureImage.
            Log.w("ImageLoader", uri + ": " + e);
            return null;
        }
    }
}
