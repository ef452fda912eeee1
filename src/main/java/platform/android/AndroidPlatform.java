/*
 * Supplies an OkHttp Platform for Android that hands TLS socket work to a list of socket adapters.
 * Support is computed once in the static initializer, and Companion.buildIfSupported returns a new
 * instance or null. The constructor fixes the adapter list. configureTlsExtensions and
 * getSelectedProtocol each pick the first adapter in that list whose matchesSocket accepts the
 * socket, so list order sets priority. Certificate chain cleaning and cleartext policy go to
 * Android-specific helpers.
 */
package platform.android;

import android.annotation.SuppressLint;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.internal.tls.CertificateChainCleaner;

public final class AndroidPlatform extends Platform {
    public static final Companion Companion = new Companion(null);
    /**
     * Set once when the class initializes; every isSupported call returns this cached value.
     */
    private static final boolean supported;
    /**
     * Read-only after construction; its iteration order is the priority order used for socket
     * matching.
     */
    private final List<SocketAdapter> socketAdapters;

    public static final class Companion {
        /**
         * The marker argument is ignored; this only forwards to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns null rather than throwing when unsupported, so callers must check the result.
         */
        public final Platform buildIfSupported() {
            if (isSupported()) {
                return new AndroidPlatform();
            }
            return null;
        }

        public final boolean isSupported() {
            return AndroidPlatform.supported;
        }
    }

    static {
        // Only available on Android API level 29 and newer
        boolean supportedValue = false;
        // && short-circuits, so Build.VERSION is read only when isAndroid is true.
        if (Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            supportedValue = true;
        }
        supported = supportedValue;
    }

    public AndroidPlatform() {
        // Candidates in priority order: the Android10 adapter, then deferred Play provider,
        // Conscrypt and BouncyCastle adapters. listOfNotNull drops any null entry, such as a null
        // from buildIfSupported, before the support filter runs.
        Iterable iterable = CollectionsKt.listOfNotNull(new SocketAdapter[]{Android10SocketAdapter.Companion.buildIfSupported(), new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory()), new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()),
                new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory())});
        ArrayList arrayList = new ArrayList();
        // Adapters whose isSupported() returns false are dropped once, at construction; the list may end up
        // empty, and then every socket goes unhandled.
        for (Object adapter : iterable) {
            if (((SocketAdapter) adapter).isSupported()) {
                arrayList.add(adapter);
            }
        }
        this.socketAdapters = arrayList;
    }

    @Override
    public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager x509TrustManager) {
        // A null trust manager throws NullPointerException naming trustManager.
        Intrinsics.checkNotNullParameter(x509TrustManager, "trustManager");
        CertificateChainCleaner chainCleaner = AndroidCertificateChainCleaner.Companion.buildIfSupported(x509TrustManager);
        // Prefers the Android-specific cleaner; a null result falls back to the base Platform
        // cleaner.
        if (chainCleaner != null) {
            return chainCleaner;
        }
        return super.buildCertificateChainCleaner(x509TrustManager);
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<Protocol> protocols) {
        Object obj;
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        // Linear search in which the first matching adapter wins and later ones are not asked.
        // hostname is not null-checked and is passed on as given.
        Iterator<SocketAdapter> it = this.socketAdapters.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (((SocketAdapter) obj).matchesSocket(sslSocket)) {
                    break;
                }
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) obj;
        // With no matching adapter the socket is left unconfigured and no error is raised.
        if (socketAdapter != null) {
            socketAdapter.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Object obj;
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        // Same search as in configureTlsExtensions, so both methods reach the same adapter for a
        // given socket as long as matchesSocket answers the same way each time.
        Iterator<SocketAdapter> it = this.socketAdapters.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((SocketAdapter) obj).matchesSocket(sslSocket)) {
                break;
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) obj;
        if (socketAdapter != null) {
            return socketAdapter.getSelectedProtocol(sslSocket);
        }
        // No adapter claims the socket, so no protocol is reported.
        return null;
    }

    @Override
    @SuppressLint("NewApi")
    public boolean isCleartextTrafficPermitted(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
