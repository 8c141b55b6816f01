/*
 * Handles a successful response by parsing it into an AuthResponse, saving the user state it
 * carries and then loading remote configuration. When that load reports back, applyResult marks
 * the response active on a non-empty result and passes it to the reporter if one is configured, or
 * straight to PermissionStateStore otherwise; the reporter path ends in ResultListener and
 * ResultRunnable.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ResponseHandler implements Callbacks.SuccessListener {
    public final PermissionStateStore store;

    public ResponseHandler(final PermissionStateStore store) {
        this.store = store;
    }

    private void applyResult(final AuthResponse authResponse, final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Any non-empty result marks the response active; an empty or null result leaves the
        // parsed flag as it was.
        if (!TextUtils.isEmpty(s)) {
            authResponse.isActive = true;
        }
        if (AppBootstrap2.getConfig().getReporter() != null) {
            AppBootstrap2.getConfig().getReporter().load(authResponse, new ResultListener(this, authResponse));
        } else {
            // With no reporter the store is told at once, with null in place of the reporter's
            // boolean.
            PermissionStateStore.onDeviceInfoLoaded(this.store, authResponse, null);
        }
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716177178434L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void handleResponse(final JSONObject jsonObject) {
        final long currentTimeMillis = System.currentTimeMillis();
        LogUtil.dChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + jsonObject);
        final AuthResponse extended = ConfigParser.parseExtendedConfig(jsonObject);
        // Fixed retry count set on every parsed response before it is saved and passed on.
        extended.retryCount = 200;
        final String partialFields = extended.appId;
        final boolean valid = extended.isActive;
        // Saved before the remote load, so the stored valid flag is the parsed one and not the one
        // applyResult may set later.
        PermissionStateStore.saveUserState(this.store, StringDecoder.decode(new byte[0], new byte[0]), partialFields, valid, extended.maxCount, extended.isLoaded);
        RemoteConfigLoader.getInstance().load(AppBootstrap2.getApplication().getApplicationContext(), s -> applyResult(extended, s));
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716177178434L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onSuccess(final Object o) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The cast requires that this listener receive only JSONObject results; anything else
        // throws ClassCastException here.
        this.handleResponse((JSONObject) o);
        final long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716177178434L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
