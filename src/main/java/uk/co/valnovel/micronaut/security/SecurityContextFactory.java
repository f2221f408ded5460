package uk.co.valnovel.micronaut.security;

import io.jsonwebtoken.Claims;

/**
 * Implement this interface to create a custom security context from the claims of a token.
 */
public interface SecurityContextFactory {

    /**
     * Creates a SecurityContext instance from the claims from the JWT.
     *
     * @param tokenContent the claims in the JWT.
     * @return a custom SecurityContext implementation.
     */
    SecurityContext createSecurityContext(Claims tokenContent);
}
