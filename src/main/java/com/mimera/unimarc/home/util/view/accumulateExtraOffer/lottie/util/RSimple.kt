package com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.util

import com.airbnb.lottie.LottieAnimationView
import com.mimera.unimarc.home.util.view.accumulateExtraOffer.lottie.RLottieType

import unnamed.Vector1D
import unnamed.Vector2D
import unnamed.Vector3D
import unnamed.Vector4D

/**
 * Builds a fixed Lottie model: one shape layer holding a green 50x50 square, the dash, centred on
 * a 343x100 canvas. Every property has a single keyframe at frame 0, so nothing moves.
 */
class RSimple(val animationView: LottieAnimationView) {
    /**
     * Channels run from 0 to 1, not 0 to 255. Alpha 1.0 is fully opaque.
     */
    val GREEN = Vector4D(
        r = 0.46,
        g = 0.76,
        b = 0.47,
        a = 1.0
    )
    // size of the lottie
    val width: Int
        get() = 343
    /**
     * The canvas size feeds both the animation's width and height and the dash's centre, so
     * changing it moves the dash too.
     */
    val height: Int
        get() = 100


    /**
     * Each call builds a fresh layer list and a fresh animation.
     */
    fun makeLottie(): RAnimation {

        // The layers must exist before the wrapper, because animationAsJson takes them as input.
        return animationAsJson(makeBackingLayer())
    }


