/*
 * Receives the route's parameters as one Bundle, which RouterInject never passes as null.
 */
package com.pelviza.router;

import android.os.Bundle;

/** A fragment that takes the parameters of the url that opened its screen. */
public interface IFragmentInject {
    void Inject(Bundle bundle);
}
