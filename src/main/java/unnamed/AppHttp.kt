package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor

object AppHttp {
    /**
     * The app's shared client. When the system property `api.base.url` is set, every request goes to that
     * scheme, host and port instead of the one in its URL.
     */
    @JvmField val client: HttpClient = HttpClient(HttpClientBuilder().apply {
        interceptors.add(Interceptor { chain ->
            val request = chain.request()
            // An unset property leaves the request unchanged. A value that is not a valid URL
            // makes toHttpUrl throw on every request.
            val base = System.getProperty("api.base.url")?.toHttpUrl() ?: return@Interceptor chain.proceed(request)
            // Only scheme, host and port are replaced; path, query and headers stay as they were.
            val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
            chain.proceed(request.newBuilder().url(url).build())
        })
    })
}