    /**
     * Returns exactly one layer. The shape is nested inside out: rectangle, fill and group
     * transform form the group, and the group sits under the layer transform.
     */
    fun makeBackingLayer(): List<RLayer> {
        // Layers are returned in the order they are added.
        val layers = mutableListOf<RLayer>()

        //the dash

        //content group 1 of the dash layer - dash rectangle and styling
        //rectangle with dash size & position

        //start the content group object from the inside out
        // center keyframe 0
        val dashRectCenter = RKeyFrameGroup(
            listOf(
                RKeyFrame( // keyframe 0
                    time = 0,
                    value = Vector3D(0.0, 0.0, 0.0),
                    inTangent = Vector2D(0.58, 1.0),
                    outTangent = Vector2D(0.42, 0.0)
                )
            )
        )


        // A roundness of 0 keeps the corners square.
        val dashRectRoundness = RKeyFrameGroup(
            listOf(
                RKeyFrame( // keyframe 0
                    time = 0,
                    value = Vector1D(0.0)

                )
            )
        )

        // size keyframe 0
        val dashRectSize = RKeyFrameGroup(
            listOf(
                RKeyFrame( // keyframe 0
                    time = 0,
                    value = Vector2D(50.0, 50.0),
                    inTangent = Vector2D(0.58, 1.0),
                    outTangent = Vector2D(0.42, 0.0)
                )
            )
        )

        // dash rectangle, center, roundness &  size groups are set so create the rectangle
        val dashRectangle = RRectangleShapeItem(
            position = dashRectCenter,
            roundness = dashRectRoundness,
            size = dashRectSize
        )
        // end content group 1 - dash rectangle and styling

        //content group 2 - dash fill

        //green fill color keyframe 0
        val dashColor = RKeyFrameGroup(
            listOf(
                RKeyFrame( //keyframe 0
                    time = 0,
                    value = GREEN
                )
            )
        )
        //full fill opacity
        val dashOpacity = RKeyFrameGroup(
            listOf(
                RKeyFrame( //keyframe 0
                    time = 0,
                    value = Vector1D(100.0)
                )
            )
        )
        //fill group attributes
        val dashFill = RFillShapeItem(
            colour = dashColor,
            opacity = dashOpacity
        )
        //end content group 2 - dash fill

        // content group 3, dash transform
        //no movement for the dash
        val dashAnchor = RKeyFrameGroup(
            listOf(
                RKeyFrame( //just anchor keyframe 0
                    time = 0,
                    value = Vector3D(0.0, 0.0, 0.0)
                )
            )
        )
        // all dash content group 3 individual movement options set to nothing

        //show the dash at full size
        val dashScale = RKeyFrameGroup(
            listOf(
                RKeyFrame( //just scale keyframe 0
                    time = 0,
                    value = Vector3D(100.0, 100.0, 100.0)
                )
            )
        )

        //no rotation
        val dashRotationZ = RKeyFrameGroup(
            listOf(
                RKeyFrame( //just rotation keyframe 0
                    time = 0,
                    value = Vector1D(0.0)
                )
            )
        )

        //just set dash shape opacity at full
        val dashOpacityMove = RKeyFrameGroup(
            listOf(
                RKeyFrame( //just opacity keyframe 0
                    time = 0,
                    value = Vector1D(100.0)
                )
            )
        )

        // no skew
        val dashPositionX = RKeyFrameGroup(
            listOf(
                RKeyFrame( //just position x keyframe 0
                    time = 0,
                    value = Vector1D(0.0)
                )
            )
        )
        // Zero skew and skew axis leave the dash unslanted, so all placement comes from the
        // layer position.
        val dashPositionY = RKeyFrameGroup(
            listOf(
                RKeyFrame( //just position y keyframe 0
                    time = 0,
                    value = Vector1D(0.0)
                )
            )
        )
        // The same dashAnchor instance serves as both anchor and position, both (0,0,0). Changing
        // one changes the other. The on-screen centre is set by dashPosition in the layer
        // transform, at (343 / 2.0, 100 / 2.0) = (171.5, 50.0).
        val dashTransform = RShapeTransform(
            anchor = dashAnchor,
            position = dashAnchor,
            scale = dashScale,
            rotation = dashRotationZ,
            opacity = dashOpacityMove,
            skew = dashPositionX,
            skewAxis = dashPositionY
        )

        // end content group 3, dash transform

        //create dash group with all our rectangle sizing and position and anchoring information
        val dashGroup = GroupShapeItem(
            type = RShapeItemType.group,
            name = "dash group",
            hidden = false,
            items = listOf(
                dashRectangle,
                dashFill,
                dashTransform
            )
        )


        //layer level transform of the dash
        //layer positioning: no moving
        val dashTransformLayerAnchor = RKeyFrameGroup(
            listOf(
                RKeyFrame( //just anchor keyframe 0
                    time = 0,
                    value = Vector3D(0.0, 0.0, 0.0)
                )
            )
        )


        //no scaling
        val dashTransformLayerScale = RKeyFrameGroup(
            listOf(
                RKeyFrame( //just scale keyframe 0
                    time = 0,
                    value = Vector3D(100.0, 100.0, 100.0)
                )
            )
        )

        //layer rotation to 0 so no effect
        val dashTransformLayerRotation = RKeyFrameGroup(
            listOf(
                RKeyFrame(
                    time = 0,
                    value = Vector1D(0.0)
                ) // no toValue just stay at what's set
            )
        )

        //layer opacity to full for the animation
        val dashTransformLayerOpacity = RKeyFrameGroup(
            listOf(
                RKeyFrame(
                    time = 0,
                    value = Vector1D(100.0)
                ) // no toValue just stay at what's set
            )
        )

        /**
         * The dash position on the screen is in the layer level transform shape; this one
         * is centered so as to not move in our animation
         */
        val dashPosition = RKeyFrameGroup(
            listOf(
                RKeyFrame( //just position keyframe 0
                    time = 0,
                    value = Vector3D(width / 2.0, height / 2.0, 0.0)
                )
            )
        )

        /**
         * Dash transform layer construction.
         */
        val dashTransformLayer = RTransformLayer(
            anchor = dashTransformLayerAnchor,
            position = dashPosition,
            scale = dashTransformLayerScale,
            rotation = dashTransformLayerRotation,
            opacity = dashTransformLayerOpacity
        )

        //set the dash layer
        layers.add(
            RLayer(
                100,
                "layer 3 - dash",
                dashTransformLayer,
                0,
                100,
                0,
                0,
                1.0f,
                LayerType.shape,
                RLottieType.type2d,
                null,
                null,
                group = listOf(dashGroup)
            )
        )
        //finish the dash layer

        return layers
    }


    //builds the top level RAnimation around the given layers
    fun animationAsJson(layers: List<RLayer>): RAnimation {
        // At 30 frames per second, frames 0 to 100 last about 3.3 seconds. Width and height come
        // from the same getters as the dash centre.
        return RAnimation(
            version = "5.0.1",
            frameRate = 30,
            startFrame = 0,
            endFrame = 100,
            width = width,
            height = height,
            type = RLottieType.type2d,
            emptyList(),
            layers = layers,
            emptyList()
        )
    }
}
