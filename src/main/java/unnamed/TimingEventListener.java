/*
 * Reports the stages of each OkHttp call to TimerRegistry, keyed by the request URL as a string.
 * The factory from get() builds a fresh listener for every call, and callStart stores the URL in
 * the listener's field before any later stage reads it. Each other stage override first runs the
 * EventListener default and then passes that URL to the TimerRegistry method picked for that
 * stage, so the DNS, connect, TLS, request and response phases each map to their own method.
 * callEnd and callFailed close the sequence with finishTimer or clearTimer, while connectFailed
 * and the connection acquire and release events reach no registry method.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds per-call state in url, so an instance must not be shared between calls.
 */
public class TimingEventListener extends EventListener {
	/**
	 * Request URL of this call as a string, set in callStart and used as the TimerRegistry key by
	 * every later stage; it stays null until callStart runs, and two calls to the same URL produce
	 * the same key.
	 */
	private String url;

	/**
	 * Returns a factory for OkHttpClient.Builder.eventListenerFactory; unlike one shared listener,
	 * it keeps each call's url separate.
	 */
	public static Factory get() {
        long currentTimeMillis = System.currentTimeMillis();
        Factory factory = new Factory() {
            @Override
            public EventListener create(Call call) {
                long currentTimeMillis = System.currentTimeMillis();
                // A new instance per call, because one shared instance would have its url
                // overwritten by whichever call started last.
                TimingEventListener listener = new TimingEventListener();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716177178868L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return listener;
            }
        };
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return factory;
	}
	/**
	 * Fires when the call and its response body finish without failure; the URL recorded at
	 * callStart goes to finishTimer.
	 */
	@Override
	public void callEnd(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.callEnd(call);
		TimerRegistry.finishTimer(url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
	}

    /**
     * Failure path that OkHttp uses in place of callEnd, so a started call reaches either
     * clearTimer here or finishTimer there.
     */
    @Override
    public void callFailed(Call call, IOException exception) {
        long currentTimeMillis = System.currentTimeMillis();
        super.callFailed(call, exception);
        TimerRegistry.clearTimer(url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
	public void callStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.callStart(call);
        // Captured before resetTimer and before any other stage, since every later override reads
        // this field as its key; the full URL including the query string is used, so requests that
        // differ only in their query get different keys.
        url = call.request().url().toString();
		TimerRegistry.resetTimer(url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
	}

    /**
     * Runs once a new socket connection is established; reusing a pooled connection skips the
     * connect, DNS and TLS events, so their registry calls happen only for fresh connections.
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        TimerRegistry.flushTimer(url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * A failed connect attempt reaches no registry method; OkHttp may try another route, which
     * fires connectStart again with the same url.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException exception) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, exception);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
	public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
		TimerRegistry.recordTimer(url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
	}

    /**
     * Acquiring and releasing a connection only run the default implementations and leave
     * TimerRegistry untouched.
     */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectionAcquired(call, connection);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Overrides here are in alphabetical order, not firing order; OkHttp fires dnsStart before
     * this, and only when a new connection needs a host lookup.
     */
    @Override
	public void dnsEnd(Call call, String s, List<InetAddress> list) {
        long currentTimeMillis = System.currentTimeMillis();
        super.dnsEnd(call, s, list);
		TimerRegistry.dismissTimer(url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
	}

	/**
	 * Starts the host lookup bracket that dnsEnd closes, passing the url to restartTimer.
	 */
	@Override
	public void dnsStart(Call call, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        super.dnsStart(call, s);
		TimerRegistry.restartTimer(url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
	}

	/**
	 * Follows requestBodyStart once the body has been written; byteCount is not passed on to the
	 * registry.
	 */
	@Override
	public void requestBodyEnd(Call call, long byteCount) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
		TimerRegistry.resumeTimer(url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
	}

	/**
	 * Request body events fire only for requests that carry a body, such as POST; a GET never
	 * reaches startTimer or resumeTimer.
	 */
	@Override
	public void requestBodyStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestBodyStart(call);
		TimerRegistry.startTimer(url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
	}

    /**
     * Headers are written before any body, so completeTimer runs before startTimer for the same
     * call.
     */
    @Override
	public void requestHeadersEnd(Call call, Request request) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
		TimerRegistry.completeTimer(url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
	}

    /**
     * First request-writing stage after a connection is in place; refreshTimer receives the url.
     */
    @Override
	public void requestHeadersStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestHeadersStart(call);
		TimerRegistry.refreshTimer(url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
	}

	/**
	 * Fires after the caller has consumed the whole body, so pauseTimer runs before callEnd;
	 * byteCount is not forwarded.
	 */
	@Override
	public void responseBodyEnd(Call call, long byteCount) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
		TimerRegistry.pauseTimer(url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
	}

	/**
	 * Response body events depend on the caller reading the body; if it is never read, drawTimer
	 * and pauseTimer are not reached.
	 */
	@Override
	public void responseBodyStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseBodyStart(call);
		TimerRegistry.drawTimer(url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
	}

	/**
	 * skipTimer runs once headers are parsed; the Response argument is not forwarded.
	 */
	@Override
	public void responseHeadersEnd(Call call, Response response) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
		TimerRegistry.skipTimer(url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
	}

    /**
     * stopTimer runs when response headers begin to arrive, after the request has been written.
     */
    @Override
	public void responseHeadersStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseHeadersStart(call);
		TimerRegistry.stopTimer(url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
	}

    /**
     * Ends the TLS handshake, between secureConnectStart and connectEnd; tickTimer receives the
     * url.
     */
    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long currentTimeMillis = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        TimerRegistry.tickTimer(url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * TLS handshake events fire only for HTTPS on a new connection, after connectStart;
     * suspendTimer receives the url.
     */
    @Override
    public void secureConnectStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.secureConnectStart(call);
        TimerRegistry.suspendTimer(url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}
