package unnamed;

/**
 * Waits for a jump that is kept until it can be made (PendingJump).
 */
public interface JumpListener {
}
