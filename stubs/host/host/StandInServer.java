// Stand-in for the app's web servers (device catalogue, device icons and pages, app-update files, firmware lists
// and files, banner): a small https server on this machine that answers the host names of stubs/server/hosts with
// the files under its data folder, <data>/<host name>/<path> (default stubs/server, or -Dserver.data=DIR, read on
// each request). Nothing is made up here: a path without a file gets 404. Used by runs (host.Host) and tests only.
//
// The run's JVM gets -Djdk.net.hosts.file=target/stand-in/hosts and the trust store that build/stand-in.sh makes
// for this server's certificate (pom.xml), so the code's URLs stay as they are. start() binds ports 443 and 80 on
// 127.0.0.1, or on the next loopback address when another run holds them, and writes that hosts file with the
// address it bound; stop() closes the server and empties the file, so the names no longer resolve.
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    /** Holds the bound address while the server runs: a system property, seen by every Robolectric sandbox. */
    private static final String RUNNING = "server.address";
    private static final List<HttpServer> servers = new ArrayList<>();

    private StandInServer() {
    }

    /** Starts the server unless it runs already in this JVM. */
    public static synchronized void start() throws Exception {
        if (System.getProperty(RUNNING) != null) return;
        Path hostsFile = Paths.get(System.getProperty("jdk.net.hosts.file", ""));
        String trustStore = System.getProperty("javax.net.ssl.trustStore");
        if (hostsFile.toString().isEmpty() || trustStore == null) {
            throw new IllegalStateException("the JVM needs -Djdk.net.hosts.file and -Djavax.net.ssl.trustStore (pom.xml)");
        }
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(trustStore).resolveSibling("server.p12"))) {
            keys.load(in, password);
        }
        // The JDK's own TLS, whatever provider Robolectric puts first.
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keyManagers.getKeyManagers(), null, null);
        // Robolectric puts Conscrypt first (the app's OkHttp and HttpURLConnection then use it, with this JVM's
        // trust store), and the JDK's TLS cannot set up its curve table through Conscrypt's EC parameters: let it
        // do so now, with Conscrypt set aside if it is there already.
        Provider conscrypt = Security.getProvider("Conscrypt");
        if (conscrypt != null) Security.removeProvider(conscrypt.getName());
        try {
            tls.createSSLEngine();
        } finally {
            if (conscrypt != null) Security.insertProviderAt(conscrypt, 1);
        }

        for (int last = 1; servers.isEmpty(); last++) {
            InetAddress address = InetAddress.getByAddress(new byte[] {127, 0, 0, (byte) last});
            try {
                HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(tls));
                servers.add(https);
                servers.add(HttpServer.create(new InetSocketAddress(address, 80), 0));
            } catch (BindException e) {
                servers.forEach(server -> server.stop(0));
                servers.clear();
                if (last == 254) throw e;
            }
        }
        for (HttpServer server : servers) {
            server.createContext("/", StandInServer::answer);
            server.start();
        }
        String address = servers.get(0).getAddress().getAddress().getHostAddress();
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs", "server", "hosts"))) {
            lines.add(line.startsWith("#") ? line : line.replaceFirst("^\\S+", address));
        }
        Files.createDirectories(hostsFile.toAbsolutePath().getParent());
        Files.write(hostsFile, lines);
        System.setProperty(RUNNING, address);
        System.out.println("stand-in server: " + address + " ports 443, 80, files from " + data());
    }

    /** Stops the server started by start() (in this class loader); the host names no longer resolve. */
    public static synchronized void stop() throws IOException {
        if (System.getProperty(RUNNING) == null) return;
        if (servers.isEmpty()) throw new IllegalStateException("the server was started by another class loader");
        servers.forEach(server -> server.stop(0));
        servers.clear();
        Files.write(Paths.get(System.getProperty("jdk.net.hosts.file")), new byte[0]);
        System.clearProperty(RUNNING);
    }

    static Path data() {
        return Paths.get(System.getProperty("server.data", "stubs/server")).toAbsolutePath().normalize();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        try {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host"))
                    .replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            Path folder = data().resolve(host);
            Path file = folder.resolve(exchange.getRequestURI().getPath().replaceFirst("^/+", "")).normalize();
            boolean found = file.startsWith(folder) && Files.isRegularFile(file);
            System.out.println("stand-in server: " + exchange.getRequestMethod() + " " + host
                    + exchange.getRequestURI().getPath() + (found ? "" : " -> 404"));
            if (!found) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            String name = file.getFileName().toString();
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json"
                    : name.endsWith(".svg") ? "image/svg+xml" : name.endsWith(".html") ? "text/html; charset=utf-8"
                    : "application/octet-stream");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } finally {
            exchange.close();
        }
    }
}
