/*
 * Builds an in-memory Lottie-style animation (RAnimation) in which a product image slides along a
 * horizontal track from a start step to a completed step, with step circles and check badges
 * marking the positions it passes. The init block normalises the step values once. Every geometry
 * property (backing size, step spacing, product size) is then recomputed from those fields on each
 * read, so all builders agree on positions. makeLottie picks the continuous or discrete path. Each
 * path gathers layer lists from makeProductLayers, makeChecks, makeContinuousStepLayers, the grey
 * backing dash and, in discrete mode, makeDiscreteStepLayers, and animationAsJson wraps them with
 * two image assets. Check and step-colour timing both come from one eased fraction computed with
 * computeBezier.
 */
package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie

import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.GroupShapeItem
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.LayerType
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.RAnimation
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.REllipse
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.RFillShapeItem
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.RImageAsset
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.RKeyFrame
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.RKeyFrameGroup
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.RLayer
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.RMatteType
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.RPreCompLayer
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.RRectangleShapeItem
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.RShapeItemType
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.RShapeTransform
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.RStroke
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util.RTransformLayer

import unnamed.Vector1D
import unnamed.Vector2D
import unnamed.Vector3D
import unnamed.Vector4D

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * Step values may be fractional: startStep and completedSteps are positions along the track
 * measured in steps, and the keyframe values are frame numbers, with animationLastKeyframe also
 * used as the animation's end frame. productImage and checkImage are the pixel sizes of the two
 * bitmap assets, and checkImage defaults to the product size. The step parameters are var because
 * init rewrites them.
 */
