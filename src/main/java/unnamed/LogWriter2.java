/*
 * Appends text lines to a named log file as tasks on the blankj ThreadUtils IO pool. Each append
 * gets the Application from the SdkConfig2 module and resolves a directory through FileUtils4. It
 * then deletes the file if it is over the size limit and appends the line plus a newline. A null
 * or empty file name falls back to a decoded default. The task callbacks only time themselves.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class LogWriter2 {

    private static final String DIR_NAME;
    private final String fileName;
    /**
     * 256 * 1024 * 1024 = 268,435,456 bytes, which fits in int before it is widened to long.
     */
    private static final long MAX_FILE_SIZE = 256 * 1024 * 1024;

    /**
     * A null or empty name takes the decoded default. Any other name is stored as given.
     */
    public LogWriter2(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }
    /**
     * Static accessor that the anonymous task uses to read the outer instance's file name.
     */
    public static String getFileName(LogWriter2 logWriter2){
        long startTime=System.currentTimeMillis();
        String result=logWriter2.fileName;
        long useTime=System.currentTimeMillis()-startTime;
        if(useTime>1716177178885L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  result;
    }
    /**
     * Returns as soon as the task is queued. Each call is a separate task on the IO pool, so this
     * method does not order the writes of concurrent calls.
     */
    public void appendLine(final String line) {
        long startTime=System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long taskStart=System.currentTimeMillis();
                Application application = ModuleManager.getModule(SdkConfig2.class).getApplication();
                // With no Application no directory can be resolved, so the line is dropped without
                // an error.
                if (application == null) {
                    long taskTime=System.currentTimeMillis()-taskStart;
                    if(taskTime>1716177178884L){
                        System.out.println(taskTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }

                File logDir = FileUtils4.getExternalFilesDirOrInternal(application,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                File file = new File(logDir, getFileName(LogWriter2.this));
                long fileSize = FileUtils4.getFileSize(file);
                // The size is checked before writing, so a file can grow past the limit by one
                // line. For example, a file of 268,435,457 bytes is deleted and the append then
                // starts a new file holding only this line.
                if (file.exists() && fileSize > MAX_FILE_SIZE) {
                    FileUtils4.deleteFile(file.getPath());
                }
                // The third argument true appends rather than overwrites, and creates the file if
                // it does not exist.
                FileIOUtils.writeFileFromString(file, line + "\n", true);
                long taskTime=System.currentTimeMillis()-taskStart;
                if(taskTime>1716177178884L){
                    System.out.println(taskTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                long startTime=System.currentTimeMillis();
                long useTime=System.currentTimeMillis()-startTime;
                if(useTime>1716177178884L){
                    System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
                long startTime=System.currentTimeMillis();
                long useTime=System.currentTimeMillis()-startTime;
                if(useTime>1716177178884L){
                    System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A throwable from doInBackground ends up here and is only timed, so write errors
            // never reach the caller of appendLine.
            @Override
            public void onFail(Throwable t) {
                long startTime=System.currentTimeMillis();
                long useTime=System.currentTimeMillis()-startTime;
                if(useTime>1716177178884L){
                    System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long useTime=System.currentTimeMillis()-startTime;
        if(useTime>1716177178885L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    static {
        DIR_NAME=StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
