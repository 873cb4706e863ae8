package com.valbetec.collectlib.network.cloudlist;

import android.content.Context;
import android.os.Bundle;

import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.thread.pool.ThreadPool;
import com.valbetec.sdkcollect.router.MainRouter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import QQPIM.CommList;
import kingcom.module.network.shark.SharkServer;

/**
 * The cloud lists the backend publishes: 40569 parse rules, 40577 hot words, 40578 source icons.
 * Each is kept as it came in filesDir/&lt;id&gt;.dat.
 * refresh() fetches them all and announces each with CLOUD_LIST_UPDATE (extra cloud_list_id).
 */
public class CloudListManager {
    public static final String ACTION_UPDATE = "com.valbetec.westudy.action.CLOUD_LIST_UPDATE";
    private static final int[] LIST_IDS = {40569, 40577, 40578};
    private static final CloudListManager INSTANCE = new CloudListManager();

    private CloudListManager() {
    }

    public static CloudListManager getInstance() {
        return INSTANCE;
    }

    /** Fetches every list in the background and announces the ones it saved. */
    public void refresh() {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Context context = FrameworkContext.getContext();
                for (int id : LIST_IDS) {
                    if (fetch(id)) {
                        Bundle extras = new Bundle();
                        extras.putInt("cloud_list_id", id);
                        MainRouter.send(context, extras, ACTION_UPDATE);
                    }
                }
            }
        });
    }

    /**
     * The list as last saved; fetched first, on the calling thread, when it was never saved. Null
     * when there is none.
     */
    public synchronized CommList getCommList(int id) {
        File file = listFile(id);
        if (!file.exists() && !fetch(id)) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            try {
                return (CommList) in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** Asks the backend for the list and saves it; false when it gave none or saving failed. */
    private synchronized boolean fetch(int id) {
        CommList list = SharkServer.getInstance().getCommList(id);
        if (list == null) {
            return false;
        }
        File file = listFile(id);
        File temp = new File(file.getPath() + ".tmp");
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(temp));
            try {
                out.writeObject(list);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return false;
        }
        return temp.renameTo(file);
    }

    private static File listFile(int id) {
        return new File(FrameworkContext.getContext().getFilesDir(), id + ".dat");
    }
}
