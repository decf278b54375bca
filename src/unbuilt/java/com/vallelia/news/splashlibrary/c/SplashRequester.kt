/*
 * Sends a signed request to a URL and hands the response body to a SplashCallback. It also saves
 * and loads a JSON copy through a SplashStore. request builds an OkHttpClient with 4-second
 * timeouts, signs with the current Unix-second timestamp, and passes the parameters, the client
 * and a ResponseHandler through a chain of null-checked calls. ResponseHandler turns the outcome
 * into onSuccess or onFailure. saveResponse and getCachedResponse share one SplashStore in
 * manager, created lazily by whichever runs first. release clears the store.
 */
package com.vallelia.news.splashlibrary.c

import a.d.a.c.b_2
import a.d.a.d.c_2
import a.d.a.j.d
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.vallelia.news.splashlibrary.a.SplashCallback
import com.vallelia.news.splashlibrary.b.SplashService
import com.vallelia.news.splashlibrary.bean.BeanResponse
import com.vallelia.news.splashlibrary.e.FeatureFlags
import com.vallelia.news.splashlibrary.e.SignUtils
import com.vallelia.news.splashlibrary.e.SplashStore
import okhttp3.OkHttpClient
import java.io.UnsupportedEncodingException
import java.util.concurrent.TimeUnit
import java.util.logging.Level

class SplashRequester : SplashService() {

    private val tag = "SplashResponse"
    /**
     * Lazily created and shared by saveResponse and getCachedResponse, and kept after release.
     */
    private var manager: SplashStore? = null




    override fun request(
        context: Context,
        url: String,
        channel: String,
        packageName: String,
        version: String,
        callback: SplashCallback
    ) {

        try {
            val okHttpClient = OkHttpClient.Builder().apply {
                readTimeout(4, TimeUnit.SECONDS)
                connectTimeout(4, TimeUnit.SECONDS)
                writeTimeout(4, TimeUnit.SECONDS)

                // The logging interceptor and the parameter log are added only when the debug flag
                // is enabled.
                if (FeatureFlags.debug.isEnabled) {
                    Log.e("DOSPLASH", "channel:" + channel + " version:" + version + " packageName:" + packageName)
                    val log = a.d.a.i.a_2("DOSPLASH")
                    log.a(a.d.a.i.a_2.a_3.BODY)
                    log.a(Level.INFO)
                    addInterceptor(log)
                }
            }
            // One seconds-based timestamp feeds both the signature and appTime, so the two agree.
            val ts = System.currentTimeMillis() / 1000
            val appTime = ts.toString()
            val sign = SignUtils.sign("YOUR_APP_ID", "YOUR_APP_SECRET", ts)
            // The current epoch milliseconds are appended to the URL, so each call uses a
            // different string. A null result anywhere in this chain skips every later step, and
            // the callback is then never called.
            a.d.a.a_2.b(url+System.currentTimeMillis())?.apply {
                // The same tag object is what cancelRequests passes.
                a(tag as Any)?.apply {
                    a(b_2.NO_CACHE)?.apply {
                        a(0)?.apply {
                            a(true)?.apply {
                                a("appId", "YOUR_APP_ID")?.apply {
                                    a("appSign", sign)?.apply {
                                        a("appTime", appTime)?.apply {
                                            a("channel", channel)?.apply {
                                                a("packageName", packageName)?.apply {
                                                    val versionCode = version
                                                    a("version", versionCode)?.apply {
                                                        a(okHttpClient.build())?.apply {
                                                            a(ResponseHandler(callback))
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: UnsupportedEncodingException) {
            // Only UnsupportedEncodingException is caught and reported to the callback. Other
            // exceptions propagate to the caller.
            e.printStackTrace()
            callback.onFailure("UnsupportedEncodingException:msg=" + e.message)
        }
    }

    override fun cancelRequests() {
        a.d.a.a_2.i().a(tag as Any)
    }


    override fun saveResponse(context: Context, json: String): Boolean {


        // Returns false on any exception, including a failure while creating the store.
        return try {
            if( manager == null) {
                manager = SplashStore.create(
                    context, SplashStore.defaultName(), null, SplashStore.defaultKey()
                )
            }
            manager!!.save(json)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    }

    override fun getCachedResponse(context: Context): BeanResponse? {

        // Unlike in saveResponse, creating the store here sits outside the try, so its exceptions
        // reach the caller.
        if( manager == null) {
            manager = SplashStore.create(
                context, SplashStore.defaultName(), null, SplashStore.defaultKey()
            )
        }

        return try {
            val gson = Gson()
            // A null load yields null. Malformed JSON is caught and also yields null.
            val json = manager!!.load()
            if (json != null) gson.fromJson(
                json,
                BeanResponse::class.java
            ) else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }
    override fun release() {
        // Clears stored data but keeps manager, so later saves and loads reuse the same store.
        manager?.clear()
    }
    class ResponseHandler(private val callback: SplashCallback) : c_2() {
        override fun onError(response: d<String>?) {
            super.onError(response)
            // The failure text includes response?.b(), which reads "null" when response is null.
            callback.onFailure("FaildException:code=" + response?.b())
        }

        override fun onSuccess(response: d<String>?) {
            val body = response?.a()
            // A null value from response?.a() is reported as a failure rather than as a success.
            if (body != null) {
                callback.onSuccess(body)
            } else {
                callback.onFailure("FaildException: response.body() is Null")
            }
        }
    }


}
