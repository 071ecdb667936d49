// Stands in for the OkHttp classes that R8 renamed: OkHttpClient.Builder (HttpClientBuilder), OkHttpClient
// (HttpClient), Request.Builder (RequestBuilder), MediaType (ParsedMediaType, MediaTypes), the byte-array RequestBody
// (ByteArrayRequestBody), RealCall and Response; the work is done by okhttp3.
package unnamed

import java.io.Closeable
import java.net.Proxy
import java.net.ProxySelector
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.ConnectionPool
import okhttp3.ConnectionSpec
import okhttp3.CookieJar
import okhttp3.Dispatcher
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.BufferedSink

/** Client settings; a null field keeps OkHttp's default. Timeouts are in milliseconds. */
class HttpClientBuilder {
    var dispatcher: Dispatcher? = null
    var connectionPool: ConnectionPool? = null
    val interceptors: MutableList<Interceptor> = ArrayList()
    val networkInterceptors: MutableList<Interceptor> = ArrayList()
    var eventListenerFactory: EventListener.Factory? = null
    var retryOnConnectionFailure: Boolean? = null
    var authenticator: Authenticator? = null
    var followRedirects: Boolean? = null
    var followSslRedirects: Boolean? = null
    var cookieJar: CookieJar? = null
    var cache: Cache? = null
    var dns: Dns? = null
    var proxy: Proxy? = null
    var proxySelector: ProxySelector? = null
    var proxyAuthenticator: Authenticator? = null
    var socketFactory: SocketFactory? = null
    var sslSocketFactoryOrNull: SSLSocketFactory? = null
    var x509TrustManagerOrNull: X509TrustManager? = null
    var connectionSpecs: List<ConnectionSpec>? = null
    var protocols: List<Protocol>? = null
    var hostnameVerifier: HostnameVerifier? = null
    var certificatePinner: CertificatePinner? = null
    var callTimeout: Int? = null
    var connectTimeout: Int? = null
    var readTimeout: Int? = null
    var writeTimeout: Int? = null
}

/** A real OkHttpClient built from the settings, with its settings readable under the same names. */
class HttpClient(settings: HttpClientBuilder) {
    val client: OkHttpClient = OkHttpClient.Builder().apply {
        settings.dispatcher?.let { dispatcher(it) }
        settings.connectionPool?.let { connectionPool(it) }
        interceptors() += settings.interceptors
        networkInterceptors() += settings.networkInterceptors
        settings.eventListenerFactory?.let { eventListenerFactory(it) }
        settings.retryOnConnectionFailure?.let { retryOnConnectionFailure(it) }
        settings.authenticator?.let { authenticator(it) }
        settings.followRedirects?.let { followRedirects(it) }
        settings.followSslRedirects?.let { followSslRedirects(it) }
        settings.cookieJar?.let { cookieJar(it) }
        cache(settings.cache)
        proxy(settings.proxy)
        settings.dns?.let { dns(it) }
        settings.proxySelector?.let { proxySelector(it) }
        settings.proxyAuthenticator?.let { proxyAuthenticator(it) }
        settings.socketFactory?.let { socketFactory(it) }
        val trustManager = settings.x509TrustManagerOrNull
        settings.sslSocketFactoryOrNull?.let { if (trustManager != null) sslSocketFactory(it, trustManager) }
        settings.connectionSpecs?.let { connectionSpecs(it) }
        settings.protocols?.let { protocols(it) }
        settings.hostnameVerifier?.let { hostnameVerifier(it) }
        settings.certificatePinner?.let { certificatePinner(it) }
        settings.callTimeout?.let { callTimeout(it.toLong(), TimeUnit.MILLISECONDS) }
        settings.connectTimeout?.let { connectTimeout(it.toLong(), TimeUnit.MILLISECONDS) }
        settings.readTimeout?.let { readTimeout(it.toLong(), TimeUnit.MILLISECONDS) }
        settings.writeTimeout?.let { writeTimeout(it.toLong(), TimeUnit.MILLISECONDS) }
    }.build()
    val dispatcher = client.dispatcher
    val connectionPool = client.connectionPool
    val interceptors = client.interceptors
    val networkInterceptors = client.networkInterceptors
    val eventListenerFactory = client.eventListenerFactory
    val retryOnConnectionFailure = client.retryOnConnectionFailure
    val authenticator = client.authenticator
    val followRedirects = client.followRedirects
    val followSslRedirects = client.followSslRedirects
    val cookieJar = client.cookieJar
    val cache = client.cache
    val dns = client.dns
    val proxy = client.proxy
    val proxySelector = client.proxySelector
    val proxyAuthenticator = client.proxyAuthenticator
    val socketFactory = client.socketFactory
    val sslSocketFactoryOrNull: SSLSocketFactory? = client.x509TrustManager?.let { client.sslSocketFactory }
    val x509TrustManager = client.x509TrustManager
    val connectionSpecs = client.connectionSpecs
    val protocols = client.protocols
    val hostnameVerifier = client.hostnameVerifier
    val certificatePinner = client.certificatePinner
    val callTimeoutMillis = client.callTimeoutMillis
    val connectTimeoutMillis = client.connectTimeoutMillis
    val readTimeoutMillis = client.readTimeoutMillis
    val writeTimeoutMillis = client.writeTimeoutMillis
}

class RequestBuilder(classId: Int) {
    private val builder = Request.Builder()

    fun url(url: String) {
        builder.url(url)
    }

    fun header(name: String, value: String) {
        builder.header(name, value)
    }

    fun method(method: String, body: ByteArrayRequestBody?) {
        builder.method(method, body)
    }

    fun build(): Request = builder.build()
}

class ParsedMediaType(val mediaType: MediaType) {
    fun charset(default: Charset?): Charset? = mediaType.charset(default)

    override fun toString() = mediaType.toString()
}

object MediaTypes {
    fun get(text: String): ParsedMediaType = ParsedMediaType(text.toMediaType())
}

/**
 * Always writes from the start of the array, whereas OkHttp's byte-array body takes an offset and
 * checks offset and count against the array when created.
 */
class ByteArrayRequestBody(private val type: ParsedMediaType?, private val byteCount: Int, private val bytes: ByteArray, classId: Int) : RequestBody() {
    override fun contentType() = type?.mediaType

    override fun contentLength() = byteCount.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(bytes, 0, byteCount)
    }
}

class RealCall(private val client: HttpClient, private val request: Request) {
    /**
     * Each execute starts a new OkHttp call and sends the request again, whereas OkHttp's RealCall
     * throws IllegalStateException when executed a second time.
     */
    fun execute() = CallResponse(client.client.newCall(request).execute())
}

class CallResponse(private val response: Response) : Closeable {
    val code = response.code
    val body = response.body?.let { ResponseText(it) }

    override fun close() = response.close()
}

class ResponseText(private val body: ResponseBody) {
    fun string(): String = body.string()
}
