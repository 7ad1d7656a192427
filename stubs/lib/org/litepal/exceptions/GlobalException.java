// Stand-in for the LitePal ORM's global exception (not served by any reachable registry): thrown when LitePal is not set up.
package org.litepal.exceptions;

public class GlobalException extends RuntimeException {

    public GlobalException(String message) {
        super(message);
    }
}
