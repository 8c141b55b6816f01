package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/**
 * The end of an Alipay sign-in: the account's ids, an error, or cancelled.
 */
public interface AlipayAuthCallback {
    void onSuccess(AlipayAuthBean authBean);

    void onError(String message);

    void onCancel();
}
