/*
 * A vertical list that turns each TextView child into a numbered step row as it is added, whether
 * the child comes from XML inflation or from code. Other views are added unchanged.
 */
package cl.reign.unimarc.savingvisits.ui.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cl.reign.unimarc.savingvisits.databinding.ItemStepLayoutBinding
import com.mimera.core.extensions.layoutInflater

class StepsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    override fun addView(child: View?) {
        super.addView(getStepView(child) ?: child)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(getStepView(child) ?: child, index, params)
    }

    // Wraps a TextView child into a numbered step item
    private fun getStepView(view: View?): LinearLayout? {
        if (view is TextView) {
            val stepView = ItemStepLayoutBinding.inflate(view.layoutInflater)
            // The number comes from the children already present, so non-TextView children count
            // too. For example, a text added after two children gets the number 3.
            stepView.number.text = (childCount + 1).toString()
            stepView.stepText.text = view.text
            return stepView.root
        }
        return null
    }
}
