/*
 * Empty marker interface annotated for checked return values and non-null parameters.
 */
package unnamed;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

@CheckReturnValue
@ParametersAreNonnullByDefault
interface ApiMarker {
}
