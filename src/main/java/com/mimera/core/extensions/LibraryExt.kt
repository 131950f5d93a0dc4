/*
 * Extension helpers for a blocking HTTP call, Gson JSON conversion, stream copying, Contentful
 * asset URLs, turning Play Services Tasks into Rx, timer-based polling and Koin lookups. ping runs
 * sync on the io scheduler and reports on the ui scheduler, while get and executeSafely need Koin
 * to be started.
 */
package com.mimera.core.extensions

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import com.google.android.gms.tasks.Task
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.mimera.core.presentation.BaseSchedulerProvider
import com.mimera.core.util.CountDownTimer
import com.mimera.core.util.analytics.AnalyticsTracker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.koin.core.context.GlobalContext

/**
 * A non-null post is sent as a JSON body, which makes the request a POST; otherwise it is a GET.
 * The caller must close the returned Response, as ping does with use.
 */
fun String.sync(post: String? = null): Response {
  val client = OkHttpClient()
  val requestBuilder = Request.Builder().url(this)
  post?.let {
    requestBuilder.post(
      it.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    )
  }
  return client.newCall(requestBuilder.build()).execute()
}

/**
 * T::class.java loses generic arguments, so use to() for types like Map<String, Int>. Pretty
 * printing only affects output, not parsing.
 */
inline fun <reified T> String.toClass(): T {
  return GsonBuilder().setPrettyPrinting().create()
    .fromJson(this, T::class.java)
}

inline fun <reified T> String.toList(): List<T> {
  return GsonBuilder().setPrettyPrinting().create()
    .fromJson(this, object : TypeToken<List<T>>() {}.type)
}

inline fun <reified T> String.to(): T {
  return GsonBuilder().setPrettyPrinting().create()
    .fromJson(this, object : TypeToken<T>() {}.type)
}

fun Any.toJson(pretty: Boolean=true): String {
  val gson =
    if (pretty) GsonBuilder().setPrettyPrinting().create()
    else GsonBuilder().create()
  return gson.toJson(this)
}

/**
 * Both streams are closed when done, and any existing file content is overwritten.
 */
fun File.copyInputStreamToFile(inputStream: InputStream) {
  inputStream.use { input ->
    this.outputStream().use { fileOut -> input.copyTo(fileOut) }
  }
}

// Copies the whole stream into memory, closing both streams, and returns it as text
fun InputStream.getString(): String = ByteArrayOutputStream().also { result ->
  this.use { input -> result.use { output -> input.copyTo(output) } }
}.toString()

// Asset urls come without a scheme, so https is prepended
fun CDAAsset.getUrl() = this.url()?.let { "https:$it" }

/**
 * A missing field gives null, but a field holding something other than an asset throws
 * ClassCastException.
 */
fun CDAEntry.getFieldUrl(key: String) = (getField(key) as CDAAsset?)?.getUrl()

fun CDAEntry.getAssetType(key: String) = (getField(key) as CDAAsset?)?.mimeType()


/**
 * Emits exactly one value and then completes, or emits an error. The listeners stay attached after
 * disposal, so the isDisposed checks drop late results.
 */
fun <T> Task<T>.toObservable(): Observable<T> = Observable.create { emitter: ObservableEmitter<T> ->
  this.addOnSuccessListener { result ->
    if (!emitter.isDisposed) {
      emitter.onNext(result)
      emitter.onComplete()
    }
  }
  this.addOnFailureListener {
    if (!emitter.isDisposed) {
      emitter.onError(it)
    }
  }
}

// Returns a timer (not started) that stops itself on a tick where cb returns true
fun Any.doUntil(duration: Long, cb: () -> Boolean): CountDownTimer {
  return CountDownTimer(duration) {
    if (cb()) {
      stop()
    }
  }
}

// Runs the block right away if the condition holds, otherwise checks it again on every tick
fun (() -> Any?).doIf(condition: () -> Boolean, duration: Long = 10000L): CountDownTimer {
  // Checks the condition on each tick and runs the block once when it holds, then stops.
  val timer = CountDownTimer(duration) {
    log("tick")
    if (condition()) {
      this@doIf()
      stop()
    }
  }
  // When the condition already holds, the block runs synchronously and the returned timer is never
  // started.
  if (condition())
    this()
  else timer.start()

  return timer
}

fun ping(url: String, cb: (Boolean) -> Unit) {
  val schedulers = get<BaseSchedulerProvider>()
  // A response counts as a success only with a 2xx code, and any exception reports false.
  val subscribeOn = Single.fromCallable {
    url.sync().use { it.isSuccessful }
  }.subscribeOn(schedulers.io())
    .observeOn(schedulers.ui())

  subscribeOn.subscribeBy(
    onError = {
      cb(false)
    },
    onSuccess = cb
  )
}


/**
 * Resolves T from Koin's root scope, so Koin must be started first.
 */
inline fun <reified T : Any> get(): T {
  return GlobalContext.get().scopeRegistry.rootScope.get()
}

/**
 * Catches every Throwable, so a null result can mean either a failure or a block that returned
 * null.
 */
fun <T> executeSafely(block: () -> T): T? {
  return try {
    block()
  } catch (error: Throwable) {
    get<AnalyticsTracker>().logException(error)
    error.printStackTrace()
    null
  }
}

/**
 * Compares with ==, and returns false when no values are given.
 */
fun <T> T.isEqualToAnyOf(vararg others: T): Boolean {
  others.forEach {
    if (it == this) return true
  }
  return false
}
