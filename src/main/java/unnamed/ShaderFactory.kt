package unnamed

import android.graphics.Shader

/** Gives the shader to paint with. */
interface ShaderFactory {
    fun createShader(flag: Boolean): Shader
}
