/*
 * Part of the stand-in for the LeanCloud Android SDK (com.avos.avoscloud), which no registry serves:
 * the store behind AVObject, AVQuery and AVUser, kept on the device instead of the service. Each class
 * is one JSON file, filesDir/avoscloud/<class>.json, mapping objectId to the record (its fields, plus
 * objectId, createdAt and updatedAt in ms and the ACL). As the SDK's *InBackground calls do, the work
 * runs on a background thread (one, so saves never interleave) and the answer is posted to the main
 * thread.
 */
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;
import android.util.AtomicFile;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

final class LocalStore {

    private static final Executor WORKER = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "avoscloud");
            thread.setDaemon(true);
            return thread;
        }
    });

    private LocalStore() {
    }

    /** One background call: work() runs on the store's thread, done() on the main thread. */
    abstract static class Job<T> implements Runnable {

        abstract T work() throws AVException, JSONException, IOException;

        abstract void done(T result, AVException e);

        final void submit() {
            WORKER.execute(this);
        }

        @Override
        public final void run() {
            T result = null;
            AVException error = null;
            try {
                result = work();
            } catch (AVException e) {
                error = e;
            } catch (JSONException | IOException e) {
                error = new AVException(AVException.OTHER_CAUSE, e.getMessage());
            }
            final T answer = result;
            final AVException failure = error;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    done(answer, failure);
                }
            });
        }
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    static JSONObject table(String className) throws AVException, JSONException, IOException {
        byte[] data = read(className + ".json");
        return data == null ? new JSONObject() : new JSONObject(new String(data, "UTF-8"));
    }

    /** Writes the object's fields over its stored record (a new record when it has no id yet). */
    static void save(AVObject object, String userId) throws AVException, JSONException, IOException {
        JSONObject table = table(object.className);
        long now = System.currentTimeMillis();
        JSONObject record;
        if (object.objectId == null) {
            record = new JSONObject();
            record.put("objectId", newId());
            record.put("createdAt", now);
        } else {
            record = table.optJSONObject(object.objectId);
            if (record == null) {
                throw new AVException(AVException.OBJECT_NOT_FOUND, "Object not found.");
            }
            if (!AVACL.allows(record.optJSONObject("ACL"), userId, "write")) {
                throw new AVException(AVException.OPERATION_FORBIDDEN, "Forbidden to write by ACL.");
            }
        }
        object.writeTo(record);
        record.put("updatedAt", now);
        table.put(record.getString("objectId"), record);
        write(object.className + ".json", table.toString().getBytes("UTF-8"));
        object.objectId = record.getString("objectId");
        object.createdAt = new Date(record.getLong("createdAt"));
    }

    static synchronized byte[] read(String name) throws AVException, IOException {
        try {
            return new AtomicFile(file(name)).readFully();
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    static synchronized void write(String name, byte[] data) throws AVException, IOException {
        AtomicFile file = new AtomicFile(file(name));
        FileOutputStream out = file.startWrite();
        try {
            out.write(data);
            file.finishWrite(out);
        } catch (IOException e) {
            file.failWrite(out);
            throw e;
        }
    }

    static synchronized void delete(String name) throws AVException {
        new AtomicFile(file(name)).delete();
    }

    private static File file(String name) throws AVException {
        if (AVOSCloud.context == null) {
            throw new AVException(AVException.NOT_INITIALIZED, "AVOSCloud.initialize has not been called");
        }
        File dir = new File(AVOSCloud.context.getFilesDir(), "avoscloud");
        dir.mkdirs();
        return new File(dir, name);
    }
}
