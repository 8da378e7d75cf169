/*
 * Declares a subclass of dic that adds no members of its own.
 */
package kotlin.time

import com.meldelix.wwf2.free.dic

/**
 * The constructor is private and the body is empty, so no code here creates an instance.
 */
class DurationUnitKt private constructor() : dic()
