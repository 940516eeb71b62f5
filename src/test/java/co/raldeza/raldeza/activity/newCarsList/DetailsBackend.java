package co.raldeza.raldeza.activity.newCarsList;

import co.raldeza.raldeza.Screens;
import co.raldeza.stub.BackendStub;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.net.InetSocketAddress;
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
 * (8091); a proxy records those requests and hands them to it.
 */
final class DetailsBackend {
    final BackendStub stub = Screens.backend();
    private final ProxySelector previous = ProxySelector.getDefault();
    /** The media and image addresses the app asked for. */
    final List<String> fetched = new CopyOnWriteArrayList<>();

    DetailsBackend() {
        // Glide lives as long as the process: a load of the same address that an earlier test
        // left unfinished would take this test's request instead of fetching it.
        Glide.tearDown();
        Proxy toStub = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", stub.port()));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (uri.getPort() != 8091) return Collections.singletonList(Proxy.NO_PROXY);
                fetched.add(uri.toString());
                return Collections.singletonList(toStub);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    void stop() {
        ProxySelector.setDefault(previous);
        stub.stop();
    }

    /** Runs the main looper until the condition holds (Volley answers on the main thread). */
    static void until(BooleanSupplier condition) {
        Screens.waitFor(condition);
    }
}
