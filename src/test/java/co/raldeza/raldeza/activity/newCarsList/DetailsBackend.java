/*
 * Sets up one test's backend: takes a stub from Screens.backend() and replaces the JVM-wide
 * default ProxySelector with one that records every URI aimed at port 8091. All requests go
 * direct, since the selector returns NO_PROXY for every URI. It must be constructed before any
 * screen is built and stopped after the test, because both the selector and Glide are
 * process-wide.
 */
package co.raldeza.raldeza.activity.newCarsList;

import co.raldeza.raldeza.Screens;
import co.raldeza.stub.BackendStub;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The backend stand-in for one test, at the port that the app's media and image addresses name
 * (8091); a proxy selector records those requests on their way to it.
 */
final class DetailsBackend {
    final BackendStub stub = Screens.backend();
    /**
     * Captured at construction, so stop() can put back whatever selector was active before this
     * test.
     */
    private final ProxySelector previous = ProxySelector.getDefault();
    /** The media and image addresses the app asked for. */
    final List<String> fetched = new CopyOnWriteArrayList<>();

    DetailsBackend() {
        // Glide lives as long as the process: a load of the same address that an earlier test
        // left unfinished would take this test's request instead of fetching it.
        Glide.tearDown();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Only port 8091 is recorded; every other URI passes unrecorded. select runs on
                // the thread that opens the connection while tests read the list on the main
                // thread, hence the copy-on-write list.
                if (uri.getPort() == 8091) fetched.add(uri.toString());
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            // Failures are ignored here; a failed fetch simply never completes the test's wait.
            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    void stop() {
        // The selector is restored before the stub is stopped, so nothing after this point is
        // recorded into this test's list.
        ProxySelector.setDefault(previous);
        stub.stop();
    }

    /** Runs the main looper until the condition holds (Volley answers on the main thread). */
    static void until(BooleanSupplier condition) {
        Screens.waitFor(condition);
    }
}
