/*
 * Carries a token's subject as the request's security context, for SubjectController to read.
 */
package example;

import uk.co.valnovel.micronaut.security.SecurityContext;

public class SubjectSecurityContext implements SecurityContext {

    private final String subject;

    public SubjectSecurityContext(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }
}
