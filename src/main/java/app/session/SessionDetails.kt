/*
 * Immutable value holding a session id; equality and hashing use only that id.
 */
package app.session

data class SessionDetails(val sessionId: String)
