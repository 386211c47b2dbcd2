/*
 * Declares an empty class with no fields or behavior.
 */
package care.photon.photonplus.models.security

class Template
