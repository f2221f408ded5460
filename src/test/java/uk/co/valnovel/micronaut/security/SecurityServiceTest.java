/*
 * Starts an embedded Micronaut server for each test, with the issuer property set and a random
 * port. Each test calls /whoami with hand-built JWTs and compares the reply. call encodes the
 * outcome as "200 <body>" or as the bare status code, so one assertion checks both the filter's
 * verdict and which SecurityContext reached the controller. Tokens are signed with KEY_PAIR under
 * kid key-1, which TestPublicKeyService resolves. Setting the property custom swaps in this
 * class's own factory and validator.
 */
package uk.co.valnovel.micronaut.security;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.security.Keys;
import io.micronaut.context.ApplicationContext;
import io.micronaut.context.annotation.Replaces;
import io.micronaut.context.annotation.Requires;
import io.micronaut.core.util.CollectionUtils;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.MutableHttpRequest;
import io.micronaut.http.annotation.Controller;
import io.micronaut.http.annotation.Get;
import io.micronaut.http.client.RxHttpClient;
import io.micronaut.http.client.exceptions.HttpClientResponseException;
import io.micronaut.runtime.server.EmbeddedServer;
import org.junit.jupiter.api.Test;

import javax.inject.Singleton;
import java.security.KeyPair;
import java.security.PublicKey;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Optional;

import static org.junit.jupiter.api.Assertions.assertEquals;

class SecurityServiceTest {

    static final String ISSUER = "https://issuer.test";
    static final KeyPair KEY_PAIR = Keys.keyPairFor(SignatureAlgorithm.RS256);
    /**
     * No key id ever resolves to this pair, so a token signed with it fails signature checking
     * even though it carries kid key-1.
     */
    static final KeyPair OTHER_KEY_PAIR = Keys.keyPairFor(SignatureAlgorithm.RS256);

    @Test
    void signedTokenReachesControllerWithDefaultContext() {
        try (EmbeddedServer server = start(Collections.emptyMap())) {
            // Without custom, the context comes from the default factory and is not a Subject, so
            // the controller answers "default".
            assertEquals("200 default", call(server, sign(token("alice"))));
        }
    }

    @Test
    void invalidTokensAreUnauthorized() {
        try (EmbeddedServer server = start(Collections.emptyMap())) {
            assertEquals("401", call(server, null), "no token");
            assertEquals("401", call(server, "not.a.jwt"), "malformed");
            // compact() without signWith yields an unsigned JWT, which parseClaimsJws refuses.
            assertEquals("401", call(server, token("alice").compact()), "unsigned");
            // The kid is overwritten after token() set it, so the key lookup finds nothing.
            assertEquals("401", call(server, sign(token("alice").setHeaderParam("kid", "unknown"))), "unknown key id");
            assertEquals("401", call(server, token("alice").signWith(OTHER_KEY_PAIR.getPrivate()).compact()), "bad signature");
            assertEquals("401", call(server, sign(token("alice").setIssuer("https://other.test"))), "wrong issuer");
            // The expiry lies 60000 ms, one minute, in the past.
            assertEquals("401", call(server, sign(token("alice").setExpiration(new Date(System.currentTimeMillis() - 60000)))), "expired");
        }
    }

    @Test
    void applicationFactoryAndValidatorReplaceDefaults() {
        // custom=true meets the @Requires on SubjectContextFactory and RefuseMalloryValidator,
        // activating both.
        try (EmbeddedServer server = start(CollectionUtils.mapOf("custom", "true"))) {
            assertEquals("200 alice", call(server, sign(token("alice"))));
            // The mallory token is validly signed, so only the replacement validator rejects it.
            assertEquals("401", call(server, sign(token("mallory"))));
        }
    }

    static EmbeddedServer start(Map<String, Object> properties) {
        // Port -1 makes Micronaut pick a free random port; putAll lets each test add properties or
        // override these.
        Map<String, Object> all = CollectionUtils.mapOf("security.token.issuer", ISSUER, "micronaut.server.port", -1);
        all.putAll(properties);
        return ApplicationContext.run(EmbeddedServer.class, all);
    }

    static String call(EmbeddedServer server, String token) {
        // The filter covers every path, so this request to the test controller passes through it.
        MutableHttpRequest<?> request = HttpRequest.GET("/whoami");
        if (token != null) {
            request.bearerAuth(token);
        }
        try (RxHttpClient client = RxHttpClient.create(server.getURL())) {
            // retrieve throws HttpClientResponseException for error statuses, so reaching this
            // line means success.
            return "200 " + client.toBlocking().retrieve(request);
        } catch (HttpClientResponseException e) {
            return String.valueOf(e.getStatus().getCode());
        }
    }

    static JwtBuilder token(String subject) {
        // kid key-1 matches TestPublicKeyService; the builder is returned unsigned so tests can
        // change headers or claims, or sign with another key.
        return Jwts.builder().setHeaderParam("kid", "key-1").setIssuer(ISSUER).setSubject(subject);
    }

    static String sign(JwtBuilder token) {
        // jjwt picks the RSA signature algorithm from the private key's type.
        return token.signWith(KEY_PAIR.getPrivate()).compact();
    }

    @Singleton
    static class TestPublicKeyService implements PublicKeyService {
        @Override
        public Optional<PublicKey> findPublicKey(String keyId) {
            return "key-1".equals(keyId) ? Optional.of(KEY_PAIR.getPublic()) : Optional.empty();
        }
    }

    @Controller("/whoami")
    static class WhoAmIController {
        @Get
        String whoAmI(HttpRequest<?> request) {
            // orElse(null) makes a missing attribute produce "none" instead of throwing.
            Object context = request.getAttribute(Constant.SECURITY_CONTEXT).orElse(null);
            // Subject is tested first because it is itself a SecurityContext and would otherwise
            // answer "default".
            return context instanceof Subject ? ((Subject) context).name : context instanceof SecurityContext ? "default" : "none";
        }
    }

    static class Subject implements SecurityContext {
        final String name;

        Subject(String name) {
            this.name = name;
        }
    }

    @Singleton
    @Requires(property = "custom")
    @Replaces(DefaultSecurityContextFactory.class)
    static class SubjectContextFactory implements SecurityContextFactory {
        @Override
        public SecurityContext createSecurityContext(Claims tokenContent) {
            return new Subject(tokenContent.getSubject());
        }
    }

    /**
     * Throwing SecurityException rejects the token: TokenParserImpl lets it pass out of parse, and
     * SecurityService answers 401.
     */
    @Singleton
    @Requires(property = "custom")
    @Replaces(DefaultTokenValidator.class)
    static class RefuseMalloryValidator implements TokenValidator {
        @Override
        public void validate(Claims tokenContent) {
            if ("mallory".equals(tokenContent.getSubject())) {
                throw new SecurityException("refused");
            }
        }
    }
}
