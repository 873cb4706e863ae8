/*
 * Stand-in for the kingcom shark upload callback, which no registry serves: the result of an upload.
 */
package kingcom.module.network.shark.callback;

public interface UploadCallback {
    void onUploaded(boolean result);
}
