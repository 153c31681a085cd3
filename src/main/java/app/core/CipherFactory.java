/*
 * Creates a cipher object from a key algorithm name and a provider. It may fail with lookup
 * exceptions.
 */
package app.core;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface CipherFactory {

    Object createCipher(String keyAlgorithm, Provider signProvider)
            throws NoSuchAlgorithmException, NoSuchPaddingException;
}
