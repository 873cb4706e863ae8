/*
 * Worker thread that copies the parsed cloud-list rules from RuleCache into the local database,
 * but only when the hash of the list file differs from the one kept in CloudListHashStore.
 * StorageManager does the save and reports back to a RuleSyncCallback.
 */
package com.valbetec.sdkcollect.studyengine.parser.rules;

import android.text.TextUtils;

import com.kingroot.common.framework.core.FrameworkContext;
import com.kingroot.common.thread.WorkerThread;
import com.kingroot.common.utils.encode.FileHashUtils;
import com.valbetec.collectlib.network.cloudlist.CloudListHashStore;
import com.valbetec.sdkcollect.studyengine.storage.StorageManager;

import java.io.File;
import java.util.List;

// Thread for sync rules with CloudList
class RuleSyncThread extends WorkerThread
{
    // Related RuleRepository
    final RuleRepository repository;

    /**
     * Constructor
     * @param repository
     */
    RuleSyncThread(RuleRepository repository)
    {
        this.repository = repository;
    }

    @Override
    public void run()
    {
        super.run();

        // Load cloudlist's rules
        List<ParseRulesInfo> cloudRules = RuleCache.getRules();

        // The rules are read before this file check, so RuleCache is filled even when nothing is
        // saved.
        File listFile = new File(FrameworkContext.getContext().getFilesDir().getAbsolutePath() + File.separator +
                "40569.dat");
        // With no list file on disk, the database is left unchanged.
        if (listFile.exists()){
            String fileHash = FileHashUtils.hashFile(listFile);
            if (!TextUtils.equals(fileHash, CloudListHashStore.getInstance().getSavedHash())){
                // The new hash is stored before the save is requested, so a failed save is not
                // retried until the file changes again.
                CloudListHashStore.getInstance().saveHash(fileHash);
                // update local database
                StorageManager.getInstance().saveRulesList(cloudRules, new RuleSyncCallback(this));
            }
        }
    }
}
