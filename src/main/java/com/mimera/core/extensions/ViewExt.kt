/*
 * Collects Kotlin extension functions for views, image views, text views, drawables and
 * RecyclerViews. Image loading builds Coil requests, which the setup overloads configure with a
 * circle or blur transformation and a placeholder that also serves as the error image, then
 * enqueues them on the shared image loader. Clicks go through RxBinding with a debounce, and the
 * analytics variants log an event through a tracker taken from Koin before calling the listener.
 * Resource lookups delegate to Context extensions of the same names, and the TextView sizing
 * helpers work from pre-draw listeners that remove themselves.
 */
package com.mimera.core.extensions

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleableRes
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import coil.Coil
import coil.request.ImageRequest
import coil.transform.Transformation

import com.jakewharton.rxbinding4.view.clicks
import com.mimera.core.util.BlurTransformation
import com.mimera.core.util.CircleTransform
import com.mimera.core.util.SchedulerProvider
import com.mimera.core.util.Stroke
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.core.util.analytics.AnalyticsTracker
import com.mimera.core.util.view.SnapOnScrollListener

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.net.URL
import java.util.concurrent.TimeUnit

import org.koin.core.context.GlobalContext

fun View.getColorFromResources(@ColorRes res: Int): Int = context.getColorFromResources(res)

/**
 * Template Method para el método inflate para que sea más compacto.
 * */

fun View.inflate(@LayoutRes resource: Int, root: ViewGroup? = null, attachToRoot: Boolean? = null): View =
    context.inflate(resource, root, attachToRoot)

/**
 * Para agregar el efecto de ejecución y las características de facilidad de uso.
 * */
fun View.setSelectableBackground(): TypedValue = TypedValue().also {
    // Passing true resolves theme references, so resourceId holds the ripple or selector drawable
    // itself rather than an attribute reference.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, it, true)
    setBackgroundResource(it.resourceId)
    // Clickable and focusable are set together, so the pressed and focused states of that
    // background show on touch and on keyboard focus.
    isClickable = true
    isFocusable = true
}

/**
 * Para alternar la visibilidad de la vista.
 * */
fun View.toggleVisibility(show: Boolean, justDisappear: Boolean = false) {
    // Example: show = false with justDisappear = true gives INVISIBLE, which keeps the view's
    // layout space, while the default false gives GONE, which frees it.
    visibility = if (show) View.VISIBLE else if (justDisappear) View.INVISIBLE else View.GONE
}

/**
 * Para separar múltiples eventos de evento para evitar problemas en varios sistemas de bloqueo.
 * */
fun View.setClickDebounceCallback(debounce: Long = 200, callback: (view: View) -> Unit): Disposable = this.clicks()
    .debounce(debounce, TimeUnit.MILLISECONDS)
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe { callback.invoke(this) }

/**
 * Para verificar si la vista es visible o no
 * */
fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

/**
 * Para obtener los valores dimensionales
 * */
fun View.getDimensionAsPixels(@DimenRes resource: Int) = context.getDimensionPixelSize(resource)

/**
 * Para obtener los valores dimensionales
 * */
fun View.getDimensionFromResource(@DimenRes resource: Int) = context.getDimensionFromResource(resource)

/**
 * Para obtener un drawable de los recursos
 * */
fun View.getDrawableFromResources(@DrawableRes id: Int): Drawable = context.getDrawableFromResources(id)!!
/**
 * Hands the TypedArray block to the Context overload with this view's context.
 */
fun View.obtainStyledAttributes(attrs: AttributeSet? = null, @StyleableRes set: IntArray, block: TypedArray.() -> Unit) {
    context.obtainStyledAttributes(attrs, set, block)
}

/**
 * Para obtener la altura de la barra de herramientas de la actividad
 * */
fun View.getToolbarHeight(): Int {
    val tv = TypedValue()
    // Resolves to 0 when the theme defines no actionBarSize.
    return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
        // Converts the complex dimension to pixels, e.g. 56dp at density 3.0 gives 168.
        TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
    } else 0
}

