package unnamed;

/**
 * Posted on the event bus with the result of a WeChat payment: the code (0 paid, 1 cancelled, 2 failed,
 * 3 not sent) and its message.
 */
public class PayResultEvent {
    public int code;
    public String message;
}
