// Stand-in for the TLS side of the analytics host (see BackendStandIn): the Segment client speaks
// https to the host that `backend.url` names, so the stand-in's port also answers TLS. Its
// certificate (for 127.0.0.1) is made at run time by the JDK's keytool, and the JVM's default
// HttpsURLConnection trust is set to it, as a test phone has its CA installed; the app is not
// changed. The key and trust managers are plain ones and the TLS contexts are made at the first
// connection, so that the provider in force then (Robolectric puts Conscrypt first while a test
// runs) serves both ends.
package standin.backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509ExtendedKeyManager;
import javax.net.ssl.X509TrustManager;

final class StandInTls {
    private static final String ALIAS = "stand-in";
    private static final char[] PASSWORD = "stand-in".toCharArray();
    private static PrivateKey key;
    private static X509Certificate certificate;

    private StandInTls() {
    }

    /**
     * The server side; the phone's trust is set to the same certificate (made once per JVM). Both
     * ends take their TLS context when the first connection comes, from the provider in force then.
     */
    static synchronized SSLSocketFactory server() throws IOException {
        if (certificate == null) {
            KeyStore keys = keytool();
            try {
                key = (PrivateKey) keys.getKey(ALIAS, PASSWORD);
                certificate = (X509Certificate) keys.getCertificate(ALIAS);
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
            HttpsURLConnection.setDefaultSSLSocketFactory(new Lazy(false));
        }
        return new Lazy(true);
    }

    /**
     * A key pair and a self-signed certificate for 127.0.0.1, made by the JDK's keytool once per
     * JVM: each Robolectric sandbox loads this class anew, while the phone's trust (the JVM's
     * default HTTPS factory) is one for all of them, so every sandbox reads the same store.
     */
    private static KeyStore keytool() throws IOException {
        synchronized (System.class) {
            String path = System.getProperty("standin.tls.keystore");
            File store = path == null ? null : new File(path);
            try {
                if (store == null) {
                    File dir = Files.createTempDirectory("stand-in-tls").toFile();
                    dir.deleteOnExit();
                    store = new File(dir, "stand-in.p12");
                    store.deleteOnExit();
                    Process keytool = new ProcessBuilder(
                            new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                            "-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048",
                            "-validity", "2", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                            "-storetype", "PKCS12", "-keystore", store.getPath(),
                            "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                            .redirectErrorStream(true).start();
                    keytool.getInputStream().readAllBytes();
                    if (keytool.waitFor() != 0) {
                        throw new IOException("keytool failed");
                    }
                    System.setProperty("standin.tls.keystore", store.getPath());
                }
                KeyStore keys = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(store)) {
                    keys.load(in, PASSWORD);
                }
                return keys;
            } catch (GeneralSecurityException | InterruptedException e) {
                throw new IOException(e);
            }
        }
    }

    /** Sockets of a TLS context made at first use: the server's (its key) or the phone's (its trust). */
    private static final class Lazy extends SSLSocketFactory {
        private final boolean server;
        private SSLSocketFactory delegate;

        Lazy(boolean server) {
            this.server = server;
        }

        private synchronized SSLSocketFactory delegate() throws IOException {
            if (delegate == null) {
                try {
                    SSLContext context = SSLContext.getInstance("TLS");
                    if (server) {
                        context.init(new KeyManager[]{new OneKey(key, certificate)}, null, null);
                    } else {
                        context.init(null, new TrustManager[]{new InstalledCa(certificate)}, null);
                    }
                    delegate = context.getSocketFactory();
                } catch (GeneralSecurityException e) {
                    throw new IOException(e);
                }
            }
            return delegate;
        }

        @Override
        public String[] getDefaultCipherSuites() {
            try {
                return delegate().getDefaultCipherSuites();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String[] getSupportedCipherSuites() {
            try {
                return delegate().getSupportedCipherSuites();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Socket createSocket() throws IOException {
            return delegate().createSocket();
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            return delegate().createSocket(socket, host, port, autoClose);
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return delegate().createSocket(host, port);
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress local, int localPort) throws IOException {
            return delegate().createSocket(host, port, local, localPort);
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return delegate().createSocket(host, port);
        }

        @Override
        public Socket createSocket(InetAddress host, int port, InetAddress local, int localPort) throws IOException {
            return delegate().createSocket(host, port, local, localPort);
        }
    }

    /** The server's one key and certificate. */
    private static final class OneKey extends X509ExtendedKeyManager {
        private final PrivateKey key;
        private final X509Certificate certificate;

        OneKey(PrivateKey key, X509Certificate certificate) {
            this.key = key;
            this.certificate = certificate;
        }

        @Override
        public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
            return ALIAS;
        }

        @Override
        public String chooseEngineServerAlias(String keyType, Principal[] issuers, SSLEngine engine) {
            return ALIAS;
        }

        @Override
        public String[] getServerAliases(String keyType, Principal[] issuers) {
            return new String[]{ALIAS};
        }

        @Override
        public X509Certificate[] getCertificateChain(String alias) {
            return new X509Certificate[]{certificate};
        }

        @Override
        public PrivateKey getPrivateKey(String alias) {
            return key;
        }

        @Override
        public String chooseClientAlias(String[] keyTypes, Principal[] issuers, Socket socket) {
            return null;
        }

        @Override
        public String[] getClientAliases(String keyType, Principal[] issuers) {
            return null;
        }
    }

    /** The phone's trust: the certificate installed as its CA. */
    private static final class InstalledCa implements X509TrustManager {
        private final X509Certificate certificate;

        InstalledCa(X509Certificate certificate) {
            this.certificate = certificate;
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (chain == null || chain.length == 0 || !chain[0].equals(certificate)) {
                throw new CertificateException("not signed by an installed CA");
            }
            chain[0].checkValidity();
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            throw new CertificateException("no client certificates");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[]{certificate};
        }
    }
}
