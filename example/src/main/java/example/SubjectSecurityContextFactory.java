/*
 * Takes the place of the default factory, so each verified token's claims become a
 * SubjectSecurityContext holding the sub claim; TokenParserImpl calls it after validation.
 */
package example;

import io.jsonwebtoken.Claims;
import io.micronaut.context.annotation.Replaces;
import uk.co.valnovel.micronaut.security.DefaultSecurityContextFactory;
import uk.co.valnovel.micronaut.security.SecurityContext;
import uk.co.valnovel.micronaut.security.SecurityContextFactory;

import javax.inject.Singleton;

@Singleton
@Replaces(DefaultSecurityContextFactory.class)
public class SubjectSecurityContextFactory implements SecurityContextFactory {

    @Override
    public SecurityContext createSecurityContext(Claims tokenContent) {
        // getSubject() is null when the token has no sub claim, and that null is stored as it is.
        return new SubjectSecurityContext(tokenContent.getSubject());
    }
}
