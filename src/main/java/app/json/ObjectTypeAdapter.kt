/*
 * Turns arbitrary JSON into plain Kotlin values by recursive descent: objects become
 * insertion-ordered LinkedTreeMap instances, arrays become ArrayList, and numbers become Long or
 * Double depending on their text. Writing is passed unchanged to the default Object adapter of a
 * new Gson instance.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.util.ArrayList

class ObjectTypeAdapter : TypeAdapter<Any>() {

    private val delegate = Gson().getAdapter(Any::class.java)

    @Throws(IOException::class)
    override fun write(output: JsonWriter?, value: Any?) {
        delegate.write(output, value)
    }

    @Throws(IOException::class)
    override fun read(input: JsonReader): Any? {
        return when (input.peek()) {
            JsonToken.BEGIN_OBJECT -> {
                val map: MutableMap<String, Any?> = LinkedTreeMap()
                input.beginObject()
                while (input.hasNext()) {
                    // Recursion reads the whole nested value after its name, so the next hasNext
                    // check sees the following member.
                    map[input.nextName()] = read(input)
                }
                input.endObject()
                map
            }
            JsonToken.BEGIN_ARRAY -> {
                val list: MutableList<Any?> = ArrayList()
                input.beginArray()
                while (input.hasNext()) {
                    list.add(read(input))
                }
                input.endArray()
                list
            }
            JsonToken.STRING -> input.nextString()
            JsonToken.NUMBER -> {
                // Numbers with a fraction or exponent become Double, all others Long
                val num = input.nextString()
                // For example, "3" becomes Long 3, while "3.0" or "1e3" become Double; an integer
                // too large for Long makes toLong throw NumberFormatException.
                if (num.contains(".") || num.contains("e") || num.contains(
                        "E"
                    )
                ) num.toDouble()
                else num.toLong()
            }
            JsonToken.BOOLEAN -> input.nextBoolean()
            JsonToken.NULL -> {
                input.nextNull()
                null
            }
            else -> throw IllegalStateException()
        }
    }
}
