/*
 * Parses one value of type V from a Lottie JsonReader, given a float argument, throwing
 * IOException when reading fails.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

interface ValueParser2<V> {
    V parse(JsonReader jsonReader, float f) throws IOException;
}