val View.toolbarHeight: Int
    /**
     * The JvmName keeps this getter's JVM signature apart from getToolbarHeight, which would
     * otherwise clash.
     */
    @JvmName("toolbarHeightOf") get() = getToolbarHeight()

/**
 * Para cargar imagen
 * */
fun ImageView.loadImage(url: String?, circular: Boolean = false, placeHolder: Int? = null, stroke: Stroke? = null, fill: Boolean = false) {
    // A null or empty url enqueues nothing, so the view keeps whatever image it already shows and
    // no placeholder appears.
    url?.takeIf { it.isNotEmpty() }?.let {
        val loader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(it)
            .target(this)
            .apply {
                // The fill flag goes in as setup's fit parameter.
                setup(circular, placeHolder, stroke, fill)
            }.build()

        loader.enqueue(request)
    }
}

fun View.getBitmap(url: String, cb: (Bitmap?) -> Unit) {
    val schedulerProvider = SchedulerProvider()
    // The whole body is read and decoded on the io() scheduler, and cb runs on the ui() scheduler.
    Observable
        .fromCallable { URL(url).readBytes() }
        .map { BitmapFactory.decodeByteArray(it, 0, it.size) }
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribeBy(
            onError = { it.printStackTrace(); cb(null) },
            onComplete = {},
            onNext = { cb(it) }
        )
}

/**
 * Para cargar imagen apartir de un recurso
 * */
fun ImageView.loadImage(@DrawableRes drawable: Int, circular: Boolean = false, placeHolder: Int? = null, stroke: Stroke? = null) {

    val loader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(drawable)
        .target(this)
        .apply {
            setup(circular, placeHolder, stroke)
        }.build()

    loader.enqueue(request)
}

/**
 * Para configurar la solicitud de imagen
 * */
fun ImageRequest.Builder.setup(circular: Boolean, placeHolder: Int?, stroke: Stroke?, fit: Boolean = false) {
    // The circle transform receives the stroke, which may be null.
    if (circular) {
        transformations(CircleTransform(stroke))
    }
    placeHolder?.let {
        // The same resource is used while loading and when the request fails.
        placeholder(it)
        error(it)

        if (fit)
            // The FILL scale is set only inside this block, so it applies only when a placeholder
            // is given.
            scale(coil.size.Scale.FILL)
    }
}

/**
 * Para configurar la solicitud de imagen con una transformación
 * */
fun ImageRequest.Builder.setup(transformation: Transformation, placeHolder: Int?) {
    transformations(transformation)
    placeHolder?.let {
        placeholder(it)
        error(it)
    }
}

/**
 * Para cargar la imagen apartir del URI
 * */
fun ImageView.loadImage(url: Uri, circular: Boolean = false) {
    val loader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .apply {
            if (circular) {
                // This overload never sets a stroke, a placeholder or an error image.
                transformations(CircleTransform())
            }
        }.build()

    loader.enqueue(request)
}

/**
 * Para mostrar imagen borrosa apartir de una URL
 * */
fun ImageView.loadImageBlur(url: String?, placeHolder: Int? = null, radius: Int = 25, sampling: Int = 1) {
    val loader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .apply {
            // Unlike the String loadImage, the url is not checked, so a null or empty value still
            // enqueues a request.
            setup(BlurTransformation(this@loadImageBlur.context, radius, sampling), placeHolder)
        }.build()

    loader.enqueue(request)
}

/**
 * Para mostrar imagen borrosa apartir de un recurso
 * */
fun ImageView.loadImageBlur(drawable: Int, placeHolder: Int? = null, radius: Int = 25, sampling: Int = 1) {
    val loader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(drawable)
        .target(this)
        .apply {
            setup(BlurTransformation(this@loadImageBlur.context, radius, sampling), placeHolder)
        }.build()

    loader.enqueue(request)
}

/**
 * Para mostrar snap en el recycler view
 * */
fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
    onSnapPositionChangeListener: (position: Int) -> Unit = {}
) {
    // The snap helper is attached before the scroll listener is added, and both share the same
    // helper instance.
    snapHelper.attachToRecyclerView(this)
    this.addOnScrollListener(
        SnapOnScrollListener(
            snapHelper,
            behavior,
            onSnapPositionChangeListener
        )
    )
}

internal fun ImageView.changeColor(@ColorRes resValue: Int) {
    // Needs a drawable already set on the view. The tinted result replaces it.
    this.setImageDrawable(this.drawable.changeColor(resValue, this.context))
}

private fun Drawable.changeDrawableColor(@ColorInt color: Int): Drawable =
    mutate().apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // SRC_IN keeps the drawable's alpha shape and replaces its colour with the tint.
            // Before Lollipop the drawable is returned untinted.
            setTintMode(PorterDuff.Mode.SRC_IN)
            setTint(color)
        }
    }

/**
 * Para cambiar el color de la imagen
 * */
fun Drawable.changeColor(@ColorInt color: Int): Drawable = changeDrawableColor(color)

/**
 * Para cambiar el color de la imagen segun un recurso de color
 * */
fun Drawable.changeColor(@ColorRes color: Int, context: Context): Drawable = changeDrawableColor(context.getColorFromResources(color))

/**
 * Para escalar una imagen segun los valores recibidos
 * */
fun Drawable.scale(scaleWidth: Int, scaleHeight: Int, context: Context): BitmapDrawable =
    BitmapDrawable(context.resources, Bitmap.createScaledBitmap((this as BitmapDrawable).bitmap, scaleWidth, scaleHeight, false))

/**
 * The !! throws if the font cannot be loaded.
 */
fun View.getFontFromResources(@FontRes font: Int): Typeface = context.getFontFromResources(font)!!

/**
 * Para cambiar la fuente del texto
 * */
fun TextView.setFontFamily(font: Int) {
    typeface = getFontFromResources(font)
}

/**
 * Para iterar todas las vistas secundarias del grupo
 * */
fun ViewGroup.forEachChild(block: (View) -> Unit) {
    for (i in 0..childCount) {
        // A null child is skipped rather than passed to block.
        getChildAt(i)?.let {
            block.invoke(it)
        }
    }
}

fun RecyclerView.setHorizontal(): SnapHelper {
    val snapHelper = PagerSnapHelper()
    // PagerSnapHelper snaps one item at a time to the centre. The helper is returned so callers
    // can query the snapped view.
    snapHelper.attachToRecyclerView(this)
    return snapHelper
}

fun Drawable.setSize(context: Context, @DimenRes height: Int, @DimenRes width: Int) {
    // setBounds takes the width first, although the parameters are declared height then width.
    setBounds(0, 0, context.getDimensionPixelSize(width), context.getDimensionPixelSize(height))
}

fun TextView.autoEllipsize() {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Integer division keeps only whole lines, e.g. 100 px of height with a 24 px line
            // height gives 4 lines.
            maxLines = measuredHeight / lineHeight
            ellipsize = TextUtils.TruncateAt.END
            // Removed on its first call, so later redraws do not recompute maxLines. Returning
            // true lets the current frame draw.
            viewTreeObserver.removeOnPreDrawListener(this)

            return true
        }
    })
}

fun TextView.checkSize() {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {

            // Text with an explicit line break is never shrunk.
            if (this@checkSize.text.contains("\n", true)) {
                removeObserver()
                return true
            }

            val text = this@checkSize.text
            (text as? SpannedString)?.let { string ->
                if (layout != null && layout.lineCount > 1) {
                    val customSpan = string.getSpans(0, string.length, AbsoluteSizeSpan::class.java)
                    customSpan.find { it != null }?.let { span ->
                        (span.size * 0.8).toInt().let {
                            this@checkSize.text = this@checkSize.text.toString().toAbsoluteSizeSpan(it)
                        }
                    }
                } else {
                    // The listener is removed only once the text fits on one line or the layout is
                    // not ready.
                    removeObserver()
                }
            }

            return true
        }

        private fun removeObserver() {
            this@checkSize.viewTreeObserver.removeOnPreDrawListener(this)
        }

    })
}

