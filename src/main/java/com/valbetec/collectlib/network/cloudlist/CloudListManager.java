package com.valbetec.collectlib.network.cloudlist;

import android.content.Context;
import android.os.Bundle;

import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.thread.pool.ThreadPool;
import com.valbetec.sdkcollect.router.MainRouter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;

import QQPIM.CommElementInfo;
import QQPIM.CommList;
import kingcom.module.network.shark.SharkServer;

/**
 * The cloud lists the backend publishes: 40569 parse rules, 40577 hot words, 40578 source icons.
 * Each is kept in filesDir/&lt;id&gt;.dat, one element a line, its data1..data5 split by tabs.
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
        CommList list = new CommList();
        list.vctCommList = new ArrayList<CommElementInfo>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            try {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    String[] data = (line + "\t\t\t\t").split("\t", -1);
                    CommElementInfo element = new CommElementInfo();
                    element.data1 = data[0];
                    element.data2 = data[1];
                    element.data3 = data[2];
                    element.data4 = data[3];
                    element.data5 = data[4];
                    list.vctCommList.add(element);
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            return null;
        }
        return list;
    }

    /** Asks the backend for the list and saves it; false when it gave none or saving failed. */
    private synchronized boolean fetch(int id) {
        CommList list = SharkServer.getInstance().getCommList(id);
        if (list == null || list.vctCommList == null) {
            return false;
        }
        File file = listFile(id);
        File temp = new File(file.getPath() + ".tmp");
        try {
            Writer writer = new OutputStreamWriter(new FileOutputStream(temp), "UTF-8");
            try {
                for (CommElementInfo e : list.vctCommList) {
                    writer.write(e.data1 + "\t" + e.data2 + "\t" + e.data3 + "\t" + e.data4 + "\t" + e.data5 + "\n");
                }
            } finally {
                writer.close();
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
