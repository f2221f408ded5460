package uk.co.valnovel.micronaut.security;

/**
 * Simple security constants
 */
public class Constant {

    /**
     * The name under which the SecurityContext is held
     */
    public static final String SECURITY_CONTEXT = "securityContext";

}