fun RecyclerView.ViewHolder.getString(@StringRes resource: Int): String = itemView.context.getString(resource)
fun RecyclerView.ViewHolder.getString(@StringRes resource: Int, vararg params: Any?): String = itemView.context.getString(resource, *params)

fun View.setOnSwipeListener(onSwipeLeft: () -> Unit, onSwipeRight: () -> Unit) {

    setOnTouchListener(object : View.OnTouchListener {

        var x1 = 0F
        var x2 = 0F
        var y1 = 0F
        var y2 = 0F

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    x1 = event.x
                    y1 = event.y
                    // Consuming ACTION_DOWN is what lets this listener receive the matching
                    // ACTION_UP.
                    true
                }
                MotionEvent.ACTION_UP -> {
                    x2 = event.x
                    y2 = event.y
                    when {
                        // Any horizontal difference counts as a swipe, even a single pixel. An
                        // unchanged x calls neither callback, and the y values are stored but
                        // never compared.
                        x1 > x2 -> onSwipeLeft.invoke()
                        x2 > x1 -> onSwipeRight.invoke()
                    }
                    true
                }
                else -> false
            }
        }
    })
}

fun Drawable.grayScale() {
    val matrix = ColorMatrix()
    matrix.setSaturation(0f)
    colorFilter = ColorMatrixColorFilter(matrix)
}

fun View.setOnClickEvent(event: AnalyticsEvent, l: (View) -> Unit, extras: HashMap<String, String>? = null) {
    // Because of the debounce, the event is logged and l runs once, 200 ms after the last tap in a
    // burst. The returned Disposable is dropped.
    setClickDebounceCallback { v ->
        getAnalyticsTracker().logEvent(event, extras)
        l.invoke(v)
    }
}


/**
 * Same behaviour as the overload above, but with l last, so it can be passed as a trailing lambda.
 */
fun View.setOnClickEvent(event: AnalyticsEvent, extras: HashMap<String, String>? = null, l: (View) -> Unit) {
    setClickDebounceCallback { v ->
        getAnalyticsTracker().logEvent(event, extras)
        l.invoke(v)
    }
}

fun RecyclerView.goToPosition(position: Int) {
    // Does nothing when no layout manager is set.
    this.layoutManager?.startSmoothScroll(object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            // SNAP_TO_START aligns the target item with the top of the list. The horizontal
            // preference keeps its default.
            return  SNAP_TO_START
        }
    }.apply { targetPosition = position })
}

fun View.setPadding(@DimenRes dimen: Int) {
    resources.getDimensionPixelSize(dimen).let {
        // The same pixel value is applied to all four sides.
        setPadding(it, it, it, it)
    }
}

fun View.getString(@StringRes id: Int): String {
    return this.context?.getString(id) ?: ""
}

fun View.getLayoutInflater(): LayoutInflater = context.getLayoutInflater()

val View.layoutInflater: LayoutInflater
    @JvmName("layoutInflaterOf") get() = getLayoutInflater()

fun TextView.setOnDrawableEndClickListener(listener: () -> Unit) {
    this.setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            executeSafely {
                // compoundDrawables[2] is the right-hand drawable. Example: width 300 with a 48 px
                // drawable makes taps at x ≥ 222 fire the listener, with 30 px of extra slack
                // before the icon.
                if (event.x >= (this.width - (this.compoundDrawables[2].bounds.width() + 30))) {
                    listener()
                    true
                } else false
            }
        }
        // Always returns false, so the touch still reaches the TextView's own handling.
        false
    }
}

/**
 * Resolved from the global Koin context on every call, so Koin must be started with an
 * AnalyticsTracker definition before any click is logged.
 */
fun View.getAnalyticsTracker(): AnalyticsTracker = GlobalContext.get().get()
