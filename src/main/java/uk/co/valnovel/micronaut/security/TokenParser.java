package uk.co.valnovel.micronaut.security;

/**
 * Parses a JWT and returns an instance of SecurityContext.
 */
interface TokenParser {

    /**
     * Parses the JWT and returns the SecurityContext.
     *
     * @param token the JWT represented as a String.
     * @return the SecurityContext
     */
    SecurityContext parse(String token) throws SecurityException;
}
