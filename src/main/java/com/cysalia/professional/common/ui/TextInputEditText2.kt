package com.cysalia.professional.common.ui

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.textfield.TextInputEditText

/**
 * The app's text field inside a TextInputLayout.
 */
class TextInputEditText2(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs)
