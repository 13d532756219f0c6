package ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the audio2 main screen. It is a plain AppCompatActivity: that screen applies its own
 * theme from "dark_mode" on every resume, so the program's ShakeBaseActivity, which forces its theme
 * on every start, would recreate it without end.
 */
open class BaseActivity : AppCompatActivity()
