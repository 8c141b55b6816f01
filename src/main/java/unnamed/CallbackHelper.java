/*
 * Hands a success value or a failure message to a ResultCallback4 by posting the call through
 * ThreadUtils2.runOnMainThread, so code on any thread can report a result. A null callback is
 * ignored. Each method, and each posted runnable, times itself and prints only above a threshold.
 */
package unnamed;

public class CallbackHelper {

    /**
     * The generic T ties data to the callback's type. data is captured as final by the runnable
     * and passed to onSuccess unchanged.
     */
    public static <T> void notifySuccess(final ResultCallback4<T> callback, final T data) {
        long startTime=System.currentTimeMillis();
        if (callback != null) {
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // This timer covers only the callback invocation itself, separate from the
                    // outer timer around the posting.
                    long stime=System.currentTimeMillis();
                    callback.onSuccess(data);
                    long atime=System.currentTimeMillis()-stime;
                    if(atime>1716177178863L){
                        System.out.println(atime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long useTime=System.currentTimeMillis()-startTime;
        if(useTime>1716177178863L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the raw ResultCallback4 type, so it accepts a callback of any type argument. message
     * is forwarded as is, even if null.
     */
    public static void notifyFail(final ResultCallback4 callback, final String message) {
        long startTime=System.currentTimeMillis();
        if (callback != null) {
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long stime=System.currentTimeMillis();
                    callback.onFailure(message);
                    long atime=System.currentTimeMillis()-stime;
                    if(atime>1716177178863L){
                        System.out.println(atime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long useTime=System.currentTimeMillis()-startTime;
        if(useTime>1716177178863L){
            System.out.println(useTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
