/*
 * Draws a coloured background and a label under a RecyclerView row as it is swiped, and reports
 * completed swipes. On each frame, onChildDraw sizes one drawable to the strip uncovered on the
 * swiped side and collapses the other. It then draws the matching text, centred vertically in the
 * row. onSwiped passes the row's adapter position and the direction to every registered
 * SwipeRemoveActionListener in list order.
 */
package com.mimera.unimarc.home.paymentmethods.adapter

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeRemoveActionCallback(private val backgroundRight: ColorDrawable,
                                private val textLeft: String,
                                private val textRight: String,
                                private val swipeRemoveActionListenerList: ArrayList<SwipeRemoveActionListener>,
                                swipeDirection: Int,
                                private val backgroundLeft: ColorDrawable = backgroundRight,
                                private val paddingOption: Float,
                                private val textSize: Float):
        ItemTouchHelper.SimpleCallback(0, swipeDirection) {

    private val textPaint = TextPaint().also {
        it.apply {
            isAntiAlias = true
            color = Color.WHITE
            textSize = this@SwipeRemoveActionCallback.textSize
        }
    }

    // Override this method for drag & drop
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        TODO("Implement method for drag & drop")
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        swipeRemoveActionListenerList.forEach{ it.swiped(position, direction) }
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        // Rows whose adapter position is -1 get no background, no label and no call to
        // super.onChildDraw, so they are not translated.
        if(viewHolder.adapterPosition == -1 ) return

        val itemView = viewHolder.itemView
        val isLeft = dX < 0
        val isRight = dX > 0

        // Draw background for right or left
        if(isLeft) {
            // For a left swipe dX is negative, so the strip runs from right + dX to right; with
            // right 1080 and dX -300 it spans 780 to 1080.
            backgroundLeft.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            hide(backgroundRight)
        } else if(isRight){
            backgroundRight.setBounds(itemView.left, itemView.top, itemView.left + dX.toInt(), itemView.bottom)
            hide(backgroundLeft)
        } else {
            hide(backgroundRight)
            hide(backgroundLeft)
            // view is unSwiped
        }

        backgroundRight.draw(c)
        backgroundLeft.draw(c)

        // Draw text on the swiped side
        val text = if (isRight) textRight else textLeft
        val height = itemView.bottom - itemView.top - itemView.paddingTop - itemView.paddingBottom

        // Right-swipe text starts paddingOption from the left edge; otherwise it ends
        // paddingOption from the right edge, so width 1080, padding 40 and text width 120 give x
        // 920.
        val x: Float = if (isRight) {
            paddingOption
        } else {
            val textWidth = textPaint.measureText(text)
            itemView.width - paddingOption - textWidth
        }

        c.drawText(text, x,
                itemView.top.toFloat() + itemView.paddingTop + (height/2) - (textPaint.descent() + textPaint.ascent()) /2, textPaint)

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    private fun hide(drawable: Drawable?){
        // Zero bounds make the next draw call paint nothing.
        drawable?.setBounds(0 ,0 ,0 ,0)
    }
}
