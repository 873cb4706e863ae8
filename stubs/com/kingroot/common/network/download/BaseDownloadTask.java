/*
 * Stand-in for the kingroot download task (com.kingroot.common.network.download), which no
 * registry serves: downloads a URL into a file over HTTP on its own thread, resuming its partial
 * file after a pause or failure where the server allows it, and tells its listeners on the main
 * thread.
 */
package com.kingroot.common.network.download;

import android.os.Handler;
import android.os.Looper;

import com.kingroot.common.utils.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings({"unchecked", "rawtypes"})
public class BaseDownloadTask {

    public static final int STATE_IDLE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_CANCELLED = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_COMPLETED = 5;

    /** errorCode of a failed connection or file write; other failures give the HTTP status. */
    public static final int ERROR_IO = -1;

    public final String url;
    public final File file;
    /** 0..1 */
    public volatile float progress;
    public volatile int errorCode;
    public volatile int state = STATE_IDLE;

    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<DownloadListener>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean started;
    /** Counts the starts: a thread left from an earlier start (paused, then resumed) stops. */
    private volatile int run;

    public BaseDownloadTask(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public void addListener(DownloadListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    /** Starts, or resumes after a pause or failure; false while it is already running or done. */
    public synchronized boolean start() {
        if (state == STATE_DOWNLOADING || state == STATE_COMPLETED) {
            return false;
        }
        if (!started) {
            // a file left by an earlier task is not this download's part
            file.delete();
            started = true;
        }
        errorCode = 0;
        changeState(STATE_DOWNLOADING);
        final int current = ++run;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(current);
            }
        }, "download").start();
        return true;
    }

    public synchronized void pause() {
        if (state == STATE_DOWNLOADING) {
            changeState(STATE_PAUSED);
        }
    }

    /** Stops the download and deletes the partial file. */
    public synchronized void cancel() {
        if (state != STATE_COMPLETED && state != STATE_CANCELLED) {
            changeState(STATE_CANCELLED);
            file.delete();
        }
    }

    private void download(int current) {
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            long done = file.isFile() ? file.length() : 0;
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_PARTIAL) {
                fail(current, status);
                return;
            }
            boolean append = status == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                done = 0;
            }
            long length = connection.getContentLength();
            long total = length < 0 ? -1 : done + length;
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            in = connection.getInputStream();
            out = new FileOutputStream(file, append);
            byte[] buffer = new byte[16 * 1024];
            long lastNotice = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (state != STATE_DOWNLOADING || current != run) {
                    return;
                }
                out.write(buffer, 0, n);
                done += n;
                long now = System.currentTimeMillis();
                if (total > 0 && now - lastNotice >= 200) {
                    lastNotice = now;
                    progress = (float) done / total;
                    notifyListeners(STATE_DOWNLOADING, false);
                }
            }
            out.close();
            out = null;
            synchronized (this) {
                if (state == STATE_DOWNLOADING && current == run) {
                    progress = 1f;
                    changeState(STATE_COMPLETED);
                }
            }
        } catch (IOException e) {
            fail(current, ERROR_IO);
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private synchronized void fail(int current, int code) {
        if (state == STATE_DOWNLOADING && current == run) {
            errorCode = code;
            changeState(STATE_FAILED);
        }
    }

    private void changeState(int newState) {
        state = newState;
        notifyListeners(newState, true);
    }

    private void notifyListeners(final int newState, final boolean stateChanged) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners) {
                    if (stateChanged) {
                        listener.onDownloadStateChanged(BaseDownloadTask.this);
                    }
                    switch (newState) {
                        case STATE_DOWNLOADING:
                            if (stateChanged) {
                                listener.onDownloadStarted(BaseDownloadTask.this);
                            } else {
                                listener.onDownloadProgress(BaseDownloadTask.this);
                            }
                            break;
                        case STATE_PAUSED:
                            listener.onDownloadPaused(BaseDownloadTask.this);
                            break;
                        case STATE_CANCELLED:
                            listener.onDownloadCancelled(BaseDownloadTask.this);
                            break;
                        case STATE_FAILED:
                            listener.onDownloadFailed(BaseDownloadTask.this);
                            break;
                        default:
                            listener.onDownloadCompleted(BaseDownloadTask.this);
                            break;
                    }
                }
            }
        });
    }
}
