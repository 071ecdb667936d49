// Stands in for the OkHttp classes that R8 renamed: OkHttpClient.Builder (HttpClientBuilder), OkHttpClient
// (HttpClient), Request.Builder (RequestBuilder), MediaType (ParsedMediaType, MediaTypes), the byte-array RequestBody
// (ByteArrayRequestBody), RealCall and Response; the work is done by okhttp3.
package unnamed

import java.io.Closeable
import java.net.Proxy
import java.net.ProxySelector
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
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
    var a: Dispatcher? = null
    var b: ConnectionPool? = null
    val c: MutableList<Interceptor> = ArrayList()
    val d: MutableList<Interceptor> = ArrayList()
    var e: EventListener.Factory? = null
    var f: Boolean? = null
    var g: Authenticator? = null
    var h: Boolean? = null
    var i: Boolean? = null
    var j: CookieJar? = null
    var k: Cache? = null
    var l: Dns? = null
    var m: Proxy? = null
    var n: ProxySelector? = null
    var o: Authenticator? = null
    var p: SocketFactory? = null
    var q: SSLSocketFactory? = null
    var r: X509TrustManager? = null
    var s: List<ConnectionSpec>? = null
    var t: List<Protocol>? = null
    var u: HostnameVerifier? = null
    var v: CertificatePinner? = null
    var w: Int? = null
    var x: Int? = null
    var y: Int? = null
    var z: Int? = null
}

/** A real OkHttpClient built from the settings, with its settings readable as in HttpClientBuilder (a..z here d..C). */
class HttpClient(settings: HttpClientBuilder) {
    val client: OkHttpClient = OkHttpClient.Builder().apply {
        settings.a?.let { dispatcher(it) }
        settings.b?.let { connectionPool(it) }
        interceptors() += settings.c
        networkInterceptors() += settings.d
        settings.e?.let { eventListenerFactory(it) }
        settings.f?.let { retryOnConnectionFailure(it) }
        settings.g?.let { authenticator(it) }
        settings.h?.let { followRedirects(it) }
        settings.i?.let { followSslRedirects(it) }
        settings.j?.let { cookieJar(it) }
        cache(settings.k)
        proxy(settings.m)
        settings.l?.let { dns(it) }
        settings.n?.let { proxySelector(it) }
        settings.o?.let { proxyAuthenticator(it) }
        settings.p?.let { socketFactory(it) }
        val trustManager = settings.r
        settings.q?.let { if (trustManager != null) sslSocketFactory(it, trustManager) }
        settings.s?.let { connectionSpecs(it) }
        settings.t?.let { protocols(it) }
        settings.u?.let { hostnameVerifier(it) }
        settings.v?.let { certificatePinner(it) }
        settings.w?.let { callTimeout(it.toLong(), TimeUnit.MILLISECONDS) }
        settings.x?.let { connectTimeout(it.toLong(), TimeUnit.MILLISECONDS) }
        settings.y?.let { readTimeout(it.toLong(), TimeUnit.MILLISECONDS) }
        settings.z?.let { writeTimeout(it.toLong(), TimeUnit.MILLISECONDS) }
    }.build()
    val d = client.dispatcher
    val e = client.connectionPool
    val f = client.interceptors
    val g = client.networkInterceptors
    val h = client.eventListenerFactory
    val i = client.retryOnConnectionFailure
    val j = client.authenticator
    val k = client.followRedirects
    val l = client.followSslRedirects
    val m = client.cookieJar
    val n = client.cache
    val o = client.dns
    val p = client.proxy
    val q = client.proxySelector
    val r = client.proxyAuthenticator
    val s = client.socketFactory
    val t: SSLSocketFactory? = client.x509TrustManager?.let { client.sslSocketFactory }
    val u = client.x509TrustManager
    val v = client.connectionSpecs
    val w = client.protocols
    val x = client.hostnameVerifier
    val y = client.certificatePinner
    val z = client.callTimeoutMillis
    val A = client.connectTimeoutMillis
    val B = client.readTimeoutMillis
    val C = client.writeTimeoutMillis
}

class RequestBuilder(classId: Int) {
    private val builder = Request.Builder()

    fun p(url: String) {
        builder.url(url)
    }

    fun l(name: String, value: String) {
        builder.header(name, value)
    }

    fun n(method: String, body: ByteArrayRequestBody?) {
        builder.method(method, body)
    }

    fun f(): Request = builder.build()
}

class ParsedMediaType(val mediaType: MediaType) {
    fun a(default: Charset?): Charset? = mediaType.charset(default)

    override fun toString() = mediaType.toString()

    companion object {
        /** type/subtype. */
        val c: Pattern = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)")
    }
}

object MediaTypes {
    fun f(text: String): ParsedMediaType = ParsedMediaType(text.toMediaType())
}

class ByteArrayRequestBody(private val type: ParsedMediaType?, private val byteCount: Int, private val bytes: ByteArray, classId: Int) : RequestBody() {
    override fun contentType() = type?.mediaType

    override fun contentLength() = byteCount.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(bytes, 0, byteCount)
    }
}

class RealCall(private val client: HttpClient, private val request: Request) {
    fun c() = CallResponse(client.client.newCall(request).execute())
}

/** Response: `g` the status code, `j` the body. */
class CallResponse(private val response: Response) : Closeable {
    val g = response.code
    val j = response.body?.let { ResponseText(it) }

    override fun close() = response.close()
}

class ResponseText(private val body: ResponseBody) {
    fun i(): String = body.string()
}
