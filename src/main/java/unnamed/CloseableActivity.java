package unnamed;

/**
 * Marks an activity of the app's own that the close bar of {@link com.syvetor.drama.view.DramaCloseDialogView}
 * may finish when the user closes it.
 */
public interface CloseableActivity {
}
