/*
 * Declares an abstract base class that implements Scope and adds no members.
 */
package androidx.lifecycle

import coroutines.Scope

public abstract class k_2 : Scope
