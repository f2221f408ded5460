package uk.co.valnovel.micronaut.security;

import io.jsonwebtoken.Claims;

import javax.inject.Singleton;

/**
 * Default implementation of the TokenValidator which accepts all token claims
 */
@Singleton
public class DefaultTokenValidator implements TokenValidator {

    /**
     * Never throws, so any claims pass, including null.
     */
    @Override
    public void validate(Claims tokenContent) {

    }
}
