/*
 * Shows one non-cash coupon in a BigCouponView. bind builds a ViewState from the coupon's fields
 * and helper extensions, and picks the activate button mode from the coupon together with the
 * adapter's CouponState. It then attaches one fixed forwarding listener to the view. That listener
 * reads the listener field at click time, so each rebind switches clicks to the newly bound item
 * without creating a new object for the view.
 */
package com.mimera.unimarc.home.home.adapter.bigcoupon

import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.Type
import com.mimera.unimarc.home.data.coupon.getDepthTechnique
import com.mimera.unimarc.home.data.coupon.getDepthTechniqueValues
import com.mimera.unimarc.home.data.coupon.getTechnique
import com.mimera.unimarc.home.data.coupon.getTechniqueValues
import com.mimera.unimarc.home.data.coupon.isActivable
import com.mimera.unimarc.home.data.coupon.isFromCatalog
import com.mimera.unimarc.home.data.coupon.isShareable
import com.mimera.unimarc.home.data.coupon.isUsed
import com.mimera.unimarc.home.data.coupon.shouldChangePrefix
import com.mimera.unimarc.home.data.coupon.userIsUnicard
import com.mimera.unimarc.home.databinding.ItemCouponLayoutBinding
import com.mimera.unimarc.home.util.view.activatecouponbutton.ActivateCouponButton
import com.mimera.unimarc.home.util.view.bigcoupon.BigCouponView
import com.mimera.unimarc.home.util.view.bigcoupon.ViewState

/**
 * Big coupon class viewHolder.
 */
internal class BigCouponViewHolder(itemView: ItemCouponLayoutBinding) :
    BaseViewHolder(itemView.root) {
    private val coupon: BigCouponView = itemView.coupon
    private var listener: BaseViewHolder.Listener? = null
    override fun bind(item: Coupon, couponState: BigCouponAdapter.CouponState, listener: BaseViewHolder.Listener) {
        // Stored before the view is wired because customListener reads this field on every click,
        // so clicks always go to the listener of the item most recently bound to this holder.
        this.listener = listener
        // A mongoId of "0" marks the coupon as a dummy; CouponAdapter gives that same id to the
        // extra copy it appends to the main list. Offer types UNICARD, UNICARD2 and UNIPAY all
        // count as Unicard-exclusive.
        coupon.setState(ViewState(
            title = item.getTechniqueValues().string,
            technique = item.getTechnique(),
            hasDeepening = item.hasDeepening,
            depthTitle = item.getDepthTechniqueValues()?.string,
            depthTechnique = item.getDepthTechnique(),
            unitPrice = item.unitPrice,
            description = item.description,
            expirationDate = item.expDate,
            image = item.icon,
            mode = getMode(item, couponState),
            showShare = item.isShareable,
            canBeActivated = item.isActivable,
            requestActivateConfirm = item.requestActivateConfirm,
            shareLink = item.shareLink,
            isDummy = item.mongoId == "0",
            couponId = item.id,
            isFromCatalog = item.isFromCatalog,
            changePrefix = item.shouldChangePrefix(),
            isUnicardUser = item.userIsUnicard(),
            isUnicardExclusive = item.typeOffer == Type.UNICARD || item.typeOffer == Type.UNICARD2 || item.typeOffer == Type.UNIPAY,
            lineThroughLines = item.lineThrough
        ))
        coupon.listener = customListener
    }

    /**
     * An activated coupon shows USED once isUsed() holds and ACTIVATED otherwise. A coupon that is
     * not activated shows IN_PROGRESS while the adapter state says an activation animation is
     * running, and UNUSED otherwise. For example, activated=false with animating=true gives
     * IN_PROGRESS.
     */
    private fun getMode(coupon: Coupon, couponState: BigCouponAdapter.CouponState): ActivateCouponButton.Mode {
        return if (coupon.activated) {
            if (coupon.isUsed())
                ActivateCouponButton.Mode.USED
            else
                ActivateCouponButton.Mode.ACTIVATED
        } else {
            if (couponState.animating)
                ActivateCouponButton.Mode.IN_PROGRESS
            else
                ActivateCouponButton.Mode.UNUSED
        }
    }
    /**
     * Created once per holder, so the view keeps the same listener object across rebinds; each
     * callback does nothing until bind has stored a listener.
     */
    private val customListener = object : com.mimera.unimarc.home.util.view.bigcoupon.Listener {
        override fun onSeeMoreClicked() {
            listener?.onSeeMoreClicked()
        }

        override fun onActivateClicked() {
            listener?.onActivateClicked()
        }

        override fun onLegalClicked() {
            listener?.onLegalClicked()
        }

        override fun onSeeDetailsClicked() {
            listener?.onSeeDetailsClicked()
        }
    }
}
