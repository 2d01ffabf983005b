package unnamed

import com.google.protobuf.StringValue

object StringValues {
    @JvmStatic
    fun of(value: String): StringValue = StringValue.newBuilder().setValue(value).build()
}
