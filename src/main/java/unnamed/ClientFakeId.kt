/*
 * Holds one compile-time string constant, CLIENT_FAKE_ID.
 */
package unnamed

object ClientFakeId {
    const val CLIENT_FAKE_ID = "clientFakeId"
}
