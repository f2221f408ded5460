package uk.co.valnovel.micronaut.security;

import io.jsonwebtoken.Claims;

/**
 * Optionally validate the token claims
 */
public interface TokenValidator {

    /**
     * Validate the token claims.
     *
     * @param tokenContent the claims in the token
     */
    public void validate(Claims tokenContent) throws SecurityException;
}
