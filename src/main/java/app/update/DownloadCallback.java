/*
 * Receives download outcomes: an error signal, the finished file's path, or a percentage.
 */
package app.update;

public interface DownloadCallback
{
    void onError2();

    void onComplete(String s);

    void onProgress(int i);
}
