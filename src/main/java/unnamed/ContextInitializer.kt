package unnamed

import android.content.Context

/** Variant 3: the app's default shared preferences; other variants: the application context. */
class ContextInitializer(private val context: Context, private val variant: Int) : () -> Any? {
    override fun invoke(): Any? = when (variant) {
        3 -> context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        else -> context.applicationContext
    }
}
