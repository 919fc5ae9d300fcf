/*
 * Receives the route's parameters as one Bundle, which RouterInject never passes as null.
 */
package com.pelviza.router;

import android.os.Bundle;

/** An activity that takes the parameters of the url that opened it. */
public interface IActivityInject {
    void Inject(Bundle bundle);
}
