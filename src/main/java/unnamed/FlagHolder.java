/*
 * Adds checkFlag(boolean) to Flaggable, with lint limiting callers to the library group and
 * subclasses.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public interface FlagHolder extends Flaggable {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean checkFlag(boolean value);

}
