package unnamed;

/**
 * A stored on/off setting.
 */
public interface ToggleSwitch {
    boolean isEnabled();

    boolean setEnabled(boolean enabled);
}
