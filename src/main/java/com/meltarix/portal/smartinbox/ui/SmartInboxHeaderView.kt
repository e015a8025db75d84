/*
 * Draws a header bar with a rounded label and an action button, and changes the button and a
 * progress spinner to match the HeaderState given to setState. Construction inflates the layout,
 * paints the background and applies the optional XML attributes for the label text and colors.
 * Callers then use setState, setOnLabelClickListener and disableLabel. setState calls one private
 * method per state, and each of those writes the same set of button and spinner properties, so any
 * state can follow any other without leftovers. While enabled, the label background is a ripple
 * over a rounded shape; after disableLabel it is a plain rounded shape.
 */
package com.meltarix.portal.smartinbox.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.mailutils.lazyResolveColorAttribute
import com.meltarix.portal.android.mail.mailutils.resolveColorAttribute

import de.web.mobile.android.mail.R

import kotlin.math.roundToInt

class SmartInboxHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val labelTextView by lazyBindView<MaterialTextView>(R.id.labelTextView)
    private val labelTextViewClickArea by lazyBindView<FrameLayout>(R.id.labelTextViewClickArea)
    private val actionButton by lazyBindView<MaterialButton>(R.id.smartInboxActionButton)

    private val circularProgressBar by lazyBindView<ProgressBar>(R.id.circularProgressBar)

    /**
     * These colors come from theme attributes. activeColor is used only for the button text in the
     * clickable Link state; inactiveColor is used in every other state.
     */
    private val activeColor: Int by lazyResolveColorAttribute(context, R.attr.colorPrimaryVariant)
    private val inactiveColor: Int by lazyResolveColorAttribute(context, R.attr.colorOnAccentedBackground)

    /**
     * This is the label background that disableLabel applies.
     */
    private val inactiveLabelBackgroundColor: Int by lazyResolveColorAttribute(context, R.attr.colorControlDisabled)

    private var headerState: HeaderState = HeaderState.Empty

    init {
        // Inflation comes first because the label, click area, button and spinner bound above are
        // children of the inflated layout.
        LayoutInflater.from(context)
            .inflate(R.layout.view_smart_inbox_header, this, true)
        setBackgroundColor(resolveColorAttribute(context, R.attr.colorAccentedBackground))

        // Each of the three attributes is optional and is applied only when present; an absent one
        // leaves the value from the inflated layout.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            com.meltarix.portal.mail.R.styleable.SmartInboxHeaderView,
            0,
            0
        )
        typedArray.getString(com.meltarix.portal.mail.R.styleable.SmartInboxHeaderView_smartInboxLabelText)?.let { labelTextView.text = it }
        // Only the default color of the state list is kept, so per-state colors given in XML have
        // no effect.
        typedArray.getColorStateList(com.meltarix.portal.mail.R.styleable.SmartInboxHeaderView_smartInboxLabelBackgroundColor)?.let {
            setLabelBackground(normalColor = it.defaultColor)
        }
        typedArray.getColorStateList(com.meltarix.portal.mail.R.styleable.SmartInboxHeaderView_smartInboxLabelTextColor)?.let {
            labelTextView.setTextColor(it.defaultColor)
        }

        // The array is recycled only after every attribute has been read, because it must not be
        // used after recycle.
        typedArray.recycle()
    }

    /**
     * When enabled, a press draws a lighter ripple over the label. When disabled, the label gets a
     * static rounded shape with no press feedback.
     */
    private fun setLabelBackground(normalColor: Int, isEnabled: Boolean = true) {
        if (isEnabled) {
            val pressedColor = createPressedColorFor(normalColor)
            val shape = GradientDrawable().apply {
                cornerRadii = FloatArray(10) { 24f }
                setColor(normalColor)
            }
            // The same shape is both the content and the mask, so the ripple stays inside the
            // rounded corners.
            labelTextView.background = RippleDrawable(
                ColorStateList.valueOf(pressedColor),
                shape,
                shape
            )
        } else {
            labelTextView.background = ShapeDrawable(
                RoundRectShape(FloatArray(8) { 24f }, null, null)
            ).apply {
                paint.color = normalColor
            }
        }
    }

    /**
     * The background changes and the listeners are removed from both the label and its click area,
     * so a listener from setOnLabelClickListener no longer fires.
     */
    fun disableLabel() {
        setLabelBackground(inactiveLabelBackgroundColor, false)
        labelTextView.setOnClickListener(null)
        labelTextViewClickArea.setOnClickListener(null)
    }

    /**
     * Each channel is scaled by 1.2 and capped at 255, while alpha is kept. For example, red 103,
     * green 80, blue 164 becomes 124, 96, 197, and a channel of 250 becomes 255 instead of 300.
     */
    private fun createPressedColorFor(color: Int): Int {
        return Color.argb(
            Color.alpha(color),
            (Color.red(color) * 1.2f).roundToInt().coerceAtMost(255),
            (Color.green(color) * 1.2f).roundToInt().coerceAtMost(255),
            (Color.blue(color) * 1.2f).roundToInt().coerceAtMost(255)
        )
    }

    /**
     * The listener goes on the surrounding click area, not on the text view, which gives a larger
     * touch target. That area is made clickable and focusable explicitly.
     */
    fun setOnLabelClickListener(onViewClickListener: View.OnClickListener) {
        labelTextViewClickArea.isClickable = true
        labelTextViewClickArea.isFocusable = true
        labelTextViewClickArea.setOnClickListener(onViewClickListener)
    }

    /**
     * The state is stored first and then dispatched. The when is exhaustive over the four
     * HeaderState cases used here.
     */
    fun setState(state: HeaderState) {
        headerState = state
        when (val s = headerState) {
            HeaderState.Empty -> setHeaderEmptyState()
            HeaderState.Loading -> {
                setLoadingState()
            }
            is HeaderState.Link -> {
                setLinkState(s)
            }
            is HeaderState.MultiShipment -> {
                setMultiShipmentState(s)
            }
        }
    }

    private fun setHeaderEmptyState() {
        actionButton.visibility = View.GONE
        actionButton.isClickable = false
        actionButton.isFocusable = false
        actionButton.text = ""
        actionButton.setTextColor(inactiveColor)
        actionButton.setOnClickListener(null)
        circularProgressBar.visibility = View.GONE
    }

    /**
     * This is the same as the empty state, except that it is the only state that shows the
     * progress spinner.
     */
    private fun setLoadingState() {
        actionButton.visibility = View.GONE
        actionButton.isClickable = false
        actionButton.isFocusable = false
        actionButton.text = ""
        actionButton.setTextColor(inactiveColor)
        actionButton.setOnClickListener(null)
        circularProgressBar.visibility = View.VISIBLE
    }

    /**
     * This is the only state in which the button is clickable and focusable. Its text resource and
     * click listener come from the state object.
     */
    private fun setLinkState(headerState: HeaderState.Link) {
        actionButton.visibility = View.VISIBLE
        actionButton.isClickable = true
        actionButton.isFocusable = true
        actionButton.setText(headerState.linkTextRes)
        actionButton.setTextColor(activeColor)
        actionButton.setOnClickListener(headerState.onViewClickListener)
        circularProgressBar.visibility = View.GONE
    }

    private fun setMultiShipmentState(headerState: HeaderState.MultiShipment) {
        actionButton.visibility = View.VISIBLE
        actionButton.isClickable = false
        actionButton.isFocusable = false
        // The button shows a count formatted into the state's string resource, but it stays
        // non-clickable and uses the inactive color.
        actionButton.text = actionButton.context.getString(headerState.linkTextRes, headerState.numberOfShipments)
        actionButton.setTextColor(inactiveColor)
        actionButton.setOnClickListener(null)
        circularProgressBar.visibility = View.GONE
    }
}
