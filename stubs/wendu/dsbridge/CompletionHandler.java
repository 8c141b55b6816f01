// Stand-in for DSBridge (wendu.dsbridge, not served): the handle a bridge method answers the page's call
// through, with a final value or with progress values before it.
package wendu.dsbridge;

public interface CompletionHandler<T> {

    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
