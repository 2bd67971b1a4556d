/*
 * Injection qualifier, kept at runtime, for telling apart same-typed bindings.
 */
package com.brivofen.evoucher.change.data.scope

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Remote