class RLottie(
    private var totalSteps: Int,
    private var startStep: Double,
    private var completedSteps: Double,
    private var animationViewMargin: Double = 0.0,
    private var animationFirstKeyframe: Double = 5.0,
    private var animationLastKeyframe: Double = 75.0,
    private var productScaleMultiplier: Double = 1.0,
    private var animationViewFrameSize: Vector2D = Vector2D(200.0, 200.0),
    private var productImage: Sizes = Sizes(40.0, 40.0),
    private var animationType: RLottieAnimationType = RLottieAnimationType.discrete,
    private var checkImage: Sizes = Sizes(productImage.width, productImage.height)
) {

    private var currentIndex = 0

    /**
     * Colours are RGBA components in the 0 to 1 range, alpha last. GREEN marks progress and GREY
     * the untravelled dash. GREEN2 and GREY2 tint the product backing and stroke depending on
     * whether any progress exists.
     */
    private val GREEN = Vector4D(0.46, 0.76, 0.47, 1.0)
    private val GREEN2 = Vector4D(0.88, 0.95, 0.88, 1.0)
    private val GREY = Vector4D(0.88, 0.88, 0.88, 1.0)
    private val GREY2 = Vector4D(0.6, 0.6, 0.6, 1.0)
    private val WHITE = Vector4D(1.0, 1.0, 1.0, 1.0)

    /**
     * Only the x components are read, as the two inner control values passed to computeBezier.
     * With end values 0 they give the easing offset 1.5·t·(1−t)·(1−2t).
     */
    private val inTangent = Vector2D(0.5, 1.0)
    private val outTangent = Vector2D(-0.5, 0.0)

    /**
     * Fraction of the product diameter removed to get the white mask circle: 25 px × (1 − 0.08)
     * gives 23 px.
     */
    private var strokeWidthPercentage: Double = 0.08

    /**
     * Thickness in pixels of the grey and green dashes, and the diameter of the start and end
     * dots.
     */
    private val dashHeight = 5.0

    /**
     * Runs after the property initialisers above, so every getter and builder sees the normalised
     * values. Calling makeLottie again reuses them without normalising twice.
     */
    init {
        when (animationType) {
            // Continuous mode works with a single step and a fraction of it completed
            RLottieAnimationType.continuous -> {
                // Example: 4 steps, start 1 and completed 3 become start 0.25 and completed 0.75
                // of a single step. Afterwards, completed ≥ 1 means the whole track was travelled.
                this.completedSteps *= 1.0 / totalSteps
                this.startStep *= 1.0 / totalSteps
                this.totalSteps = 1
            }
            RLottieAnimationType.discrete -> {
                // Reduces the count by two, so 6 becomes 4 gaps between positions 0 and 4.
                // Negative completed values are raised to 0, which keeps the product's end x at or
                // right of startPosition.
                this.totalSteps -= 2
                this.completedSteps = max(0.0, completedSteps)
            }
        }
    }

    /**
     * Drawable width after removing the margin on both sides; 200 px with no margin stays 200.
     */
    private val totalAnimationViewWidth: Double get() = animationViewFrameSize.x - animationViewMargin * 2

    /**
     * Diameter of the circle behind the product: a seventh of the drawable width, capped by one
     * step's share of the frame width and by the frame height. Defaults with 4 discrete steps give
     * min(28.57, 50, 200) = 28.57.
     */
    private val productBackingSize: Vector2D get() {
        val size = totalAnimationViewWidth / 7
        val clamped = min(min(size, animationViewFrameSize.x / totalSteps), animationViewFrameSize.y)
        return Vector2D(clamped, clamped)
    }

    /**
     * X of position 0, half a backing circle in from the margin so the product at step 0 stays
     * inside the view: 14.29 with the defaults.
     */
    private val startPosition: Double get() = animationViewMargin + productBackingSize.x / 2

    /**
     * Pixel distance between adjacent positions. The first-to-last span is the drawable width
     * minus one backing diameter, so 171.43 / 4 = 42.86. Zero steps returns 0 instead of an
     * infinite spacing.
     */
    private val stepXLength: Double get() {
        if (totalSteps == 0) return 0.0
        return (totalAnimationViewWidth - productBackingSize.x) / totalSteps
    }

    /**
     * Product diameter is seven-eighths of the backing times productScaleMultiplier, capped by one
     * step's share of the frame width: 28.57 × 0.875 = 25 at multiplier 1.
     */
    private val productDisplaySize: Vector2D get() {
        val size = min(productBackingSize.x * 7.0 / 8.0 * productScaleMultiplier, animationViewFrameSize.x / totalSteps)
        return Vector2D(size, size)
    }

    /**
     * Shrinks each axis of the product diameter by strokeWidthPercentage: 25 − 2 = 23.
     */
    private val productMaskSize: Vector2D
        get() = Vector2D(productDisplaySize.x - (productDisplaySize.x * strokeWidthPercentage), productDisplaySize.y - (productDisplaySize.y * strokeWidthPercentage))

    /**
     * Builds a fresh RAnimation from the current fields on each call; nothing is modified here.
     */
    fun makeLottie(): RAnimation {
        return when(animationType) {
            RLottieAnimationType.continuous -> makeContinuousLottie()
            RLottieAnimationType.discrete -> makeDiscreteStepsLottie()
        }
    }

    /**
     * Builds the single grey dash that spans the track from position 0 to the last position,
     * behind everything else.
     */
    private fun makeBackingLayer(): List<RLayer> {
        val layers = mutableListOf<RLayer>()

        // Same length as the step span, 171.43 px by default, so the dash ends exactly at the last
        // step centre.
        val maskRectSize = totalAnimationViewWidth - productBackingSize.x

        // Rectangle positions are centres, so half the width puts the left edge at the layer
        // origin. The layer transform below then moves that origin to startPosition.
        val maskRectPosition = RKeyFrameGroup(listOf(
            RKeyFrame(
                0,
                Vector3D(maskRectSize / 2, 0.0, 0.0),
                Vector2D(0.5, 1.0),
                Vector2D(0.5, 0.0)
            )
        ))

        val maskRectRoundness = RKeyFrameGroup(listOf(
            RKeyFrame(
                0,
                Vector1D(0.0)
            )
        ))

        val maskRectSizeGroup = RKeyFrameGroup(listOf(
            RKeyFrame(
                0,
                Vector2D(maskRectSize, dashHeight),
                Vector2D(0.5, 1.0),
                Vector2D(0.5, 0.0)
            )
        ))

        val backingRectangle = RRectangleShapeItem(
            position = maskRectPosition,
            roundness = maskRectRoundness,
            size = maskRectSizeGroup,
            name = "dash"
        )

        // Grey at full opacity: the untravelled part of the track.
        val backingFill = RFillShapeItem(
            colour = RKeyFrameGroup(listOf(
                RKeyFrame(0, GREY)
            )),
            opacity = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(100.0))
            ))
        )

        // Identity shape transform: zero offset, 100 percent scale, no rotation or skew. The same
        // values recur in the other shape transforms below.
        val backingTransform = RShapeTransform(
            anchor = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            position = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            scale = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(100.0, 100.0, 100.0))
            )),
            rotation = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            )),
            opacity = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(100.0))
            )),
            skew = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            )),
            skewAxis = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            ))
        )

        val backingRectGroup = GroupShapeItem(
            RShapeItemType.group,
            "dash group",
            false,
            listOf(backingRectangle, backingFill, backingTransform)
        )

        // The layer transform carries the move to startPosition at mid-height; the shapes inside
        // stay relative to it.
        val backingTransformLayer = RTransformLayer(
            anchor = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            scale = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(100.0, 100.0, 100.0))
            )),
            rotation = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            )),
            opacity = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(100.0))
            )),
            position = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(startPosition, animationViewFrameSize.y / 2.0, 0.0))
            )),
            skew = null,
            skewAxis = null,
            a = null
        )

        // The 0 and animationLastKeyframe arguments match those passed to every other layer built
        // in this class.
        layers.add(
            RLayer(
                100,
                "layer 3 - dash",
                backingTransformLayer,
                0,
                animationLastKeyframe.toInt(),
                0,
                0,
                1.0f,
                LayerType.shape,
                RLottieType.type2d,
                null,
                null,
                group = listOf(backingRectGroup)
            )
        )

        return layers
    }

    /**
     * After init totalSteps is 1 here, so step fractions already lie in 0..1. No discrete step
     * circles are drawn in this mode.
     */
    private fun makeContinuousLottie(): RAnimation {
        val layers = mutableListOf<RLayer>()

        val productLayers = makeProductLayers(
            animationViewFrameSize.x, animationViewFrameSize.y,
            animationFirstKeyframe.toFloat(), startStep, animationLastKeyframe.toFloat())

        val maskLayer = makeBackingLayer()

        // With totalSteps at 1, the single check lands at the right end of the track.
        val checks = makeChecks(totalSteps.toDouble(), lastOnly = true)

        // Passing true leaves the normalised fractions unchanged, because they are divided by a
        // totalSteps of 1.
        val stepGuideLayers = makeContinuousStepLayers(true)

        // Lottie stacks the first layer on top, so this order puts the product above the check,
        // the guide dashes and the grey backing dash.
        layers.addAll(productLayers)
        layers.addAll(checks)
        layers.addAll(stepGuideLayers)
        layers.addAll(maskLayer)

        return animationAsJson(layers)
    }

    /**
     * Check badge sizes follow the backing circle. Icon and outer white disc are 0.6 of it (17.14
     * px by default), and the inner green disc is 0.4 (11.43 px).
     */
    fun getCheckIconDisplaySize(): Vector2D { return Vector2D(productBackingSize.x * 0.6, productBackingSize.y * 0.6) }
    fun getCheckInnerCircleDisplaySize(): Vector2D { return Vector2D(productBackingSize.x * 0.4, productBackingSize.y * 0.4) }
    fun getCheckOuterCircleDisplaySize(): Vector2D { return Vector2D(productBackingSize.x * 0.6, productBackingSize.y * 0.6) }

    /**
     * Builds the shared shapes once and delegates each badge to makeCheck, which appends its three
     * layers to the list.
     */
    private fun makeChecks(stepCount: Double, lastOnly: Boolean = false): List<RLayer> {
        val layers = mutableListOf<RLayer>()
        val checkButtonFixedFrameSize = Vector2D(checkImage.width, checkImage.height)
        val scaleFactorX = getCheckIconDisplaySize().x / checkButtonFixedFrameSize.x
        val scaleFactorY = getCheckIconDisplaySize().y / checkButtonFixedFrameSize.y
        // Scale, used as a percentage, is icon size × (icon size / image size) × 2. A 17.14 px
        // icon and a 40 px image give 17.14 × 0.4286 × 2 ≈ 14.69.
        val scaleX = getCheckIconDisplaySize().x * scaleFactorX * 2
        val scaleY = getCheckIconDisplaySize().y * scaleFactorY * 2

        // These ellipses, fills and the shape transform are reused by every check layer created
        // below.
        val innerCircle = REllipse(
            position = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            size = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector2D(getCheckInnerCircleDisplaySize().x, getCheckInnerCircleDisplaySize().y))
            )),
            name = "circle"
        )

        val outerCircle = REllipse(
            position = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            size = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector2D(getCheckOuterCircleDisplaySize().x, getCheckOuterCircleDisplaySize().y))
            )),
            name = "circle"
        )

        val green100 = RFillShapeItem(
            colour = RKeyFrameGroup(listOf(
                RKeyFrame(0, GREEN)
            )),
            opacity = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(100.0))
            ))
        )

        val white100 = RFillShapeItem(
            colour = RKeyFrameGroup(listOf(
                RKeyFrame(0, WHITE)
            )),
            opacity = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(100.0))
            ))
        )

        val transform = RShapeTransform(
            anchor = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            position = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            scale = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(100.0, 100.0, 100.0))
            )),
            rotation = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            )),
            opacity = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(100.0))
            )),
            skew = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            )),
            skewAxis = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            ))
        )

        // Length of the animated span in frames: 75 − 5 = 70 by default.
        val stepDifference = animationLastKeyframe - animationFirstKeyframe

        // lastOnly draws one check at totalSteps, the right end of the track. Otherwise the
        // inclusive range yields stepCount + 1 checks, at positions 0 through stepCount (five for
        // 4 steps).
        if (lastOnly) {
            makeCheck(stepDifference, scaleX, scaleY, innerCircle, green100, transform, outerCircle, white100, layers, totalSteps)
        } else {
            for (step in 0..stepCount.toInt()) {
                makeCheck(stepDifference, scaleX, scaleY, innerCircle, green100, transform, outerCircle, white100, layers, step)
            }
        }

        return layers
    }

    /**
     * Appends three layers for one position: the check image, a green inner disc and a white outer
     * disc. All are centred on the position and share one opacity timeline.
     */
    private fun makeCheck(stepDifference: Double, scaleX: Double, scaleY: Double, innerCircle: REllipse, fill: RFillShapeItem, transform: RShapeTransform, outerCircle: REllipse, fill2: RFillShapeItem, layers: MutableList<RLayer>, step: Int) {
        // Default: hidden for the whole animation, used for positions beyond completedSteps.
        var imageOpacity = RKeyFrameGroup(listOf(
            RKeyFrame(
                0,
                Vector1D(0.0)
            )
        ))

        // Positions reached before the animation starts are shown from frame 0.
        if (step <= startStep) {
            imageOpacity = RKeyFrameGroup(listOf(
                RKeyFrame(
                    0,
                    Vector1D(100.0)
                )
            ))
        } else if (step <= completedSteps) {
            // The check appears at the eased time the product passes this step
            val t = (1.0 / (completedSteps - startStep)) * (step - startStep)
            // t is the position's fraction between startStep and completedSteps, eased by the
            // bezier offset and mapped onto the frames. With start 1 and completed 3, step 2 gives
            // t 0.5 and offset 0, so frame 5 + 0.5 × 70 = 40; step 3 gives frame 75. Equal start
            // and completed leave no step in this branch, so the division never has a zero
            // denominator.
            var tp = animationFirstKeyframe + (t + computeBezier(t, 0.0, inTangent.x, outTangent.x, 0.0)) * stepDifference
            // A finished continuous run sends the product past the frame edge. The check at the
            // track end is then timed by the drawable width over the product's end x: 200 / 228.57
            // = 0.875, eased to about 0.752, frame 57.
            if (completedSteps >= totalSteps && animationType == RLottieAnimationType.continuous) {
                val t2 = 1 / (animationViewFrameSize.x + productBackingSize.x) * totalAnimationViewWidth
                tp = animationFirstKeyframe + (t2 + computeBezier(t2, 0.0, inTangent.x, outTangent.x, 0.0)) * stepDifference
            }

            // A one-frame ramp from 0 to 100 that ends at tp, truncated to whole frames. The final
            // keyframe repeats the previous one, the same closing pattern the product path uses.
            imageOpacity = RKeyFrameGroup(listOf(
                RKeyFrame(
                    tp.toInt() - 1,
                    Vector1D(0.0)
                ),
                RKeyFrame(
                    tp.toInt(),
                    Vector1D(100.0)
                ),
                RKeyFrame(
                    tp.toInt(),
                    Vector1D(100.0)
                )
            ))
        }

        // Centre of the position on the track; step 2 with defaults is 14.29 + 2 × 42.86 = 100.
        val positionX = increaseStepInsetX(step)

        // Image layer pointing at the "checkImage" asset declared in animationAsJson. Anchoring at
        // the image centre makes the position value the badge centre.
        val checkLayer = RPreCompLayer(
            "checkImage",
            0,
            0,
            2,
            "layer 1 - check",
            RTransformLayer(
                anchor = RKeyFrameGroup(listOf(
                    RKeyFrame(0, Vector3D(checkImage.width / 2.0, checkImage.height / 2.0, 0.0))
                )),
                scale = RKeyFrameGroup(listOf(
                    RKeyFrame(0, Vector3D(scaleX, scaleY, 0.0))
                )),
                rotation = RKeyFrameGroup(listOf(
                    RKeyFrame(0, Vector1D(0.0))
                )),
                opacity = imageOpacity,
                position = RKeyFrameGroup(listOf(
                    RKeyFrame(0, Vector3D(positionX, animationViewFrameSize.y / 2.0, 0.0))
                )),
                skew = null,
                skewAxis = null,
                a = null
            ),
            0,
            animationLastKeyframe.toInt(),
            0,
            0,
            1.0f,
            LayerType.image,
            RLottieType.type2d,
            null,
            null,
            group = listOf(),
            isMatte = null
        )

        // Both disc layers share this transform, so they appear on the same frame as the icon.
        val circleTransformLayer = RTransformLayer(
            anchor = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            scale = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(100.0, 100.0, 100.0))
            )),
            rotation = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            )),
            opacity = imageOpacity,
            position = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(positionX, animationViewFrameSize.y / 2.0, 0.0))
            )),
            skew = null,
            skewAxis = null,
            a = null
        )

        val innerLayer = RLayer(
            4,
            "layer 2 - circle",
            circleTransformLayer,
            0,
            animationLastKeyframe.toInt(),
            0,
            0,
            1.0f,
            LayerType.shape,
            RLottieType.type2d,
            null,
            null,
            group = listOf(GroupShapeItem(
                RShapeItemType.group,
                "circle outer group",
                false,
                listOf(innerCircle, fill, transform)
            ))
        )

        val outerLayer = RLayer(
            4,
            "layer 2 - circle",
            circleTransformLayer,
            0,
            animationLastKeyframe.toInt(),
            0,
            0,
            1.0f,
            LayerType.shape,
            RLottieType.type2d,
            null,
            null,
            group = listOf(GroupShapeItem(
                RShapeItemType.group,
                "circle outer group",
                false,
                listOf(outerCircle, fill2, transform)
            ))
        )

        // Within the list the icon comes first, then the green disc, then the larger white disc.
        layers.add(checkLayer)
        layers.add(innerLayer)
        layers.add(outerLayer)
    }

    /**
     * Uses the totalSteps reduced in init. Checks go at positions 0 through totalSteps, and
     * circles at 1 through totalSteps, over the progress dash and the grey backing dash.
     */
    private fun makeDiscreteStepsLottie(): RAnimation {
        val productLayers = makeProductLayers(
            animationViewFrameSize.x, animationViewFrameSize.y,
            animationFirstKeyframe.toFloat(), startStep, animationLastKeyframe.toFloat())

        val maskLayer = makeBackingLayer()

        // stepCount here is the reduced totalSteps, giving one check per position from 0 to
        // totalSteps inclusive.
        val checks = makeChecks(totalSteps.toDouble())

        val stepGuideLayers = makeContinuousStepLayers(true)

        val stepLayers = makeDiscreteStepLayers(totalSteps.toDouble())

        // Lottie stacks the first layer on top, so the product covers the checks and circles, and
        // the grey dash lies under everything.
        return animationAsJson(productLayers + checks + stepLayers + stepGuideLayers + maskLayer)
    }

    /**
     * Builds the green progress dash that grows from startStep to completedSteps, a full-length
     * dash tagged with a matte type, and the start and end dots.
     */
    private fun makeContinuousStepLayers(convertStepsToPercent: Boolean): List<RLayer> {
        val layers = mutableListOf<RLayer>()
        val firstFrame = animationFirstKeyframe.toFloat()
        val lastFrame = animationLastKeyframe.toFloat()

        // Converts steps to a 0..1 fraction of the track. In discrete mode start 1 of 4 gives
        // 0.25; in continuous mode totalSteps is 1, so the value is unchanged.
        var startFraction = if (convertStepsToPercent) 1.0 / totalSteps * startStep else startStep
        var completedFraction = if (convertStepsToPercent) 1.0 / totalSteps * completedSteps else completedSteps
        // Zero steps would make the fractions infinite, so both are forced to 0 and the progress
        // dash has no width.
        if (totalSteps == 0) {
            startFraction = 0.0
            completedFraction = 0.0
        }

        // On the 171.43 px track, start 0.25 and completed 0.75 give 42.86 and 128.57 px.
        val startWidth = (totalAnimationViewWidth - productBackingSize.x) * startFraction
        val completedWidth = (totalAnimationViewWidth - productBackingSize.x) * completedFraction
        // A finished continuous animation stretches the progress dash past the view edge
        val endWidth = if (completedSteps >= totalSteps && animationType == RLottieAnimationType.continuous)
            // The stretched width, frame width plus one backing diameter, equals the value
            // makeProductLayers uses as the product's final x.
            animationViewFrameSize.x + productBackingSize.x else completedWidth
        // Full track length, the same as the grey backing dash.
        val dashWidth = totalAnimationViewWidth - productBackingSize.x

        // A single keyframe, so this full-length dash keeps a fixed size and position.
        val dash = RRectangleShapeItem(
            position = RKeyFrameGroup(listOf(
                RKeyFrame(
                    lastFrame.toInt(),
                    Vector3D(dashWidth / 2, 0.0, 0.0),
                    Vector2D(0.5, 1.0),
                    Vector2D(0.5, 0.0)
                )
            )),
            roundness = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            )),
            size = RKeyFrameGroup(listOf(
                RKeyFrame(
                    lastFrame.toInt(),
                    Vector2D(dashWidth, dashHeight),
                    Vector2D(0.5, 1.0),
                    Vector2D(0.5, 0.0)
                )
            )),
            name = "dash"
        )

        // The centre is half the width at every keyframe, so the left edge stays at the layer
        // origin while the dash grows rightward between firstFrame and lastFrame. The last
        // keyframe repeats its predecessor.
        val progressDash = RRectangleShapeItem(
            position = RKeyFrameGroup(listOf(
                RKeyFrame(
                    firstFrame.toInt(),
                    Vector3D(startWidth / 2.0, 0.0, 0.0),
                    Vector2D(0.5, 1.0),
                    Vector2D(0.5, 0.0)
                ),
                RKeyFrame(
                    lastFrame.toInt(),
                    Vector3D(endWidth / 2.0, 0.0, 0.0),
                    Vector2D(0.5, 1.0),
                    Vector2D(0.5, 0.0)
                ),
                RKeyFrame(
                    lastFrame.toInt(),
                    Vector3D(endWidth / 2.0, 0.0, 0.0),
                    Vector2D(0.5, 1.0),
                    Vector2D(0.5, 0.0)
                )
            )),
            roundness = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            )),
            size = RKeyFrameGroup(listOf(
                RKeyFrame(
                    firstFrame.toInt(),
                    Vector2D(startWidth, dashHeight),
                    Vector2D(0.5, 1.0),
                    Vector2D(0.5, 0.0)
                ),
                RKeyFrame(
                    lastFrame.toInt(),
                    Vector2D(endWidth, dashHeight),
                    Vector2D(0.5, 1.0),
                    Vector2D(0.5, 0.0)
                ),
                RKeyFrame(
                    lastFrame.toInt(),
                    Vector2D(endWidth, dashHeight),
                    Vector2D(0.5, 1.0),
                    Vector2D(0.5, 0.0)
                )
            )),
            name = "dash"
        )

        // One dot shape, dashHeight in diameter, serves both the start and end dot groups.
        val dot = REllipse(
            position = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            size = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector2D(dashHeight, dashHeight))
            )),
            name = "circle"
        )

        val dashFill = RFillShapeItem(
            colour = RKeyFrameGroup(listOf(
                RKeyFrame(0, GREEN)
            )),
            opacity = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(100.0))
            ))
        )

        // Start dot green and end dot grey, matching the travelled and untravelled ends of the
        // track.
        val startDotFill = RFillShapeItem(
            colour = RKeyFrameGroup(listOf(
                RKeyFrame(0, GREEN)
            )),
            opacity = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(100.0))
            ))
        )

        val endDotFill = RFillShapeItem(
            colour = RKeyFrameGroup(listOf(
                RKeyFrame(0, GREY)
            )),
            opacity = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(100.0))
            )),
            name = ""
        )

        val dashTransform = RShapeTransform(
            anchor = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            position = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            scale = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(100.0, 100.0, 100.0))
            )),
            rotation = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            )),
            opacity = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(100.0))
            )),
            skew = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            )),
            skewAxis = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            ))
        )

        // The full dash group and the progress group share dashFill and dashTransform, so both are
        // green.
        val dashGroup = GroupShapeItem(
            RShapeItemType.group,
            "dash group",
            false,
            listOf(dash, dashFill, dashTransform)
        )

        // The dot layer transform sits at the origin, so these shape transforms hold absolute
        // positions. The start dot sits on position 0.
        val startDotTransform = RShapeTransform(
            anchor = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            position = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(startPosition, animationViewFrameSize.y / 2.0, 0.0))
            )),
            scale = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(100.0, 100.0, 100.0))
            )),
            rotation = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            )),
            opacity = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(100.0))
            )),
            skew = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            )),
            skewAxis = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            ))
        )

        // Placed at drawable width minus two dash heights, 190 px by default, at mid-height.
        val endDotTransform = RShapeTransform(
            anchor = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            position = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(totalAnimationViewWidth - dashHeight * 2.0, animationViewFrameSize.y / 2.0, 0.0))
            )),
            scale = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(100.0, 100.0, 100.0))
            )),
            rotation = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            )),
            opacity = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(100.0))
            )),
            skew = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            )),
            skewAxis = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            ))
        )

        val progressGroup = GroupShapeItem(
            RShapeItemType.group,
            "dash group",
            false,
            listOf(progressDash, dashFill, dashTransform)
        )

        val startDotGroup = GroupShapeItem(
            RShapeItemType.group,
            "dash group",
            false,
            listOf(dot, startDotFill, startDotTransform)
        )

        val endDotGroup = GroupShapeItem(
            RShapeItemType.group,
            "dash group",
            false,
            listOf(dot, endDotFill, endDotTransform)
        )

        // Both dash layers share this transform, which moves their left edges to startPosition at
        // mid-height.
        val dashTransformLayer = RTransformLayer(
            anchor = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            scale = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(100.0, 100.0, 100.0))
            )),
            rotation = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            )),
            opacity = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(100.0))
            )),
            position = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(startPosition, animationViewFrameSize.y / 2.0, 0.0))
            )),
            skew = null,
            skewAxis = null,
            a = null
        )

        // Dot layers stay at the origin; the dots' own shape transforms position them.
        val dotTransformLayer = RTransformLayer(
            anchor = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            scale = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(100.0, 100.0, 100.0))
            )),
            rotation = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            )),
            opacity = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(100.0))
            )),
            position = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            skew = null,
            skewAxis = null,
            a = null
        )

        // Full-length dash, tagged with the add matte type; the progress layer below uses invert.
        val matteLayer = RLayer(
            101,
            "layer 3 - dash",
            dashTransformLayer,
            0,
            animationLastKeyframe.toInt(),
            0,
            0,
            1.0f,
            LayerType.shape,
            RLottieType.type2d,
            null,
            RMatteType.add,
            group = listOf(dashGroup)
        )

        val progressLayer = RLayer(
            100,
            "layer 3 - dash",
            dashTransformLayer,
            0,
            animationLastKeyframe.toInt(),
            0,
            0,
            1.0f,
            LayerType.shape,
            RLottieType.type2d,
            null,
            RMatteType.invert,
            group = listOf(progressGroup)
        )

        val startDotLayer = RLayer(
            100,
            "layer 3 - dash",
            dotTransformLayer,
            0,
            animationLastKeyframe.toInt(),
            0,
            0,
            1.0f,
            LayerType.shape,
            RLottieType.type2d,
            null,
            null,
            group = listOf(startDotGroup)
        )

        val endDotLayer = RLayer(
            100,
            "layer 3 - dash",
            dotTransformLayer,
            0,
            animationLastKeyframe.toInt(),
            0,
            0,
            1.0f,
            LayerType.shape,
            RLottieType.type2d,
            null,
            null,
            group = listOf(endDotGroup)
        )

        // Dots come first and the full-length dash last in the returned list.
        layers.add(startDotLayer)
        layers.add(endDotLayer)
        layers.add(progressLayer)
        layers.add(matteLayer)

        return layers
    }

    /**
     * Discrete marker sizes: inner grey or green disc 0.2 and outer white disc 0.4 of the backing
     * diameter, 5.71 and 11.43 px by default.
     */
    fun getCircleInnerSize(): Vector2D { return Vector2D(productBackingSize.x * 0.2, productBackingSize.y * 0.2) }
    fun getCircleOuterSize(): Vector2D { return Vector2D(productBackingSize.x * 0.4, productBackingSize.y * 0.4) }

    /**
     * Adds two layers per position, for positions 1 through stepCount. Position 0 gets no circle
     * here, only the check from makeChecks.
     */
    private fun makeDiscreteStepLayers(stepCount: Double): List<RLayer> {
        val layers = mutableListOf<RLayer>()

        val innerCircle = REllipse(
            position = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            size = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector2D(getCircleInnerSize().x, getCircleInnerSize().y))
            )),
            name = "circle"
        )

        val outerCircle = REllipse(
            position = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            size = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector2D(getCircleOuterSize().x, getCircleOuterSize().y))
            )),
            name = "circle"
        )

        // Same colour values as GREY2, used for positions not yet reached.
        val greyFill = RFillShapeItem(
            colour = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector4D(0.6, 0.6, 0.6, 1.0))
            )),
            opacity = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(100.0))
            ))
        )

        val whiteFill = RFillShapeItem(
            colour = RKeyFrameGroup(listOf(
                RKeyFrame(0, WHITE)
            )),
            opacity = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(100.0))
            ))
        )

        // Built once and shared by every inner and outer group created in the loop.
        val circleTransform = RShapeTransform(
            anchor = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            position = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            scale = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(100.0, 100.0, 100.0))
            )),
            rotation = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            )),
            opacity = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(100.0))
            )),
            skew = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            )),
            skewAxis = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            ))
        )

        val stepDifference = animationLastKeyframe - animationFirstKeyframe

        for (step in 0 until stepCount.toInt()) {
            // Loop index k draws the circle for position k + 1, so the last iteration lands on the
            // track end.
            val circlePositionX = increaseStepInsetX(step + 1)

            // Default: grey for the whole animation, reusing greyFill's keyframe groups, for
            // positions beyond completedSteps.
            var innerCircleImageFill = RFillShapeItem(
                colour = greyFill.colour,
                opacity = greyFill.opacity
            )

            // Positions at or before startStep are green from frame 0.
            if (step + 1 <= startStep) {
                innerCircleImageFill = RFillShapeItem(
                    colour = RKeyFrameGroup(listOf(
                        RKeyFrame(0, GREEN)
                    )),
                    opacity = greyFill.opacity
                )
            } else if (step + 1 <= completedSteps) {
                // The step turns green at the eased time the product reaches it
                val t = (1.0 / (completedSteps - startStep)) * (step + 1 - startStep)
                // Same easing as the check timing: start 1, completed 3 and position 2 give frame
                // 40. Equal start and completed leave this branch unreachable, so the denominator
                // is never zero.
                val tp = animationFirstKeyframe + (t + computeBezier(t, 0.0, inTangent.x, outTangent.x, 0.0)) * stepDifference

                // Grey at tp and green one frame later, both truncated to whole frames. The
                // repeated last keyframe holds green to the end.
                innerCircleImageFill = RFillShapeItem(
                    colour = RKeyFrameGroup(listOf(
                        RKeyFrame(
                            tp.toInt(),
                            Vector4D(0.6, 0.6, 0.6, 1.0)
                        ),
                        RKeyFrame(
                            (tp + 1).toInt(),
                            GREEN
                        ),
                        RKeyFrame(
                            (tp + 1).toInt(),
                            GREEN
                        )
                    )),
                    opacity = greyFill.opacity
                )
            }

            // The inner and outer layers of this position share this transform, centring both on
            // the position at mid-height.
            val stepTransformLayer = RTransformLayer(
                anchor = RKeyFrameGroup(listOf(
                    RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
                )),
                scale = RKeyFrameGroup(listOf(
                    RKeyFrame(0, Vector3D(100.0, 100.0, 100.0))
                )),
                rotation = RKeyFrameGroup(listOf(
                    RKeyFrame(0, Vector1D(0.0))
                )),
                opacity = RKeyFrameGroup(listOf(
                    RKeyFrame(0, Vector1D(100.0))
                )),
                position = RKeyFrameGroup(listOf(
                    RKeyFrame(0, Vector3D(circlePositionX, animationViewFrameSize.y / 2.0, 0.0))
                )),
                skew = null,
                skewAxis = null,
                a = null
            )

            val outerCircleGroup = GroupShapeItem(
                RShapeItemType.group,
                "circle outer group",
                false,
                listOf(outerCircle, whiteFill, circleTransform)
            )

            val innerCircleGroup = GroupShapeItem(
                RShapeItemType.group,
                "circle inner group",
                false,
                listOf(innerCircle, innerCircleImageFill, circleTransform)
            )

            // For each position the inner disc layer is added before the outer one.
            layers.add(
                RLayer(
                    3,
                    "layer 2 - circle",
                    stepTransformLayer,
                    0,
                    animationLastKeyframe.toInt(),
                    0,
                    0,
                    1.0f,
                    LayerType.shape,
                    RLottieType.type2d,
                    null,
                    null,
                    group = listOf(innerCircleGroup)
                )
            )

            layers.add(
                RLayer(
                    4,
                    "layer 2 - circle",
                    stepTransformLayer,
                    0,
                    animationLastKeyframe.toInt(),
                    0,
                    0,
                    1.0f,
                    LayerType.shape,
                    RLottieType.type2d,
                    null,
                    null,
                    group = listOf(outerCircleGroup)
                )
            )
        }
        return layers
    }

    /**
     * Returns five layers that all move along the same position keyframes: a stroke ring, a
     * matte-flagged white circle, the product image, a second white circle and a tinted backing
     * circle. A null stepStart starts the product at position 0.
     */
    fun makeProductLayers(width: Double, height: Double, startFrame: Float, stepStart: Double?, endFrame: Float): List<RLayer> {
        var productPositionStart = startPosition

        // Start 1 with 42.86 px per step gives 14.29 + 42.86 = 57.14.
        if (stepStart != null) {
            productPositionStart = startPosition + (stepStart * stepXLength)
        }

        // Completed 3 gives 14.29 + 3 × 42.86 = 142.86.
        var productPositionEnd = startPosition + (completedSteps * stepXLength)
        // A finished continuous run moves the product to frame width plus one backing diameter,
        // 228.57 px. A 25 px product centred there lies wholly past the 200 px edge.
        if (completedSteps >= totalSteps && animationType == RLottieAnimationType.continuous) {
            productPositionEnd = animationViewFrameSize.x + productBackingSize.x
        }
        val postSize = Vector2D(productImage.width, productImage.height)
        val scaleFactorX = productDisplaySize.x / postSize.x
        val scaleFactorY = productDisplaySize.y / postSize.y
        // Scale percentage is display size × (display size / image size) × 2: 25 × 0.625 × 2 =
        // 31.25.
        val scaleX = productDisplaySize.x * scaleFactorX * 2
        val scaleY = productDisplaySize.y * scaleFactorY * 2

        // Moves from start to end between startFrame and endFrame, and the final keyframe repeats
        // the end value. The mask, stroke and backing layers reuse this same group so they stay on
        // the product.
        val productPosition = RKeyFrameGroup(listOf(
            RKeyFrame(
                startFrame.toInt(),
                Vector3D(productPositionStart, height / 2.0, 0.0),
                Vector2D(0.5, 1.0),
                Vector2D(0.5, 0.0)
            ),
            RKeyFrame(
                endFrame.toInt(),
                Vector3D(productPositionEnd, height / 2.0, 0.0),
                Vector2D(0.5, 1.0),
                Vector2D(0.5, 0.0)
            ),
            RKeyFrame(
                endFrame.toInt(),
                Vector3D(productPositionEnd, height / 2.0, 0.0),
                Vector2D(0.5, 1.0),
                Vector2D(0.5, 0.0)
            )
        ))

        // Past the last step the product fades out just before the end
        val productOpacity = if (completedSteps > totalSteps) {
            // With endFrame 75 the product holds full opacity until frame 60 and reaches 0 at
            // frame 70. This requires completedSteps above totalSteps after init has normalised
            // both.
            RKeyFrameGroup(listOf(
                RKeyFrame(endFrame.toInt() - 15, Vector1D(100.0)),
                RKeyFrame(endFrame.toInt() - 5, Vector1D(0.0)),
                RKeyFrame(endFrame.toInt() - 5, Vector1D(0.0))
            ))
        } else {
            // Otherwise fully opaque throughout.
            RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(100.0))
            ))
        }

        val productTransformLayer = RTransformLayer(
            anchor = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(productImage.width / 2.0, productImage.height / 2.0, 0.0))
            )),
            scale = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(scaleX, scaleY, 0.0))
            )),
            rotation = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            )),
            opacity = productOpacity,
            position = productPosition,
            skew = null,
            skewAxis = null,
            a = null
        )

        // Image layer for the "productImage" asset, centred by its anchor and tagged with the add
        // matte type.
        val layer1 = RPreCompLayer(
            "productImage",
            0,
            0,
            2,
            "layer 1 - product",
            productTransformLayer,
            0,
            animationLastKeyframe.toInt(),
            0,
            0,
            1.0f,
            LayerType.image,
            RLottieType.type2d,
            null,
            RMatteType.add,
            group = listOf(),
            isMatte = null
        )

        // White circle slightly smaller than the product, 23 px by default. It is both the matte
        // shape and the path the stroke traces.
        val maskShape = REllipse(
            position = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            size = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector2D(productMaskSize.x, productMaskSize.y))
            )),
            name = "productMaskShape"
        )

        // Backing circle at the full backing diameter, larger than the product.
        val backingShape = REllipse(
            position = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            size = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector2D(productBackingSize.x, productBackingSize.y))
            )),
            name = "productMaskShape"
        )

        val whiteFill = RFillShapeItem(
            colour = RKeyFrameGroup(listOf(
                RKeyFrame(0, WHITE)
            )),
            opacity = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(100.0))
            ))
        )

        // Light green once any progress exists. Otherwise the colour is grey but the opacity is 0,
        // so the backing does not show at zero progress.
        val backingFill = RFillShapeItem(
            colour = RKeyFrameGroup(listOf(
                RKeyFrame(0, if (completedSteps > 0.0) GREEN2 else GREY2)
            )),
            opacity = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(if (completedSteps > 0.0) 100.0 else 0.0))
            ))
        )

        // Shares productOpacity, so every circle group fades with the product when it runs past
        // the last position.
        val maskTransform = RShapeTransform(
            anchor = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            position = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            scale = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(100.0, 100.0, 100.0))
            )),
            rotation = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            )),
            opacity = productOpacity,
            skew = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            )),
            skewAxis = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            ))
        )

        // The mask and backing groups share maskTransform and differ only in circle size and fill.
        val maskGroup = GroupShapeItem(
            RShapeItemType.group,
            "product mask group",
            false,
            listOf(maskShape, whiteFill, maskTransform)
        )

        val backingGroup = GroupShapeItem(
            RShapeItemType.group,
            "product mask group",
            false,
            listOf(backingShape, backingFill, maskTransform)
        )

        // Uses productPosition, so every circle layer follows the product's path frame by frame.
        val maskTransformLayer = RTransformLayer(
            anchor = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(0.0, 0.0, 0.0))
            )),
            scale = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector3D(100.0, 100.0, 0.0))
            )),
            rotation = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(0.0))
            )),
            opacity = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(100.0))
            )),
            position = productPosition,
            skew = null,
            skewAxis = null,
            a = null
        )

        // Flagged isMatte and placed directly before the image layer in the returned list, the
        // slot where Lottie expects a track matte.
        val maskLayer = RLayer(
            2,
            "layer 3 - product mask",
            maskTransformLayer,
            0,
            animationLastKeyframe.toInt(),
            0,
            0,
            1.0f,
            LayerType.shape,
            RLottieType.type2d,
            null,
            null,
            group = listOf(maskGroup),
            isMatte = true
        )

        // A 2 px ring, green once completedSteps is above 0 and grey otherwise.
        val stroke = RStroke(
            opacity = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(100.0))
            )),
            color = RKeyFrameGroup(listOf(
                RKeyFrame(0, if (completedSteps > 0.0) GREEN else GREY2)
            )),
            width = RKeyFrameGroup(listOf(
                RKeyFrame(0, Vector1D(2.0))
            )),
            name = "product circle stroke"
        )

        // Reuses maskShape, so the ring traces the outline of the 23 px white circle.
        val strokeGroup = GroupShapeItem(
            RShapeItemType.group,
            "product stroke group",
            false,
            listOf(maskShape, stroke, maskTransform)
        )

        val strokeLayer = RLayer(
            1,
            "layer 3 - product stroke",
            maskTransformLayer,
            0,
            animationLastKeyframe.toInt(),
            0,
            0,
            1.0f,
            LayerType.shape,
            RLottieType.type2d,
            null,
            null,
            group = listOf(strokeGroup),
            isMatte = true
        )

        val maskLayer2 = RLayer(
            3,
            "layer 3 - product mask",
            maskTransformLayer,
            0,
            animationLastKeyframe.toInt(),
            0,
            0,
            1.0f,
            LayerType.shape,
            RLottieType.type2d,
            null,
            null,
            group = listOf(maskGroup),
            isMatte = false
        )

        val backingLayer = RLayer(
            3,
            "layer 3 - product mask",
            maskTransformLayer,
            0,
            animationLastKeyframe.toInt(),
            0,
            0,
            1.0f,
            LayerType.shape,
            RLottieType.type2d,
            null,
            null,
            group = listOf(backingGroup),
            isMatte = false
        )

        // The matte circle must stay immediately before the product image. The stroke is first in
        // the list and the backing circle last.
        return listOf(strokeLayer, maskLayer, layer1, maskLayer2, backingLayer)
    }

    /**
     * Adds the two image assets whose referenceIDs match the image layers, "productImage" and
     * "checkImage", sized from the constructor. At 30 fps the default end frame of 75 lasts 2.5
     * seconds.
     */
    private fun animationAsJson(layers: List<RLayer>): RAnimation {
        val assets = listOf(
            RImageAsset(
                path = "images/",
                filename = "productImage.jpg",
                width = productImage.width.toFloat(),
                height = productImage.height.toFloat(),
                referenceID = "productImage"
            ),
            RImageAsset(
                path = "images/",
                filename = "nthProductCheck.png",
                width = checkImage.width.toFloat(),
                height = checkImage.height.toFloat(),
                referenceID = "checkImage"
            )
        )

        return RAnimation(
            version = "5.0.1",
            frameRate = 30,
            startFrame = 0,
            endFrame = animationLastKeyframe.toInt(),
            width = animationViewFrameSize.x.toInt(),
            height = animationViewFrameSize.y.toInt(),
            type = RLottieType.type2d,
            assets = assets,
            layers = layers,
            markers = listOf()
        )
    }

    /**
     * Cubic Bernstein value for control values a, b, c, d at parameter t. Callers pass a = d = 0,
     * b = 0.5 and c = −0.5, giving 1.5t(1−t)(1−2t). That is 0 at t = 0, 0.5 and 1, about +0.14 at
     * 0.25 and about −0.14 at 0.75, so early positions trigger sooner and late ones later.
     */
    fun computeBezier(t: Double, a: Double, b: Double, c: Double, d: Double): Double {
        return (1 - t).pow(3.0) * a + 3 * (1 - t).pow(2.0) * t * b + 3 * (1 - t) * t.pow(2.0) * c + t.pow(3.0) * d
    }

    /**
     * Centre x of a position, shared by checks and discrete circles. Whole-step values match the
     * product's end x, startPosition + completedSteps × stepXLength.
     */
    private fun increaseStepInsetX(step: Int): Double {
        return startPosition + stepXLength * step
    }
}
