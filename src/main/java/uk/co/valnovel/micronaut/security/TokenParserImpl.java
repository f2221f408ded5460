/*
 * Turns a compact JWS string into a SecurityContext in three steps. First jjwt checks the
 * signature with the key PublicKeyService finds for the header's kid, and checks the issuer. Then
 * TokenValidator checks the claims. Last, SecurityContextFactory builds the context. Parse and
 * key-lookup failures come out as SecurityException, which SecurityService maps to 401.
 */
package uk.co.valnovel.micronaut.security;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwsHeader;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SigningKeyResolverAdapter;

import java.security.Key;

/**
 * Parses a JWT signed with the public key of its key id and issued by tokenIssuer.
 */
public class TokenParserImpl implements TokenParser {

    /**
     * The exact value that each token's iss claim must equal.
     */
    private final String tokenIssuer;
    private final PublicKeyService publicKeyResolver;
    private final SecurityContextFactory securityContextFactory;
    private final TokenValidator tokenValidator;

    public TokenParserImpl(String tokenIssuer, PublicKeyService publicKeyResolver,
                           SecurityContextFactory securityContextFactory, TokenValidator tokenValidator) {
        this.tokenIssuer = tokenIssuer;
        this.publicKeyResolver = publicKeyResolver;
        this.securityContextFactory = securityContextFactory;
        this.tokenValidator = tokenValidator;
    }

    @Override
    public SecurityContext parse(String token) throws SecurityException {
        Claims claims;
        try {
            // parseClaimsJws rejects unsigned, malformed, expired and wrongly signed tokens and a
            // missing or different iss with JwtException subclasses; a null or empty token raises
            // IllegalArgumentException.
            claims = Jwts.parserBuilder()
                    .setSigningKeyResolver(new SigningKeyResolverAdapter() {
                        @Override
                        public Key resolveSigningKey(JwsHeader header, Claims claims) {
                            // An unknown kid stops parsing by throwing instead of returning a null
                            // key.
                            return publicKeyResolver.findPublicKey(header.getKeyId())
                                    .orElseThrow(() -> new SecurityException("Unknown key id: " + header.getKeyId()));
                        }
                    })
                    .requireIssuer(tokenIssuer)
                    .build()
                    .parseClaimsJws(token)
                    .getBody();
        } catch (JwtException | IllegalArgumentException e) {
            // The jjwt message is appended and the cause is kept, so the exact reason stays
            // visible.
            throw new SecurityException("Invalid token: " + e.getMessage(), e);
        }
        // Runs only on claims whose signature and issuer have already passed; a validator rejects
        // a token by throwing, and this happens outside the try, so its exception passes straight
        // to the caller.
        tokenValidator.validate(claims);
        return securityContextFactory.createSecurityContext(claims);
    }
}
