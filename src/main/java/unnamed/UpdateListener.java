package unnamed;

/**
 * The end of an Alipay sign-in: the token the sign-in gave, or why it failed.
 */
public interface UpdateListener {
    void onSuccess(BidToken token);

    void onError(String message);
}
