package uk.co.valnovel.micronaut.security;

import java.security.PublicKey;
import java.util.Optional;

/**
 * Resolves the PublicKey to validate the signature of tokens.
 */
public interface PublicKeyService {

    /**
     * @param keyId the unique identifier for the {@link PublicKey}
     * @return an Optional with the value of the public key if found otherwise an empty Optional.
     */
    Optional<PublicKey> findPublicKey(String keyId);
}
