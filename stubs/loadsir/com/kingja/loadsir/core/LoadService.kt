// Stand-in for LoadSir's LoadService: the app only declares fields of this type.
package com.kingja.loadsir.core

/**
 * Type of a load-state holder; the app keeps a nullable field of it and never calls it.
 */
class LoadService<T>
