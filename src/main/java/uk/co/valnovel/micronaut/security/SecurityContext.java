package uk.co.valnovel.micronaut.security;

/**
 * The security information created from a token.
 */
public interface SecurityContext {

}
