/*
 * Builds an SSLSocketFactory for two-way TLS from two PKCS12 keystores bundled in the app's
 * assets. One store holds the client key and certificate that the client presents to the server,
 * and the other holds the certificates that decide which servers it accepts. Each method loads
 * both stores, hands the client store to a KeyManagerFactory and the server store to a
 * TrustManagerFactory, and joins them in one TLS SSLContext. The two methods differ only in which
 * asset files and password they use. Any caught exception is printed and the method returns null,
 * so callers must check the result.
 */
package com.jess.arms.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SSLHelper {

    /**
     * Given as the algorithm name to both the TrustManagerFactory and the KeyManagerFactory.
     */
    private static final String CERTIFICATE_STANDARD = "X509";
    private static final String PROTOCOL_TYPE = "TLS";
    private static final String KEYSTORE_TYPE = "PKCS12";
    //服务器端需要验证的客户端证书，其实就是客户端的keystore
    private static final String CLIENT_KEY = "client.p12";
    /**
     * Used twice: to open the client store and, in keyManagerFactory.init, to recover its private
     * key, so both must match this value.
     */
    private static final String clientPassword = "KEYSTORE_PASSWORD";
    //客户端需要验证的服务器端证书，其实就是服务器端的keystore
    private static final String TRUST_SERVER_KEY = "server.p12";
    /**
     * Only unlocks the trust store, since a trust store holds certificates and no private key is
     * read from it.
     */
    private static final String serverPassword = "KEYSTORE_PASSWORD";

    /**
     * A missing asset makes open throw IOException, which ends in a null return instead of an
     * exception.
     */
    public static SSLSocketFactory getSSLCertifcation(Context context) {
        SSLSocketFactory ssfFactory = null;
        try {

            //服务端的CA
            KeyStore clientKeyStore = KeyStore.getInstance(KEYSTORE_TYPE);
            KeyStore serverKeyStore = KeyStore.getInstance(KEYSTORE_TYPE);

            //公钥,CA
            InputStream clientKeyStream = context.getAssets().open(CLIENT_KEY);
            InputStream serverKeyStream = context.getAssets().open(TRUST_SERVER_KEY);

            // KeyStore.load throws IOException when the password is wrong or the stream is not a
            // PKCS12 store.
            clientKeyStore.load(clientKeyStream, clientPassword.toCharArray());
            serverKeyStore.load(serverKeyStream, serverPassword.toCharArray());

            clientKeyStream.close();
            serverKeyStream.close();

            SSLContext sslContext = SSLContext.getInstance(PROTOCOL_TYPE);
            // 信任库
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(CERTIFICATE_STANDARD);
            // 密钥库
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(CERTIFICATE_STANDARD);
            // 初始化信任库
            tmf.init(serverKeyStore);

            // Throws UnrecoverableKeyException if this password cannot unlock the client's private
            // key.
            keyManagerFactory.init(clientKeyStore, clientPassword.toCharArray());

            //初始化双向认证
            sslContext.init(keyManagerFactory.getKeyManagers(), tmf.getTrustManagers(), new SecureRandom());
            //双向认证ssl工厂
            ssfFactory = sslContext.getSocketFactory();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        // Still null here if any step above threw.
        return ssfFactory;
    }

    /**
     * Repeats the steps of getSSLCertifcation with the test asset files and test password, so a
     * change to one method usually needs the same change in the other.
     */
    public static SSLSocketFactory getTestSSLCertifcation(Context context) {
        SSLSocketFactory ssfFactory = null;
        try {

            //服务端的CA
            KeyStore clientKeyStore = KeyStore.getInstance(KEYSTORE_TYPE);
            KeyStore serverKeyStore = KeyStore.getInstance(KEYSTORE_TYPE);

            //公钥,CA
            InputStream clientKeyStream = context.getAssets().open("client_test.p12");
            InputStream serverKeyStream = context.getAssets().open("server_test.p12");

            clientKeyStore.load(clientKeyStream, "TEST_KEYSTORE_PASSWORD".toCharArray());
            serverKeyStore.load(serverKeyStream, "TEST_KEYSTORE_PASSWORD".toCharArray());

            clientKeyStream.close();
            serverKeyStream.close();

            SSLContext sslContext = SSLContext.getInstance(PROTOCOL_TYPE);
            // 信任库
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(CERTIFICATE_STANDARD);
            // 密钥库
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(CERTIFICATE_STANDARD);
            // 初始化信任库
            tmf.init(serverKeyStore);

            keyManagerFactory.init(clientKeyStore, "TEST_KEYSTORE_PASSWORD".toCharArray());

            //初始化双向认证
            sslContext.init(keyManagerFactory.getKeyManagers(), tmf.getTrustManagers(), new SecureRandom());
            //双向认证ssl工厂
            ssfFactory = sslContext.getSocketFactory();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        // Null when loading or initialising failed.
        return ssfFactory;
    }

}
