package com.valbetec.sdkcollect.studyengine.parser.rules;

import android.text.TextUtils;

import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.thread.WorkerThread;
import com.kingroot.common.utils.encode.FileHashUtils;
import com.valbetec.collectlib.network.cloudlist.CloudListHashStore;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;

import java.io.File;
import java.util.List;

// Thread for update local rules
class RulesUpdateThread extends WorkerThread
{
    // Related CloudListReceiver
    final CloudListReceiver owner;

    /**
     * Constructor
     *
     * @param owner
     */
    RulesUpdateThread(CloudListReceiver owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        super.run();

        // Load cloudlist's rules
        List<ParseRulesInfo> cloudRules = RuleCache.getRules();

        // Save cloud rules into local DB
        StorageManager.getInstance().saveRulesList(cloudRules, new RulesUpdateCallback(this));

        // Record the hash of the local cloud list file if it changed
        File listFile = new File(
                FrameworkContext.getContext().getFilesDir().getAbsolutePath() + File.separator + "40569.dat");
        String fileHash = FileHashUtils.hashFile(listFile);
        if (listFile.exists() && !TextUtils.equals(fileHash, CloudListHashStore.getInstance().getSavedHash())){
            CloudListHashStore.getInstance().saveHash(fileHash);
        }
    }
}
