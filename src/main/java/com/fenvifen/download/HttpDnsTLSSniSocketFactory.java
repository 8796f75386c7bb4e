/*
 * SSL socket factory for an HttpsURLConnection whose request may carry the real hostname in a
 * "Host" header. Only the layered createSocket overload builds a socket. It reconnects over TLS to
 * the plain socket's address and port, sends the hostname as SNI, and checks the server
 * certificate against that hostname before returning.
 */
package com.fenvifen.download;

import android.net.SSLCertificateSocketFactory;
import android.os.Build;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class HttpDnsTLSSniSocketFactory extends SSLSocketFactory {
    HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
    private HttpsURLConnection connection;

    public HttpDnsTLSSniSocketFactory(HttpsURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return new String[0];
    }

    @Override
    public Socket createSocket( Socket s, String host, int port, boolean autoClose) throws IOException {
        // Falls back to the host passed in by the connection when no Host header was set.
        String peerHost = connection.getRequestProperty("Host");
        if (peerHost == null)
            peerHost = host;
        // Only the address of the incoming socket is reused, so it is read before the socket may
        // be closed. The TLS socket then opens its own connection to that address on the same
        // port.
        InetAddress address = s.getInetAddress();
        if (autoClose) {
            // we don't need the socket any more
            s.close();
        }
        // create and connect SSL socket, but don't do hostname/certificate verification yet
        SSLCertificateSocketFactory sslSocketFactory = (SSLCertificateSocketFactory) SSLCertificateSocketFactory.getDefault(0);
        SSLSocket ss = (SSLSocket) sslSocketFactory.createSocket(address, port);

        // enable TLSv1.1/1.2 if available
        ss.setEnabledProtocols(ss.getSupportedProtocols());

        // set up SNI before the handshake
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            sslSocketFactory.setHostname(ss, peerHost);
        } else {
            try {
                Method setHostnameMethod = ss.getClass().getMethod("setHostname", String.class);
                setHostnameMethod.invoke(ss, peerHost);
            } catch (Exception e) {
            }
        }

        // verify hostname and certificate
        SSLSession session = ss.getSession();

        if (!hostnameVerifier.verify(peerHost, session)) {
            ss.close();
            throw new SSLPeerUnverifiedException("Cannot verify hostname: " + peerHost);
        }

        return ss;
    }

    @Override
    public Socket createSocket() throws IOException {
        return null;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return null;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return null;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return null;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return null;
    }
}
