/*
 * Implements the PublicKeyService lookup that TokenParserImpl calls with each token's kid header,
 * turning the key id into a file in the configured folder. It reads the PEM text, strips the armor
 * lines and whitespace, Base64-decodes the rest and builds an RSA key from the X.509 encoding.
 */
package example;

import io.micronaut.context.annotation.Value;
import uk.co.valnovel.micronaut.security.PublicKeyService;

import javax.inject.Singleton;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Optional;

/**
 * Loads the RSA public key of a key id from the PEM file '<key id>.pem' in the folder example.keys.
 */
@Singleton
public class PemPublicKeyService implements PublicKeyService {

    private final Path folder;

    public PemPublicKeyService(@Value("${example.keys}") String folder) {
        this.folder = Paths.get(folder);
    }

    @Override
    public Optional<PublicKey> findPublicKey(String keyId) {
        // The pattern allows only letters, digits, underscore and hyphen, so a key id can hold no
        // '/' or '.' and the resolved path stays a direct child of folder.
        if (keyId == null || !keyId.matches("[\\w-]+")) {
            return Optional.empty();
        }
        try {
            // Removes lines like "-----BEGIN PUBLIC KEY-----" and every whitespace character,
            // leaving only the Base64 body.
            String pem = new String(Files.readAllBytes(folder.resolve(keyId + ".pem")), "US-ASCII")
                    .replaceAll("-----[A-Z ]+-----|\\s", "");
            return Optional.of(KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(pem))));
        } catch (IOException | GeneralSecurityException e) {
            // A missing file or an unparsable key gives empty, which TokenParserImpl turns into a
            // rejected token.
            return Optional.empty();
        }
    }
}
