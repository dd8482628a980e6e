/*
 * Combines ResultListener2 and ResultCallback into a single interface type and adds no members of
 * its own.
 */
package unnamed;

public interface AdCallbackContract extends ResultListener2, ResultCallback {
}
