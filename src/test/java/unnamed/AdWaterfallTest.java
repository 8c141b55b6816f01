package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The waterfall. After the program's start, an ad source is registered and configured as the SDK does it
 * (AdSourceInfo + the per-source ids of AdSourceConfigManager -> AdSourceManager.updateSourcesFromConfig, started
 * through AdSourceManager.loadSource); the configured host gives a position two rules of that source, the cheaper
 * one first; AdController3 -> AdLoadController -> AdChainFactory builds the chain, both load through the stand-in
 * SDK and the ad the position hands out is the one with the higher eCPM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "unnamed.waterfall") // a sandbox of its own: the SDK singletons bind to the first Application of a sandbox
public class AdWaterfallTest {

    static final String SOURCE = "src-waterfall";

    @Test
    public void theHigherEcpmAdOfThePositionWins() throws Exception {
        AdConfigProto.AdConfigResp answer = AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(3).setStgId("stg-waterfall")
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("ad-low").setAdPlatform(SOURCE).setAdType(2).setEcpm(100))
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("ad-high").setAdPlatform(SOURCE).setAdType(2).setEcpm(300))
                .build();
        AtomicReference<String> outcome = new AtomicReference<>();
        AdController3 ad = loadPosition("pos-waterfall", outcome, () -> outcome.get() != null, new ArrayList<>(), answer);
        assertEquals("loaded", outcome.get());
        assertEquals("ad-high", ad.getAdLoader().getAdId());
    }

    /**
     * A position with bidding rules only: its rule's loader is a bidding loader, loads through the bid control, and
     * the bid round sends the host its price under the load's request id (the request's session id).
     */
    @Test
    @Config(instrumentedPackages = "unnamed.waterfall.bidding")
    public void aBiddingOnlyPositionBidsWithTheHost() throws Exception {
        AdConfigProto.AdConfigResp.AdRuleConfig rule = AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                .setAdId("ad-bid").setAdPlatform(SOURCE).setAdType(2).setEcpm(150).build();
        AdConfigProto.AdConfigResp bidding = AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(3).setStgId("stg-bidding")
                .setRealTimeBidType(1).addBidConfigs(rule).build();
        AdConfigProto.AdConfigResp winner = bidding.toBuilder().clearBidConfigs().addConfigs(rule).build();
        List<AdConfigProto.AdConfigRequest> asked = Collections.synchronizedList(new ArrayList<>());
        loadPosition("pos-bidding", new AtomicReference<>(), () -> asked.size() == 2, asked, bidding, winner);
        assertEquals("the bid round asks the host", 2, asked.size());
        assertEquals(Collections.singletonMap(asked.get(1).getSessionId(), 150.0), asked.get(1).getMaxBidEcpmMapMap());
    }

    /** A bidding position whose rule has no price (eCPM 0): its round picks the loaded ad without a throw. */
    @Test
    @Config(instrumentedPackages = "unnamed.waterfall.zeroprice")
    public void aZeroPriceBidWinnerIsPicked() throws Exception {
        AdConfigProto.AdConfigResp.AdRuleConfig rule = AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                .setAdId("ad-zero").setAdPlatform(SOURCE).setAdType(2).setEcpm(0).build();
        AdConfigProto.AdConfigResp bidding = AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(3).setStgId("stg-zeroprice")
                .setRealTimeBidType(1).addBidConfigs(rule).build();
        List<AdConfigProto.AdConfigRequest> asked = Collections.synchronizedList(new ArrayList<>());
        AdController3 ad = loadPosition("pos-zeroprice", new AtomicReference<>(), () -> asked.size() == 2, asked, bidding,
                bidding.toBuilder().clearBidConfigs().addConfigs(rule).build());
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("ad-zero", ad.getAdLoader().getAdId());
    }

    /** An error that reaches the waterfall's queue while it is loading is kept, for a retry when that load ends. */
    @Test
    public void anErrorDuringALoadIsKeptForARetry() {
        AbstractAdChainLoader chain = new ChainAdLoader(new ViewConfig(), new com.talratra.guang.adcore.ad.data.PositionConfigBean());
        java.util.Vector<AdCandidate> candidates = new java.util.Vector<>();
        chain.manager.setLoaders(candidates);
        synchronized (candidates) { // the queue's worker reads the list: its load stays in progress meanwhile
            chain.manager.loadAll();
            chain.manager.loadAll();
            assertTrue(((AdQueueController) chain.manager).retryPending.get());
        }
    }

    /** Registers the source as the SDK does, lets the configured host answer the position in turn and loads it as a screen does. */
    private static AdController3 loadPosition(String position, AtomicReference<String> outcome, BooleanSupplier done,
            List<AdConfigProto.AdConfigRequest> asked, AdConfigProto.AdConfigResp... answers) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        registerSource();

        URI host = URI.create(DeviceInfoUtils.getNewHost());
        try (ServerSocket server = new ServerSocket(host.getPort(), 50, InetAddress.getByName(host.getHost()))) {
            server.setSoTimeout(20000);
            Thread backend = new Thread(() -> {
                for (AdConfigProto.AdConfigResp answer : answers) {
                    try (Socket s = server.accept()) {
                        asked.add(AdConfigProto.AdConfigRequest.parseFrom(readBody(s.getInputStream())));
                        answer(s, answer);
                    } catch (Exception e) {
                        return;
                    }
                }
            });
            backend.start();

            AdController3 ad = new AdController3(app, new Tag(position), new AdSlotState(), new AdListener5() {
                @Override
                public void onAdLoaded() {
                    outcome.set("loaded");
                }

                @Override
                public void onAdFailed(String message) {
                    outcome.set("failed");
                }
            });
            ad.load();
            long deadline = System.currentTimeMillis() + 20000;
            while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            return ad;
        }
    }

    /** Registers and starts the CSJ source {@link #SOURCE} as the SDK does it. */
    static void registerSource() {
        registerSource(SOURCE);
    }

    /** Registers and starts a CSJ source under the given name as the SDK does it. */
    static void registerSource(String source) {
        AdSourceInfo info = new AdSourceInfo();
        info.name = source;
        info.adapterClass = PangleInitializer.class;
        info.loaderFactoryClass = NativeAdLoaderFactory.class;
        AdSourceManager.registerSourceInfo(info);
        AdSourceIDConfig ids = new AdSourceIDConfig();
        ids.platform = source;
        ids.appId = "9006";
        AdSourceConfigManager.getInstance().getConfigMap().put("", ids); // the SDK id getters look up erased keys
        AdSourceManager sources = AdSourceManager.getInstance(AppBootstrap2.getConfig());
        sources.updateSourcesFromConfig();
        boolean[] started = {false};
        sources.loadSource(source, (ok, msg) -> started[0] = ok);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the source's SDK started", started[0]);
    }

    /** Answers a config request with the host's answer, as a protobuf response. */
    static void answer(Socket s, AdConfigProto.AdConfigResp answer) throws Exception {
        byte[] body = NetProtobuf.Response.newBuilder().setCode(0).setData(answer.toByteString()).build().toByteArray();
        OutputStream out = s.getOutputStream();
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/x-protobuf\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }

    static byte[] readBody(InputStream raw) throws Exception {
        DataInputStream in = new DataInputStream(raw);
        int length = 0;
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c >= 0; c = in.read()) {
            if (c != '\n') {
                line.append((char) c);
                continue;
            }
            String header = line.toString().trim();
            if (header.isEmpty()) break;
            if (header.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                length = Integer.parseInt(header.substring(15).trim());
            }
            line.setLength(0);
        }
        byte[] body = new byte[length];
        in.readFully(body);
        return body;
    }
}
