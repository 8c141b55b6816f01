package unnamed;

import android.app.Activity;

import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;

/**
 * How one download is done: where its file goes, how the finished file is checked, who is told about it
 * and what installs it.
 */
public class DownloadController {

    private FileNameGenerator fileGenerator;
    private BaseFileCheck fileCheck;
    private NotificationFactory notifier;
    private NotificationInstallCreator installCreator;
    private final Downloader downloader = new Downloader();

    public static DownloadController create() {
        return new DownloadController();
    }

    public void setFileGenerator(FileNameGenerator fileGenerator) {
        this.fileGenerator = fileGenerator;
    }

    public void setFileCheck(BaseFileCheck fileCheck) {
        this.fileCheck = fileCheck;
    }

    public void setNotifier(NotificationFactory notifier) {
        this.notifier = notifier;
        if (notifier != null) {
            notifier.attach(this);
        }
    }

    public void setInstallCreator(NotificationInstallCreator installCreator) {
        this.installCreator = installCreator;
    }

    public FileNameGenerator getFileGenerator() {
        return fileGenerator;
    }

    public BaseFileCheck getFileCheck() {
        return fileCheck;
    }

    public NotificationFactory getNotifier() {
        return notifier;
    }

    public Downloader getDownloader() {
        return downloader;
    }

    /** The finished download of this controller. */
    public class Downloader {

        private File file;

        void setFile(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        /** The file is downloaded and checked: install it from the given activity, when there is an installer. */
        public void onDownloaded(Activity activity) {
            if (installCreator != null) {
                installCreator.install(activity, file);
            }
        }
    }
}
