/*
 * Starts an ImageScanTask over AppConfig.appFolderPath and sends its results to the given
 * listener.
 */
package app.common;

import app.config2.AppConfig;
import app.imagescan.ImageScanTask;

public class DownloadStarter {

    public static void startLoad(ImageScanTask.ImageScanListener listener) {
        ImageScanTask imageScanTask = new ImageScanTask();
        imageScanTask.setListener(listener);
        imageScanTask.execute(AppConfig.appFolderPath);
    }
}
