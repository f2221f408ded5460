package uk.co.valnovel.micronaut.security;

import io.jsonwebtoken.Claims;

import javax.inject.Singleton;

/**
 * Default implementation of the SecurityContextFactory which returns an empty SecurityContext.
 */
@Singleton
public class DefaultSecurityContextFactory implements SecurityContextFactory {

    @Override
    public SecurityContext createSecurityContext(Claims tokenContent) {
        // The claims are ignored, so every call returns a new empty context.
        return new SecurityContext() {
        };
    }
}
