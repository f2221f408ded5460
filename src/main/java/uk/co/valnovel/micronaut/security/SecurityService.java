/*
 * Acts as a server filter on every path, as its bean metadata declares. It takes the bearer token
 * from the Authorization header, has TokenParser turn it into a SecurityContext, and stores that
 * context as a request attribute. The request moves down the chain only after this step succeeds.
 */
package uk.co.valnovel.micronaut.security;

import io.micronaut.core.async.publisher.Publishers;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.HttpResponse;
import io.micronaut.http.HttpStatus;
import io.micronaut.http.MutableHttpResponse;
import io.micronaut.http.filter.HttpServerFilter;
import io.micronaut.http.filter.ServerFilterChain;
import org.reactivestreams.Publisher;

/**
 * Holds the SecurityContext of each request's bearer token, or answers 401 Unauthorized.
 */
public class SecurityService implements HttpServerFilter {

    private static final String BEARER = "Bearer ";

    private final TokenParser tokenParser;

    public SecurityService(TokenParser tokenParser) {
        this.tokenParser = tokenParser;
    }

    @Override
    public Publisher<MutableHttpResponse<?>> doFilter(HttpRequest<?> request, ServerFilterChain chain) {
        // A missing header, or one without the exact case-sensitive "Bearer " prefix, gives null;
        // the parser rejects null, so such requests get 401.
        String token = request.getHeaders().getAuthorization()
                .filter(header -> header.startsWith(BEARER))
                .map(header -> header.substring(BEARER.length()))
                .orElse(null);
        try {
            request.setAttribute(Constant.SECURITY_CONTEXT, tokenParser.parse(token));
        } catch (SecurityException e) {
            // The chain is never called here, so no controller sees a request without a stored
            // context.
            return Publishers.just(HttpResponse.status(HttpStatus.UNAUTHORIZED));
        }
        return chain.proceed(request);
    }
}
