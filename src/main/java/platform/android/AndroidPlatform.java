package platform.android;

import android.annotation.SuppressLint;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import app.request.x_2;

import r5.DefaultConstructorMarker;
import r5.Intrinsics;
import g5.CollectionsKt;

import w6.k_2;
import w6.l_2;
import w6.m_2;

/**
 * Platform for Android API 29 and newer; per-socket TLS work goes to the first socket adapter that
 * reports it handles the socket.
 */
public final class AndroidPlatform extends Platform {
    public static final Companion Companion = new Companion(null);
    private static final boolean supported;
    private final List<m_2> socketAdapters;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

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
        // Both checks must pass; otherwise supported stays false for the whole process and
        // buildIfSupported returns null.
        if (Platform.a.h() && Build.VERSION.SDK_INT >= 29) {
            supportedValue = true;
        }
        supported = supportedValue;
    }

    /**
     * Adapters are listed in priority order; the lookups below take the first match, so reordering
     * changes which adapter handles a socket.
     */
    public AndroidPlatform() {
        Iterable iterable = CollectionsKt.j(new m_2[]{w6.c_2.a.a(), new l_2(w6.h_2.f.d()), new l_2(k_2.a.a()),
                new l_2(w6.i.a.a())});
        ArrayList arrayList = new ArrayList();
        // Adapters whose c() returns false are dropped once, at construction; the list may end up
        // empty, and then every socket goes unhandled.
        for (Object adapter : iterable) {
            if (((m_2) adapter).c()) {
                arrayList.add(adapter);
            }
        }
        this.socketAdapters = arrayList;
    }

    /**
     * A null result from the trust-manager lookup means no cleaner was built there, so the
     * superclass default is used instead.
     */
    @Override // platform.android.Platform
    public y6.c_2 buildCertificateChainCleaner(X509TrustManager x509TrustManager) {
        Intrinsics.e(x509TrustManager, "trustManager");
        y6.c_2 chainCleaner = w6.d_2.d.a(x509TrustManager);
        if (chainCleaner != null) {
            return chainCleaner;
        }
        return super.buildCertificateChainCleaner(x509TrustManager);
    }

    @Override // platform.android.Platform
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<? extends x_2> protocols) {
        Object obj;
        Intrinsics.e(sslSocket, "sslSocket");
        Intrinsics.e(protocols, "protocols");
        Iterator<m_2> it = this.socketAdapters.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (((m_2) obj).a(sslSocket)) {
                    break;
                }
            }
        }
        // With no matching adapter the socket is left unconfigured and nothing is thrown; hostname
        // is not checked here and may be null.
        m_2 socketAdapter = (m_2) obj;
        if (socketAdapter != null) {
            socketAdapter.d(sslSocket, hostname, protocols);
        }
    }

    @Override // platform.android.Platform
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Object obj;
        Intrinsics.e(sslSocket, "sslSocket");
        Iterator<m_2> it = this.socketAdapters.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((m_2) obj).a(sslSocket)) {
                break;
            }
        }
        // Returns null when no adapter matches the socket.
        m_2 socketAdapter = (m_2) obj;
        if (socketAdapter != null) {
            return socketAdapter.b(sslSocket);
        }
        return null;
    }

    /**
     * The NewApi warning is suppressed because instances exist only when supported is true, which
     * requires API 29.
     */
    @Override // platform.android.Platform
    @SuppressLint("NewApi")
    public boolean isCleartextTrafficPermitted(String hostname) {
        Intrinsics.e(hostname, "hostname");
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
