/*
 * Answers GET /subject in plain text with the subject taken from the security context that the
 * filter stored on the request.
 */
package example;

import io.micronaut.http.HttpRequest;
import io.micronaut.http.MediaType;
import io.micronaut.http.annotation.Controller;
import io.micronaut.http.annotation.Get;
import uk.co.valnovel.micronaut.security.Constant;

@Controller("/subject")
public class SubjectController {

    @Get(produces = MediaType.TEXT_PLAIN)
    public String subject(HttpRequest<?> request) {
        // get() assumes the stored context is a SubjectSecurityContext, which
        // SubjectSecurityContextFactory produces.
        return request.getAttribute(Constant.SECURITY_CONTEXT, SubjectSecurityContext.class).get().getSubject();
    }
}
