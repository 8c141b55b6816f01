package unnamed;

/**
 * Hears whether a page-data request of the SDK went through, with the error message when not.
 */
public interface RequestResultListener {
    void onResult(boolean success, String message);
}
